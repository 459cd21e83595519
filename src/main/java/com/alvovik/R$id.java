/*
 * Declares the view ids the lottery code uses. Each id is copied from the constant of the same
 * name in com.obvadex.main.R.id instead of being given its own value, so lookups by these ids find
 * views inflated from the app's layouts. The class's binary name, com.alvovik.R$id, is the one a
 * nested class R.id in this package would have, so bytecode that refers to R.id of com.alvovik
 * loads this class. The names mirror the app's id names one for one, so this class compiles only
 * while each of those ids exists in the app's R. Renaming or removing a view id in the app layouts
 * therefore has to be mirrored here.
 */
package com.alvovik;

/**
 * Ids of the views this module's bindings look up, taken from the app's R.
 */
public final class R$id {
  public static final int arrowIcon = com.obvadex.main.R.id.arrowIcon;

  public static final int button_layout = com.obvadex.main.R.id.button_layout;

  public static final int buy_copywriting = com.obvadex.main.R.id.buy_copywriting;

  public static final int buy_copywriting_icon = com.obvadex.main.R.id.buy_copywriting_icon;

  public static final int closure = com.obvadex.main.R.id.closure;

  public static final int container = com.obvadex.main.R.id.container;

  public static final int coordinator_layout = com.obvadex.main.R.id.coordinator_layout;

  public static final int countdown_hint = com.obvadex.main.R.id.countdown_hint;

  public static final int coupon_layout = com.obvadex.main.R.id.coupon_layout;

  public static final int crit_download = com.obvadex.main.R.id.crit_download;

  public static final int crit_draw = com.obvadex.main.R.id.crit_draw;

  public static final int discounted_price = com.obvadex.main.R.id.discounted_price;

  public static final int fx = com.obvadex.main.R.id.fx;

  public static final int gift_box_off = com.obvadex.main.R.id.gift_box_off;

  public static final int hint_layout = com.obvadex.main.R.id.hint_layout;

  public static final int integral_bt = com.obvadex.main.R.id.integral_bt;

  public static final int integral_describe = com.obvadex.main.R.id.integral_describe;

  public static final int integral_icon = com.obvadex.main.R.id.integral_icon;

  public static final int integral_name = com.obvadex.main.R.id.integral_name;

  public static final int jsonAnimation = com.obvadex.main.R.id.jsonAnimation;

  public static final int jsonAnimation_hand = com.obvadex.main.R.id.jsonAnimation_hand;

  public static final int jsonAnimation_round = com.obvadex.main.R.id.jsonAnimation_round;

  public static final int json_animation_layout = com.obvadex.main.R.id.json_animation_layout;

  public static final int label_01 = com.obvadex.main.R.id.label_01;

  public static final int label_02 = com.obvadex.main.R.id.label_02;

  public static final int lottery_gridview = com.obvadex.main.R.id.lottery_gridview;

  public static final int lottery_tips = com.obvadex.main.R.id.lottery_tips;

  public static final int mail_sm_refresh = com.obvadex.main.R.id.mail_sm_refresh;

  public static final int masking_button = com.obvadex.main.R.id.masking_button;

  public static final int masking_hand = com.obvadex.main.R.id.masking_hand;

  public static final int masking_layout = com.obvadex.main.R.id.masking_layout;

  public static final int number_code = com.obvadex.main.R.id.number_code;

  public static final int panic_buying = com.obvadex.main.R.id.panic_buying;

  public static final int price_sign = com.obvadex.main.R.id.price_sign;

  public static final int progress_reminder = com.obvadex.main.R.id.progress_reminder;

  public static final int refresh_footer = com.obvadex.main.R.id.refresh_footer;

  public static final int refresh_header = com.obvadex.main.R.id.refresh_header;

  public static final int reminder_icon = com.obvadex.main.R.id.reminder_icon;

  /**
   * Data binding names view fields by camel-casing ids, so this is the view LotteryActivity
   * reaches as binding.returnIcon to close the page.
   */
  public static final int return_icon = com.obvadex.main.R.id.return_icon;

  public static final int setting_info_ll_photo = com.obvadex.main.R.id.setting_info_ll_photo;

  public static final int share = com.obvadex.main.R.id.share;

  public static final int tips = com.obvadex.main.R.id.tips;
}
