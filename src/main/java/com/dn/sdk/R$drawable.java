/*
 * Holds the integer IDs that Android uses to look up drawable resources, one public static final
 * int per resource name, so callers can pass a drawable to platform APIs by number instead of by a
 * name string. Every value shares the upper half 0x7f07 and the values rise strictly from the
 * first field to the last, with jumps between some name groups. The class has no behaviour of its
 * own: it keeps no mutable state, needs no call order, and is never instantiated. Each number only
 * reaches the intended drawable when the packaged resource table holds that entry under that same
 * ID.
 */
package com.dn.sdk;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and serves purely as a namespace for constants. Code refers to members statically, for example
 * R$drawable.dn_banner, and hands the int to any platform method that takes a drawable resource
 * ID, such as View.setBackgroundResource or ImageView.setImageResource.
 */
public final class R$drawable {
  /**
   * Android resource IDs follow the packed form 0xPPTTEEEE. Traced for this value, 0x7f070008
   * splits into package byte 0x7f, type byte 0x07 and entry index 0x0008, which is 8. Every field
   * in this class carries the same 0x7f and 0x07, so only the low 16 bits tell the drawables
   * apart. Because each field is a static final int initialised with a literal, javac inlines the
   * number into any class that reads it, and those callers keep the old number until they are
   * recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * The names ending in _000 and _015 differ only by that suffix, yet they are separate constants
   * with separate IDs, 0x7f07000d and 0x7f07000e. A caller that picks between them must name each
   * field; nothing in the class maps a suffix to an ID.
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
   * The same holds for this _00001 and _00012 pair at 0x7f070015 and 0x7f070016. The class offers
   * no lookup by name, so code that builds a name string at runtime must resolve it through the
   * platform's Resources.getIdentifier rather than through this class.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  /**
   * Like the neighbouring fields, this one is a plain int. Any int-typed parameter accepts it
   * without complaint, so passing it where a layout, string or colour ID is expected compiles but
   * resolves against the wrong resource type at runtime.
   */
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

  /**
   * Long identifiers such as this one must be spelled exactly as declared, because the field name
   * is the only link between calling code and the number. Renaming a field here without renaming
   * every reference fails the build instead of failing silently.
   */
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

  /**
   * This is the last field of the abc_ run, at entry 0x56. The next field jumps to entry 0x65, so
   * contiguity holds only inside a run, never across the whole class.
   */
  public static final int abc_vector_test = 0x7f070056;

  /**
   * Entry 0x65 stands 15 above 0x56, the end of the previous run. Code that walks IDs by
   * incrementing from one field would reach numbers that no field in this class declares.
   * Resolving such a number through Resources may throw Resources.NotFoundException when the table
   * has no entry for it.
   */
  public static final int bg_dialog_loading = 0x7f070065;

  /**
   * A new run begins at 0x6e and covers eight fields through 0x75. In this run the names ending in
   * _animation are distinct constants from the static _mtrl ones next to them, each with its own
   * ID.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07006e;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006f;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070070;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070071;

  public static final int btn_radio_off_mtrl = 0x7f070072;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070073;

  public static final int btn_radio_on_mtrl = 0x7f070074;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070075;

  /**
   * This field stands alone at 0x86, with no neighbour one above or one below in this class. That
   * is another place where offset arithmetic between fields would land on an undeclared value.
   */
  public static final int cash_sdk_item_cash = 0x7f070086;

  public static final int dn_ad_logo = 0x7f0700c7;

  public static final int dn_back_iv = 0x7f0700c8;

  public static final int dn_banner = 0x7f0700c9;

  public static final int dn_close_iv = 0x7f0700ca;

  public static final int dn_integral_downloader_btn_bg = 0x7f0700cb;

  public static final int dn_integral_downloader_icon_bg = 0x7f0700cc;

  public static final int dn_integral_icon_download = 0x7f0700cd;

  /**
   * The identifier is used exactly as it stands, together with dn_interstital_close_iv below, and
   * references must match that spelling character for character.
   */
  public static final int dn_interstital = 0x7f0700ce;

  public static final int dn_interstital_close_iv = 0x7f0700cf;

  public static final int dn_ka_ad_logo = 0x7f0700d0;

