/*
 * Abstract holder of four final TextViews from main_exit_dialog_red_packet_all_open, with no title
 * or content view among them.
 */
package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_exit_dialog_red_packet_all_open, the "all red packets opened" exit prompt.
 */
public abstract class MainExitDialogRedPacketAllOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseExit;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLater;

  /**
   * A subclass must pass the views in this alphabetical order, whatever slots they hold in its id
   * map.
   */
  protected MainExitDialogRedPacketAllOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvCloseExit, TextView tvContinue, TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvCloseExit = tvCloseExit;
    this.tvContinue = tvContinue;
    this.tvLater = tvLater;
  }
}
