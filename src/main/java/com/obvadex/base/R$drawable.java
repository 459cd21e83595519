/*
 * Maps drawable resource names to the int IDs that Android resource calls such as getDrawable or
 * setImageResource take, as public static final constants on a class that cannot be instantiated.
 * Every value has the same top half, 0x7f07, which under the platform's package-type-entry ID
 * layout marks an app-package resource of one type. Callers read the fields directly, and no
 * method or state sits between them and the numbers.
 */
package com.obvadex.base;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * If a value here changes, callers compiled earlier still hold the old number until they are
 * rebuilt. The same rule lets these fields serve as switch case labels.
 */
public final class R$drawable {
    /**
     * Fields appear in alphabetical order of name, and their values rise in that same order, from
     * 0x7f070008 here to 0x7f070424 at the end. The rise is not by steps of one, so no ID may be
     * found by adding an offset to a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
    public static final int abc_action_bar_item_background_material = 0x7f070009;
    public static final int abc_btn_borderless_material = 0x7f07000a;
    public static final int abc_btn_check_material = 0x7f07000b;
    public static final int abc_btn_check_material_anim = 0x7f07000c;
    /**
     * The _000 and _015 pair holds consecutive values, 0x7f07000d and 0x7f07000e. The radio pair
     * below does the same, 0x7f070013 and 0x7f070014. Code that loads them should still name each
     * constant and not count on that spacing.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
    public static final int abc_btn_colored_material = 0x7f07000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070010;
    public static final int abc_btn_radio_material = 0x7f070011;
    public static final int abc_btn_radio_material_anim = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    /**
     * The two switch names differ only in their numeric suffix, 00001 against 00012. The higher
     * suffix gets the higher ID, 0x7f070016 against 0x7f070015, which follows from plain string
     * order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
    public static final int abc_cab_background_internal_bg = 0x7f070017;
    public static final int abc_cab_background_top_material = 0x7f070018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
    public static final int abc_control_background_material = 0x7f07001a;
    public static final int abc_dialog_material_background = 0x7f07001b;
    public static final int abc_edit_text_material = 0x7f07001c;
    public static final int abc_ic_ab_back_material = 0x7f07001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
    public static final int abc_ic_clear_material = 0x7f07001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
    public static final int abc_ic_go_search_api_material = 0x7f070021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_menu_overflow_material = 0x7f070024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_search_api_material = 0x7f070028;
    public static final int abc_ic_voice_search_api_material = 0x7f070029;
    public static final int abc_item_background_holo_dark = 0x7f07002a;
    public static final int abc_item_background_holo_light = 0x7f07002b;
    public static final int abc_list_divider_material = 0x7f07002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;
    public static final int abc_list_focused_holo = 0x7f07002e;
    public static final int abc_list_longpressed_holo = 0x7f07002f;
    public static final int abc_list_pressed_holo_dark = 0x7f070030;
    public static final int abc_list_pressed_holo_light = 0x7f070031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070035;
    public static final int abc_list_selector_holo_dark = 0x7f070036;
    public static final int abc_list_selector_holo_light = 0x7f070037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;
    public static final int abc_popup_background_mtrl_mult = 0x7f070039;
    public static final int abc_ratingbar_indicator_material = 0x7f07003a;
    public static final int abc_ratingbar_material = 0x7f07003b;
    public static final int abc_ratingbar_small_material = 0x7f07003c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;
    public static final int abc_seekbar_thumb_material = 0x7f070042;
    public static final int abc_seekbar_tick_mark_material = 0x7f070043;
    public static final int abc_seekbar_track_material = 0x7f070044;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;
    public static final int abc_spinner_textfield_background_material = 0x7f070046;
    public static final int abc_star_black_48dp = 0x7f070047;
    public static final int abc_star_half_black_48dp = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_search_material = 0x7f070055;
    public static final int abc_vector_test = 0x7f070056;
    /**
     * After abc_vector_test at 0x7f070056, the next value is 0x7f07005b. Values skipped between
     * fields never appear as constants in this class, so a lookup by number in that range finds no
     * name here.
     */
    public static final int avd_hide_password = 0x7f07005b;
    public static final int avd_show_password = 0x7f07005c;
    /**
     * The seven base_ names run 0x7f07005e to 0x7f070064 with no skip. Only the name of each field
     * says what it is for, and any rename must be made at every call site.
     */
    public static final int base_dialog_loading = 0x7f07005e;
    public static final int base_empty = 0x7f07005f;
    public static final int base_error = 0x7f070060;
    public static final int base_popup_cancel_bg = 0x7f070061;
    public static final int base_popup_selected_bg = 0x7f070062;
    public static final int base_popupwindow_white_bg = 0x7f070063;
    public static final int base_timeout = 0x7f070064;
    /**
     * The two brvah_sample_footer_ entries are consecutive, 0x7f07006b then 0x7f07006c.
     */
    public static final int brvah_sample_footer_loading = 0x7f07006b;
    public static final int brvah_sample_footer_loading_progress = 0x7f07006c;
    public static final int btn_checkbox_checked_mtrl = 0x7f07006e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070070;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070071;
    public static final int btn_radio_off_mtrl = 0x7f070072;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070073;
    public static final int btn_radio_on_mtrl = 0x7f070074;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070075;
    /**
     * The design_ prefix begins at 0x7f0700a7, well past the last btn_ value of 0x7f070075. That
     * jump is one more sign that the numbers are sparse.
     */
    public static final int design_fab_background = 0x7f0700a7;
    public static final int design_ic_visibility = 0x7f0700a8;
    public static final int design_ic_visibility_off = 0x7f0700a9;
    public static final int design_password_eye = 0x7f0700aa;
    public static final int design_snackbar_background = 0x7f0700ab;
    /**
     * The ic_ entries start at 0x7f07018f and resume at 0x7f070192, so the group holds no value
     * equal to 0x7f070190 or 0x7f070191.
     */
    public static final int ic_launcher_background = 0x7f07018f;
    public static final int ic_mtrl_checked_circle = 0x7f070192;
    public static final int ic_mtrl_chip_checked_black = 0x7f070193;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070194;
    public static final int ic_mtrl_chip_close_circle = 0x7f070195;
    /**
     * The material_ic_ entries rise by one each, except that keyboard_arrow_left at 0x7f0702a0 is
     * followed by keyboard_arrow_right at 0x7f0702a3.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f07029d;
    public static final int material_ic_clear_black_24dp = 0x7f07029e;
    public static final int material_ic_edit_black_24dp = 0x7f07029f;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702a0;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702a3;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702a4;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702a5;
    /**
     * The mtrl_ entries skip 0x7f07030e between mtrl_ic_error and mtrl_popupmenu_background.
     */
    public static final int mtrl_dialog_background = 0x7f070308;
    public static final int mtrl_dropdown_arrow = 0x7f070309;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07030a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07030b;
    public static final int mtrl_ic_cancel = 0x7f07030c;
    public static final int mtrl_ic_error = 0x7f07030d;
    public static final int mtrl_popupmenu_background = 0x7f07030f;
    public static final int mtrl_popupmenu_background_dark = 0x7f070310;
    public static final int mtrl_tabs_default_indicator = 0x7f070311;
    public static final int navigation_empty_icon = 0x7f070314;
    /**
     * The notification_ entries run without a skip from 0x7f070318 to 0x7f070322.
     * notify_panel_notification_icon_bg then follows at 0x7f070326, because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 0x7f070318;
    public static final int notification_bg = 0x7f070319;
    public static final int notification_bg_low = 0x7f07031a;
    public static final int notification_bg_low_normal = 0x7f07031b;
    public static final int notification_bg_low_pressed = 0x7f07031c;
    public static final int notification_bg_normal = 0x7f07031d;
    public static final int notification_bg_normal_pressed = 0x7f07031e;
    public static final int notification_icon_background = 0x7f07031f;
    public static final int notification_template_icon_bg = 0x7f070320;
    public static final int notification_template_icon_low_bg = 0x7f070321;
    public static final int notification_tile_bg = 0x7f070322;
    public static final int notify_panel_notification_icon_bg = 0x7f070326;
    /**
     * test_custom_background is an ordinary constant like the rest, with no flag or guard around
     * it, and it sits in sorted place between notify_panel and tooltip_.
     */
    public static final int test_custom_background = 0x7f070361;
    public static final int tooltip_frame_dark = 0x7f070364;
    public static final int tooltip_frame_light = 0x7f070365;
    /**
     * The umeng_socialize_ names, used as they stand, hold eleven consecutive values from
     * 0x7f07040c to 0x7f070416.
     */
    public static final int umeng_socialize_back_icon = 0x7f07040c;
    public static final int umeng_socialize_btn_bg = 0x7f07040d;
    public static final int umeng_socialize_copy = 0x7f07040e;
    public static final int umeng_socialize_copyurl = 0x7f07040f;
    public static final int umeng_socialize_delete = 0x7f070410;
    public static final int umeng_socialize_edit_bg = 0x7f070411;
    public static final int umeng_socialize_menu_default = 0x7f070412;
    public static final int umeng_socialize_more = 0x7f070413;
    public static final int umeng_socialize_share_music = 0x7f070414;
    public static final int umeng_socialize_share_video = 0x7f070415;
    public static final int umeng_socialize_share_web = 0x7f070416;
    /**
     * At 0x7f070424, utils_toast_bg has the highest value in the class. It is also the last name
     * in sort order, so the tie between name order and value order holds to the end of the list.
     */
    public static final int utils_toast_bg = 0x7f070424;

    /**
     * The private constructor, together with the final class modifier, stops both instantiation
     * and subclassing from outside. Code reaches the IDs only as R$drawable.name.
     */
    private R$drawable() {}
}