  public static final int dn_loading = 0x7f0700d1;

  public static final int dn_play_video = 0x7f0700d2;

  public static final int dn_reward_icon = 0x7f0700d3;

  public static final int dn_rewardvideo_banner_downloadbg = 0x7f0700d4;

  public static final int dn_rewardvideo_bannerbg = 0x7f0700d5;

  public static final int dn_rewardvideo_closebg = 0x7f0700d6;

  public static final int dn_rewardvideo_countdownbg = 0x7f0700d7;

  public static final int dn_rewardvideo_novoiceiv = 0x7f0700d8;

  public static final int dn_rewardvideo_voicebg = 0x7f0700d9;

  public static final int dn_rewardvideo_voiceiv = 0x7f0700da;

  public static final int dn_splash = 0x7f0700db;

  public static final int dn_splash_skip_bg = 0x7f0700dc;

  public static final int dn_temp_tv_bg = 0x7f0700dd;

  public static final int dn_template = 0x7f0700de;

  /**
   * This field continues the dn_ run's numbering at 0xdf, directly after 0xde, even though its
   * name starts with a different prefix. Fields in this class follow ID order, not strict
   * alphabetical order, so a sorted-name search over the fields would misplace entries like this
   * one.
   */
  public static final int obvadex_sdk_arrow = 0x7f0700df;

  /**
   * The gdt_ run opens at 0x135, which is 0x56, or 86, above the previous field's 0xdf. It then
   * runs without a gap to 0x150, giving 28 fields: 0x150 minus 0x135 is 27, plus one.
   */
  public static final int gdt_ic_back = 0x7f070135;

  public static final int gdt_ic_browse = 0x7f070136;

  public static final int gdt_ic_download = 0x7f070137;

  public static final int gdt_ic_enter_fullscreen = 0x7f070138;

  public static final int gdt_ic_exit_fullscreen = 0x7f070139;

  public static final int gdt_ic_express_back_to_port = 0x7f07013a;

  public static final int gdt_ic_express_close = 0x7f07013b;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f07013c;

  public static final int gdt_ic_express_pause = 0x7f07013d;

  public static final int gdt_ic_express_play = 0x7f07013e;

  public static final int gdt_ic_express_volume_off = 0x7f07013f;

  public static final int gdt_ic_express_volume_on = 0x7f070140;

  /**
   * The gesture names with arrow_down, arrow_right and hand suffixes are three separate constants
   * at 0x141, 0x142 and 0x143, and a caller selects among them by field, not by index arithmetic.
   */
  public static final int gdt_ic_gesture_arrow_down = 0x7f070141;

  public static final int gdt_ic_gesture_arrow_right = 0x7f070142;

  public static final int gdt_ic_gesture_hand = 0x7f070143;

  public static final int gdt_ic_native_back = 0x7f070144;

  public static final int gdt_ic_native_download = 0x7f070145;

  public static final int gdt_ic_native_volume_off = 0x7f070146;

  public static final int gdt_ic_native_volume_on = 0x7f070147;

  public static final int gdt_ic_pause = 0x7f070148;

  public static final int gdt_ic_play = 0x7f070149;

  public static final int gdt_ic_progress_thumb_normal = 0x7f07014a;

  public static final int gdt_ic_replay = 0x7f07014b;

  public static final int gdt_ic_seekbar_background = 0x7f07014c;

  public static final int gdt_ic_seekbar_progress = 0x7f07014d;

  public static final int gdt_ic_video_detail_close = 0x7f07014e;

  public static final int gdt_ic_volume_off = 0x7f07014f;

  /**
   * This is the last of the gdt_ run at 0x150. The next field is at 0x18f, 63 entries later.
   */
  public static final int gdt_ic_volume_on = 0x7f070150;

  /**
   * This single field sits at 0x18f, between two runs. Like all the others it is a compile-time
   * constant, so it is valid as a case label in a switch over resource IDs.
   */
  public static final int ic_launcher_background = 0x7f07018f;

