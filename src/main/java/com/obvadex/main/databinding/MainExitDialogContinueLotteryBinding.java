/*
 * Abstract holder of six TextViews from main_exit_dialog_continue_lottery, each final and assigned
 * once in the constructor. There are no inflate or bind helpers here, so instances come from the
 * concrete subclass.
 */
package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_exit_dialog_continue_lottery, the "today's lottery isn't done" exit prompt; its texts come from the exit config.
 */
public abstract class MainExitDialogContinueLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseExit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must pass
   * each TextView in exactly this position.
   */
  protected MainExitDialogContinueLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvCloseExit, TextView tvContent, TextView tvContinue, TextView tvLater, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvCloseExit = tvCloseExit;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }
}
