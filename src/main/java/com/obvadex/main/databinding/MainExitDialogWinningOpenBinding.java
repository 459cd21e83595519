/*
 * Declares the three button views of the winning-open exit dialog and the goods variable. The
 * subclass constructor hands in the buttons once; the subclass setter stores the goods, and
 * getGoodsBean reads them back.
 */
package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.middle.bean.HighValueGoodsBean;

/**
 * Binding for main_exit_dialog_winning_open, the exit offer of a high-value goods lottery; it shows the goodsBean variable.
 */
public abstract class MainExitDialogWinningOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLater;

  @Bindable
  public HighValueGoodsBean mGoodsBean;

  protected MainExitDialogWinningOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClose, TextView tvContinue, TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvContinue = tvContinue;
    this.tvLater = tvLater;
  }

  /**
   * May be null, which blanks the title and price.
   */
  public abstract void setGoodsBean(@Nullable HighValueGoodsBean goodsBean);

  @Nullable
  public HighValueGoodsBean getGoodsBean() {
    return mGoodsBean;
  }
}