  /**
   * The ksad_ run is the second largest block here. It holds 126 fields from 0x1a9 through 0x226,
   * one per odd line from 291 to 541, and 0x226 minus 0x1a9 is 125, plus one is 126, so every
   * entry in that range is declared with no gap.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0701a9;

  public static final int ksad_ad_dislike_gray = 0x7f0701aa;

  public static final int ksad_ad_dislike_white = 0x7f0701ab;

  public static final int ksad_app_score_gray = 0x7f0701ac;

  public static final int ksad_app_score_half = 0x7f0701ad;

  public static final int ksad_app_score_yellow = 0x7f0701ae;

  public static final int ksad_arrow_left = 0x7f0701af;

  public static final int ksad_compliance_view_bg = 0x7f0701b0;

  public static final int ksad_content_logo_bg = 0x7f0701b1;

  public static final int ksad_default_app_icon = 0x7f0701b2;

  public static final int ksad_download_progress_mask_bg = 0x7f0701b3;

  public static final int ksad_draw_bottom_bg = 0x7f0701b4;

  public static final int ksad_draw_card_close = 0x7f0701b5;

  public static final int ksad_draw_card_white_bg = 0x7f0701b6;

  public static final int ksad_draw_concert_light_bg = 0x7f0701b7;

  public static final int ksad_draw_convert_light_press = 0x7f0701b8;

  public static final int ksad_draw_convert_light_unpress = 0x7f0701b9;

  public static final int ksad_draw_convert_normal_bg = 0x7f0701ba;

  public static final int ksad_draw_download_progress = 0x7f0701bb;

  public static final int ksad_draw_float_white_bg = 0x7f0701bc;

  public static final int ksad_ec_new_good_left_icon = 0x7f0701bd;

  public static final int ksad_ec_new_good_right_icon = 0x7f0701be;

  public static final int ksad_feed_app_download_before_bg = 0x7f0701bf;

  public static final int ksad_feed_download_progress = 0x7f0701c0;

  public static final int ksad_feed_immerse_image_bg = 0x7f0701c1;

  public static final int ksad_ic_arrow_right = 0x7f0701c2;

  public static final int ksad_install_tips_bg = 0x7f0701c3;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0701c4;

  public static final int ksad_install_tips_ic_close = 0x7f0701c5;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0701c6;

  public static final int ksad_interstitial_btn_bg = 0x7f0701c7;

  public static final int ksad_interstitial_btn_voice = 0x7f0701c8;

  public static final int ksad_interstitial_close = 0x7f0701c9;

  public static final int ksad_interstitial_mute = 0x7f0701ca;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0701cb;

  public static final int ksad_interstitial_unmute = 0x7f0701cc;

  public static final int ksad_interstitial_video_play = 0x7f0701cd;

  public static final int ksad_live_current_introduce_goods_left_icon = 0x7f0701ce;

  public static final int ksad_live_goods_cover_bg = 0x7f0701cf;

  public static final int ksad_live_kwai_logo = 0x7f0701d0;

  public static final int ksad_live_new_goods_discount_bg = 0x7f0701d1;

  public static final int ksad_live_shop_yellow_car = 0x7f0701d2;

  public static final int ksad_live_top_back = 0x7f0701d3;

  public static final int ksad_loading_entry = 0x7f0701d4;

  public static final int ksad_logo_gray = 0x7f0701d5;

  public static final int ksad_logo_white = 0x7f0701d6;

  public static final int ksad_message_toast_2_bg = 0x7f0701d7;

  public static final int ksad_message_toast_bg = 0x7f0701d8;

  public static final int ksad_native_video_duration_bg = 0x7f0701d9;

  public static final int ksad_navi_back_selector = 0x7f0701da;

  public static final int ksad_navi_close_selector = 0x7f0701db;

  public static final int ksad_navigation_back = 0x7f0701dc;

  public static final int ksad_navigation_back_pressed = 0x7f0701dd;

  public static final int ksad_navigation_close = 0x7f0701de;

  public static final int ksad_navigation_close_pressed = 0x7f0701df;

  /**
   * The double underscore in this name is part of the identifier and must be typed as shown. A
   * reference written with a single underscore names a different, undeclared field and will not
   * compile.
   */
  public static final int ksad_new_goods_up_buy__icon = 0x7f0701e0;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0701e1;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0701e2;

  public static final int ksad_notification_default_icon = 0x7f0701e3;

  public static final int ksad_notification_install_bg = 0x7f0701e4;

