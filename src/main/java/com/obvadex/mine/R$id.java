/*
 * Re-exports view ids from com.obvadex.main.R.id under this module's package, so code here can
 * write R$id.name. Each field is initialised from the app id of the same name, so the two hold the
 * same value. The back-door and setting-fragment bindings use some of these ids as keys in their
 * id-to-slot tables, which turn each view found in an inflated tree into an index of the binding's
 * views array.
 */
package com.obvadex.mine;

/**
 * Ids of the views this module's bindings look up, taken from the app's R.
 */
public final class R$id {
  public static final int main_about_back = com.obvadex.main.R.id.main_about_back;

  public static final int main_about_titlle_ll = com.obvadex.main.R.id.main_about_titlle_ll;

  public static final int main_about_version = com.obvadex.main.R.id.main_about_version;

  public static final int mind_yyw_jd = com.obvadex.main.R.id.mind_yyw_jd;

  public static final int mine_about_bd = com.obvadex.main.R.id.mine_about_bd;

  public static final int mine_about_icon = com.obvadex.main.R.id.mine_about_icon;

  public static final int mine_about_title = com.obvadex.main.R.id.mine_about_title;

  public static final int mine_draw_desc = com.obvadex.main.R.id.mine_draw_desc;

  public static final int mine_draw_desc_content = com.obvadex.main.R.id.mine_draw_desc_content;

  public static final int mine_draw_desc_flg = com.obvadex.main.R.id.mine_draw_desc_flg;

  public static final int mine_draw_desc_ll = com.obvadex.main.R.id.mine_draw_desc_ll;

  public static final int mine_draw_grid = com.obvadex.main.R.id.mine_draw_grid;

  public static final int mine_draw_grid_loading = com.obvadex.main.R.id.mine_draw_grid_loading;

  public static final int mine_draw_more = com.obvadex.main.R.id.mine_draw_more;

  public static final int mine_draw_submit = com.obvadex.main.R.id.mine_draw_submit;

  public static final int mine_draw_submit_lbv = com.obvadex.main.R.id.mine_draw_submit_lbv;

  public static final int mine_draw_wx_icon = com.obvadex.main.R.id.mine_draw_wx_icon;

  public static final int mine_draw_wx_name = com.obvadex.main.R.id.mine_draw_wx_name;

  public static final int mine_draw_ye = com.obvadex.main.R.id.mine_draw_ye;

  /**
   * Slot 1 in the setting fragment binding, where it is cast to ConstraintLayout.
   */
  public static final int mine_setting_title = com.obvadex.main.R.id.mine_setting_title;

  /**
   * Slot 2 in the back-door binding, passed on as the RelativeLayout rlSuuid.
   */
  public static final int rl_suuid = com.obvadex.main.R.id.rl_suuid;

  /**
   * Slot 4 in the back-door binding, passed on as the RelativeLayout rlUserId.
   */
  public static final int rl_user_id = com.obvadex.main.R.id.rl_user_id;

  public static final int set_fxapp = com.obvadex.main.R.id.set_fxapp;

  public static final int set_gywm = com.obvadex.main.R.id.set_gywm;

  /**
   * Slot 3 in the setting fragment binding, cast to CircleImageView.
   */
  public static final int set_head = com.obvadex.main.R.id.set_head;

  /**
   * Slot 2 in the setting fragment binding, also cast to CircleImageView.
   */
  public static final int set_head_bg = com.obvadex.main.R.id.set_head_bg;

  public static final int set_list_layout = com.obvadex.main.R.id.set_list_layout;

  /**
   * Slot 5 in the setting fragment binding, where it is held as a plain View.
   */
  public static final int set_message_switch = com.obvadex.main.R.id.set_message_switch;

  public static final int set_qchc = com.obvadex.main.R.id.set_qchc;

  public static final int set_yhxy = com.obvadex.main.R.id.set_yhxy;

  public static final int set_yjfk = com.obvadex.main.R.id.set_yjfk;

  public static final int set_yszcl = com.obvadex.main.R.id.set_yszcl;

  public static final int set_zxzh = com.obvadex.main.R.id.set_zxzh;

  /**
   * Slot 1 in the back-door binding, where it is cast to BaseTitleBar.
   */
  public static final int title_bar = com.obvadex.main.R.id.title_bar;

  public static final int tv_channel_code_value = com.obvadex.main.R.id.tv_channel_code_value;

  /**
   * Slot 13 in the setting fragment binding and its only TextView.
   */
  public static final int tv_exit_login = com.obvadex.main.R.id.tv_exit_login;

  public static final int tv_lx_kf = com.obvadex.main.R.id.tv_lx_kf;

  public static final int tv_pack_value = com.obvadex.main.R.id.tv_pack_value;

  public static final int tv_surroundings_value = com.obvadex.main.R.id.tv_surroundings_value;

  public static final int tv_suuid_value = com.obvadex.main.R.id.tv_suuid_value;

  public static final int tv_user_id_value = com.obvadex.main.R.id.tv_user_id_value;

  public static final int tv_version_code_value = com.obvadex.main.R.id.tv_version_code_value;

  /**
   * Slot 9 in the back-door binding, passed on as tvVersionValue.
   */
  public static final int tv_version_value = com.obvadex.main.R.id.tv_version_value;
}
