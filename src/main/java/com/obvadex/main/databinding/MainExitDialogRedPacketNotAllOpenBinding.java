/*
 * Abstract holder of four final TextViews from main_exit_dialog_red_packet_not_all_open, where
 * tvCloseNext stands in place of a close-exit field.
 */
package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_exit_dialog_red_packet_not_all_open, the "won, but red packets are left" exit prompt.
 */
public abstract class MainExitDialogRedPacketNotAllOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseNext;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLater;

  /**
   * Arguments must arrive in this alphabetical order; the subclass takes them out of slot order,
   * as 1, 3, 2, 4.
   */
  protected MainExitDialogRedPacketNotAllOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvCloseNext, TextView tvContinue, TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvCloseNext = tvCloseNext;
    this.tvContinue = tvContinue;
    this.tvLater = tvLater;
  }
}