  public static final int ksad_notification_progress = 0x7f0701e5;

  public static final int ksad_notification_small_icon = 0x7f0701e6;

  public static final int ksad_page_close = 0x7f0701e7;

  public static final int ksad_photo_default_author_icon = 0x7f0701e8;

  /**
   * This identifier is used exactly as declared; any spelling a caller might expect is not a valid
   * field name here.
   */
  public static final int ksad_realted_video_cover_bg = 0x7f0701e9;

  public static final int ksad_reward_apk_rating_bar = 0x7f0701ea;

  public static final int ksad_reward_apk_stars_divider = 0x7f0701eb;

  public static final int ksad_reward_apk_tags_divider = 0x7f0701ec;

  public static final int ksad_reward_call_bg = 0x7f0701ed;

  public static final int ksad_reward_card_bg = 0x7f0701ee;

  public static final int ksad_reward_card_tag_bg = 0x7f0701ef;

  public static final int ksad_reward_icon_detail = 0x7f0701f0;

  public static final int ksad_reward_icon_end = 0x7f0701f1;

  public static final int ksad_reward_install_btn_bg = 0x7f0701f2;

  public static final int ksad_reward_step_big_icon_forground = 0x7f0701f3;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f0701f4;

  public static final int ksad_reward_step_icon_checked = 0x7f0701f5;

  public static final int ksad_reward_task_dialog_bg = 0x7f0701f6;

  public static final int ksad_sdk_logo = 0x7f0701f7;

  public static final int ksad_skip_view_bg = 0x7f0701f8;

  public static final int ksad_splash_actionbar_bg = 0x7f0701f9;

  public static final int ksad_splash_logo = 0x7f0701fa;

  public static final int ksad_splash_logo_bg = 0x7f0701fb;

  public static final int ksad_splash_mute = 0x7f0701fc;

  public static final int ksad_splash_mute_pressed = 0x7f0701fd;

  public static final int ksad_splash_preload = 0x7f0701fe;

  public static final int ksad_splash_sound_selector = 0x7f0701ff;

  public static final int ksad_splash_unmute = 0x7f070200;

  public static final int ksad_splash_unmute_pressed = 0x7f070201;

  public static final int ksad_splash_vplus_close = 0x7f070202;

  public static final int ksad_star_checked = 0x7f070203;

  public static final int ksad_star_unchecked = 0x7f070204;

  public static final int ksad_toast_text = 0x7f070205;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f070206;

  public static final int ksad_tube_episode_cover_bg = 0x7f070207;

  public static final int ksad_video_actionbar_app_progress = 0x7f070208;

  public static final int ksad_video_actionbar_cover_bg = 0x7f070209;

  public static final int ksad_video_actionbar_cover_normal = 0x7f07020a;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f07020b;

  public static final int ksad_video_actionbar_h5_bg = 0x7f07020c;

  /**
   * Three fields differ only by the number embedded in their names, 12, 16 and 20, at entries
   * 0x20d, 0x20e and 0x20f. The class gives no rule linking those numbers to the IDs, so callers
   * reference each field directly.
   */
  public static final int ksad_video_app_12_bg = 0x7f07020d;

  public static final int ksad_video_app_16_bg = 0x7f07020e;

  public static final int ksad_video_app_20_bg = 0x7f07020f;

  public static final int ksad_video_btn_bg = 0x7f070210;

  public static final int ksad_video_closedialog_bg = 0x7f070211;

  public static final int ksad_video_install_bg = 0x7f070212;

  public static final int ksad_video_play = 0x7f070213;

  public static final int ksad_video_player_back_btn = 0x7f070214;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070215;

  public static final int ksad_video_player_fullscreen_btn = 0x7f070216;

  public static final int ksad_video_player_pause_btn = 0x7f070217;

  public static final int ksad_video_player_pause_center = 0x7f070218;

  public static final int ksad_video_player_play_btn = 0x7f070219;

  public static final int ksad_video_player_play_center = 0x7f07021a;

  public static final int ksad_video_progress = 0x7f07021b;

  public static final int ksad_video_progress_normal = 0x7f07021c;

  public static final int ksad_video_reward_icon = 0x7f07021d;

  public static final int ksad_video_skip_icon = 0x7f07021e;

