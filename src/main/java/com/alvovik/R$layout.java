package com.alvovik;

/**
 * Ids of this module's layouts, taken from the app's R (the layouts live in the app's resources).
 */
public final class R$layout {
  public static final int exhibit_code_dialog_layout = com.obvadex.main.R.layout.exhibit_code_dialog_layout;

  public static final int lottery_main_layout = com.obvadex.main.R.layout.lottery_main_layout;

  public static final int progress_bar_layout = com.obvadex.main.R.layout.progress_bar_layout;
}
