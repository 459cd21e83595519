package com.obvadex.mine;

/**
 * Ids of this module's layouts, taken from the app's R (the layouts live in the app's resources).
 */
public final class R$layout {
  public static final int mine_activity_about = com.obvadex.main.R.layout.mine_activity_about;

  public static final int mine_activity_back_door = com.obvadex.main.R.layout.mine_activity_back_door;

  public static final int mine_activity_withdrawal_center = com.obvadex.main.R.layout.mine_activity_withdrawal_center;

  public static final int mine_setting_fragment = com.obvadex.main.R.layout.mine_setting_fragment;
}