  public static final int ksad_video_sound_close = 0x7f07021f;

  public static final int ksad_video_sound_open = 0x7f070220;

  public static final int ksad_video_sound_selector = 0x7f070221;

  public static final int ksad_wallpaper_icon = 0x7f070222;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f070223;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f070224;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f070225;

  /**
   * The ksad_ run closes here at 0x226. The next field, noti_icon, jumps to 0x317, which is 241
   * entries higher.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f070226;

  /**
   * This run starts at 0x317 and holds 12 fields through notification_tile_bg at 0x322. The run is
   * contiguous: 0x322 minus 0x317 is 11, plus one.
   */
  public static final int noti_icon = 0x7f070317;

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

  /**
   * The value 0x326 is four above 0x322, so this field does not continue the run above it even
   * though its name shares part of that wording.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f070326;

  /**
   * The sdk_ run holds five consecutive IDs, 0x34b to 0x34f inclusive, ending at
   * sdk_integral_ad_btn.
   */
  public static final int sdk_ad_video_close_bg = 0x7f07034b;

  public static final int sdk_bg_corner_black8 = 0x7f07034c;

  public static final int sdk_bg_corner_white8 = 0x7f07034d;

  public static final int sdk_bg_dialog_select = 0x7f07034e;

  public static final int sdk_integral_ad_btn = 0x7f07034f;

  /**
   * The two tooltip frames take 0x364 and 0x365, one apart, with the dark variant first.
   */
  public static final int tooltip_frame_dark = 0x7f070364;

  public static final int tooltip_frame_light = 0x7f070365;

  public static final int tt_ad_backup_bk = 0x7f070367;

  public static final int tt_ad_backup_bk2 = 0x7f070368;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f070369;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f07036a;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f07036b;

  public static final int tt_ad_logo = 0x7f07036c;

  public static final int tt_ad_logo_background = 0x7f07036d;

  public static final int tt_ad_logo_new = 0x7f07036e;

  public static final int tt_ad_logo_small = 0x7f07036f;

  public static final int tt_ad_skip_btn_bg = 0x7f070370;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f070371;

  public static final int tt_adx_logo_bg = 0x7f070372;

  public static final int tt_app_detail_back_btn = 0x7f070373;

  public static final int tt_app_detail_bg = 0x7f070374;

  public static final int tt_app_detail_black = 0x7f070375;

  public static final int tt_app_detail_info = 0x7f070376;

  public static final int tt_appdownloader_action_bg = 0x7f070377;

  public static final int tt_appdownloader_action_new_bg = 0x7f070378;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070379;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f07037a;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f07037b;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f07037c;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f07037d;

  public static final int tt_back_video = 0x7f07037e;

  public static final int tt_backup_btn_1 = 0x7f07037f;

  public static final int tt_backup_btn_2 = 0x7f070380;

  public static final int tt_browser_download_selector = 0x7f070381;

  public static final int tt_browser_progress_style = 0x7f070382;

  public static final int tt_circle_solid_mian = 0x7f070383;

  public static final int tt_close_move_detail = 0x7f070384;

  public static final int tt_close_move_details_normal = 0x7f070385;

  public static final int tt_close_move_details_pressed = 0x7f070386;

  public static final int tt_comment_tv = 0x7f070387;

  public static final int tt_common_download_bg = 0x7f070388;

  public static final int tt_common_download_btn_bg = 0x7f070389;

  public static final int tt_custom_dialog_bg = 0x7f07038a;

  public static final int tt_custom_dialog_loading_bg = 0x7f07038b;

  public static final int tt_detail_video_btn_bg = 0x7f07038c;

  public static final int tt_dialog_circle_close_btn = 0x7f07038d;

  public static final int tt_dialog_close_btn = 0x7f07038e;

  /**
   * Identifiers in this stretch, including tt_dislike_cancle_bg_selector below, must be referenced
   * exactly as spelled, since the field names are the only handle callers have.
   */
  public static final int tt_dislike_bottom_seletor = 0x7f07038f;

  public static final int tt_dislike_cancle_bg_selector = 0x7f070390;

  public static final int tt_dislike_dialog_bg = 0x7f070391;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f070392;

  public static final int tt_dislike_icon = 0x7f070393;

