/*
 * Exposes three views of draw_dialog_layout and one variable, lotteryInfo, whose goods name the
 * layout shows. setLotteryInfo is left to the concrete binding, which stores the bean and
 * schedules the text update. Every static inflate and bind overload ends in ViewDataBinding's
 * internal inflate or bind with this layout's id. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;
import com.obvadex.main.bean.RecentLotteryInfoBean;

/**
 * Binding for draw_dialog_layout, the recent-lottery dialog; it shows the goods of the lotteryInfo
 * variable.
 */
public abstract class DrawDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView light;

  /**
   * Write this only through setLotteryInfo, which also marks the binding dirty. Assigning the
   * field directly leaves the shown text unchanged until some other rebind reads it.
   */
  @Bindable
  public RecentLotteryInfoBean mLotteryInfo;

  protected DrawDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkButton, ImageView ivClose, ImageView light) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.ivClose = ivClose;
    this.light = light;
  }

  /**
   * Null is accepted; the goods text is then set to null, so the text view shows nothing.
   */
  public abstract void setLotteryInfo(@Nullable RecentLotteryInfoBean lotteryInfo);

  /**
   * Returns the last bean given to setLotteryInfo, or null before any call.
   */
  @Nullable
  public RecentLotteryInfoBean getLotteryInfo() {
    return mLotteryInfo;
  }

  @NonNull
  public static DrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to
    // a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawDialogLayoutBinding>inflateInternal(inflater, R.layout.draw_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawDialogLayoutBinding>inflateInternal(inflater, R.layout.draw_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated draw_dialog_layout, since the result is cast to this
   * type.
   */
  public static DrawDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DrawDialogLayoutBinding)bind(component, view, R.layout.draw_dialog_layout);
  }
}
