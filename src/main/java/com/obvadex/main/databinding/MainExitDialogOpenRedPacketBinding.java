/*
 * Abstract holder of six final TextViews from main_exit_dialog_open_red_packet, each set once by
 * the constructor from what a subclass passes in.
 */
package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_exit_dialog_open_red_packet, the "red packets are still waiting" exit prompt; its texts come from the exit config.
 */
public abstract class MainExitDialogOpenRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseExit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Order is alphabetical by field name, which puts tvLater before tvReceive; a subclass that
   * swapped the two would bind each field to the other's view.
   */
  protected MainExitDialogOpenRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvCloseExit, TextView tvContent, TextView tvLater, TextView tvReceive, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvCloseExit = tvCloseExit;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }
}