  public static final int tt_dislike_icon2 = 0x7f070394;

  public static final int tt_dislike_icon_inter_night = 0x7f070395;

  public static final int tt_dislike_icon_night = 0x7f070396;

  public static final int tt_dislike_middle_seletor = 0x7f070397;

  public static final int tt_dislike_son_tag = 0x7f070398;

  public static final int tt_dislike_top_bg = 0x7f070399;

  public static final int tt_dislike_top_seletor = 0x7f07039a;

  public static final int tt_dotted_divider = 0x7f07039b;

  public static final int tt_download_app_btn_bg = 0x7f07039c;

  public static final int tt_download_bottom_area_bg = 0x7f07039d;

  public static final int tt_download_btn_bg = 0x7f07039e;

  public static final int tt_download_corner_bg = 0x7f07039f;

  public static final int tt_download_dialog_btn_bg = 0x7f0703a0;

  public static final int tt_draw_back_bg = 0x7f0703a1;

  public static final int tt_enlarge_video = 0x7f0703a2;

  public static final int tt_forward_video = 0x7f0703a3;

  public static final int tt_install_bk = 0x7f0703a4;

  public static final int tt_install_btn_bk = 0x7f0703a5;

  /**
   * The titlebar back icons come in plain, _press, _for_dark and _press_for_dark forms, each a
   * separate constant. A caller choosing a variant for a pressed state or a dark theme has to pick
   * the field itself, because nothing here derives one ID from another.
   */
  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0703a6;

  public static final int tt_leftbackicon_selector = 0x7f0703a7;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f0703a8;

  public static final int tt_lefterbackicon_titlebar = 0x7f0703a9;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0703aa;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f0703ab;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0703ac;

  public static final int tt_live_ad_loading_btn_status = 0x7f0703ad;

  public static final int tt_live_ad_status_icon = 0x7f0703ae;

  public static final int tt_live_avatar_bg = 0x7f0703af;

  public static final int tt_live_feed_status_icon = 0x7f0703b0;

  public static final int tt_live_icon_red = 0x7f0703b1;

  public static final int tt_live_loading = 0x7f0703b2;

  public static final int tt_live_video_loading_progress = 0x7f0703b3;

  public static final int tt_mute = 0x7f0703b4;

  public static final int tt_mute_btn_bg = 0x7f0703b5;

  public static final int tt_new_pause_video = 0x7f0703b6;

  public static final int tt_new_pause_video_press = 0x7f0703b7;

  public static final int tt_new_play_video = 0x7f0703b8;

  public static final int tt_normalscreen_loading = 0x7f0703b9;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f0703ba;

  public static final int tt_open_app_detail_list_item = 0x7f0703bb;

  public static final int tt_play_again = 0x7f0703bc;

  public static final int tt_play_movebar_textpage = 0x7f0703bd;

  public static final int tt_playable_btn_bk = 0x7f0703be;

  public static final int tt_playable_l_logo = 0x7f0703bf;

  public static final int tt_playable_progress_style = 0x7f0703c0;

  public static final int tt_previous_btn_bg = 0x7f0703c1;

  public static final int tt_ratingbar_empty_star2 = 0x7f0703c2;

  public static final int tt_ratingbar_full_star2 = 0x7f0703c3;

  public static final int tt_refreshing_video_textpage = 0x7f0703c4;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0703c5;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0703c6;

  /**
   * These reward-related fields occupy 0x3c7 through 0x3d0 in sequence. Their IDs carry no
   * grouping of their own; any relation between them lives only in their names.
   */
  public static final int tt_reward_coin = 0x7f0703c7;

  public static final int tt_reward_countdown_bg = 0x7f0703c8;

  public static final int tt_reward_dislike_icon = 0x7f0703c9;

  public static final int tt_reward_full_live_ad_bg = 0x7f0703ca;

  public static final int tt_reward_full_live_ad_btn_bg = 0x7f0703cb;

  public static final int tt_reward_full_live_back_btn_bg = 0x7f0703cc;

  public static final int tt_reward_full_new_bar_bg = 0x7f0703cd;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f0703ce;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f0703cf;

  public static final int tt_reward_video_download_btn_bg = 0x7f0703d0;

  public static final int tt_right_arrow = 0x7f0703d1;

  public static final int tt_seek_progress = 0x7f0703d2;

  public static final int tt_seek_thumb = 0x7f0703d3;

  public static final int tt_seek_thumb_fullscreen = 0x7f0703d4;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f0703d5;

  /**
   * A selector constant such as this one is an ordinary drawable ID like its neighbours at 0x3d4
   * and 0x3d5. The int alone does not record which drawable kind the resource file defines.
   */
  public static final int tt_seek_thumb_fullscreen_selector = 0x7f0703d6;

  public static final int tt_seek_thumb_normal = 0x7f0703d7;

  public static final int tt_seek_thumb_press = 0x7f0703d8;

  public static final int tt_shadow_btn_back = 0x7f0703d9;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f0703da;

  public static final int tt_shadow_fullscreen_top = 0x7f0703db;

  public static final int tt_shadow_lefterback_titlebar = 0x7f0703dc;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f0703dd;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0703de;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0703df;

  public static final int tt_shrink_fullscreen = 0x7f0703e0;

  public static final int tt_shrink_video = 0x7f0703e1;

  public static final int tt_skip_text_bg = 0x7f0703e2;

  public static final int tt_splash_ad_backup_bg = 0x7f0703e3;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f0703e4;

  public static final int tt_splash_arrow = 0x7f0703e5;

  public static final int tt_splash_click_bar_go = 0x7f0703e6;

  public static final int tt_splash_click_bar_style = 0x7f0703e7;

  public static final int tt_splash_click_bar_style_circle = 0x7f0703e8;

  public static final int tt_splash_hand = 0x7f0703e9;

  public static final int tt_splash_mute = 0x7f0703ea;

  public static final int tt_splash_rock = 0x7f0703eb;

  public static final int tt_splash_unmute = 0x7f0703ec;

  public static final int tt_star = 0x7f0703ed;

  public static final int tt_star_empty_bg = 0x7f0703ee;

  public static final int tt_star_full_bg = 0x7f0703ef;

  public static final int tt_star_thick = 0x7f0703f0;

  public static final int tt_stop_movebar_textpage = 0x7f0703f1;

  public static final int tt_suggestion_logo = 0x7f0703f2;

  public static final int tt_titlebar_close_drawable = 0x7f0703f3;

  public static final int tt_titlebar_close_for_dark = 0x7f0703f4;

  public static final int tt_titlebar_close_press = 0x7f0703f5;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0703f6;

  public static final int tt_titlebar_close_seletor = 0x7f0703f7;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0703f8;

  public static final int tt_unmute = 0x7f0703f9;

  public static final int tt_video_black_desc_gradient = 0x7f0703fa;

  public static final int tt_video_close_drawable = 0x7f0703fb;

  public static final int tt_video_loading_progress_bar = 0x7f0703fc;

  public static final int tt_video_progress_drawable = 0x7f0703fd;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0703fe;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0703ff;

  /**
   * This is the last field of the tt_ run at 0x400. The ttdownloader_ fields that follow continue
   * directly at 0x401, so ID order runs on across the change of prefix.
   */
  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f070400;

  /**
   * The ttdownloader_ run fills 0x401 through 0x40b, eleven consecutive entries. It is directly
   * followed by the umeng_socialize_ run starting at 0x40c.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f070401;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f070402;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f070403;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f070404;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f070405;

  public static final int ttdownloader_bg_transparent = 0x7f070406;

  public static final int ttdownloader_bg_white_corner = 0x7f070407;

  public static final int ttdownloader_dash_line = 0x7f070408;

  public static final int ttdownloader_icon_back_arrow = 0x7f070409;

  public static final int ttdownloader_icon_download = 0x7f07040a;

  public static final int ttdownloader_icon_yes = 0x7f07040b;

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
   * The highest ID in the class is 0x7f070424, which is 14 entries above 0x416. Code that needs an
   * upper bound for these drawable IDs can take it from this field, but not from a count of
   * fields, because the numbering has gaps.
   */
  public static final int utils_toast_bg = 0x7f070424;

  /**
   * The empty private constructor blocks instantiation from outside the class. Since the class is
   * final, every member is a static constant, and no instance could ever hold state.
   */
  private R$drawable() {}
}
