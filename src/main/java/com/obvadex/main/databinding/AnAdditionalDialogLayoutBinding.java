/*
 * Gives typed access to five views of an_additional_dialog_layout. The layout declares no binding
 * variables, so callers set texts and listeners on these fields directly. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one. That overload hands the layout id to ViewDataBinding's internal inflate or bind.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;

/**
 * Binding for an_additional_dialog_layout, the double-reward dialog: its coin texts, countdown,
 * claim and close views.
 */
public abstract class AnAdditionalDialogLayoutBinding extends ViewDataBinding {
  /**
   * These fields are final and non-null. The constructor sets each one once, from views found in
   * the inflated layout.
   */
  @NonNull
  public final TextView mainDoubleAddCoinsTv;

  @NonNull
  public final ImageView mainDoubleCloseIv;

  @NonNull
  public final TextView mainDoubleGetTv;

  @NonNull
  public final LinearLayout mainDoubleRpGetLl;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount is the number of observable objects the binding tracks. The subclass passes 0
   * because this layout watches none.
   */
  protected AnAdditionalDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainDoubleAddCoinsTv, ImageView mainDoubleCloseIv,
      TextView mainDoubleGetTv, LinearLayout mainDoubleRpGetLl, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainDoubleAddCoinsTv = mainDoubleAddCoinsTv;
    this.mainDoubleCloseIv = mainDoubleCloseIv;
    this.mainDoubleGetTv = mainDoubleGetTv;
    this.mainDoubleRpGetLl = mainDoubleRpGetLl;
    this.tvNum = tvNum;
  }

  @NonNull
  public static AnAdditionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to
    // a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnAdditionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnAdditionalDialogLayoutBinding>inflateInternal(inflater, R.layout.an_additional_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AnAdditionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnAdditionalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnAdditionalDialogLayoutBinding>inflateInternal(inflater, R.layout.an_additional_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated an_additional_dialog_layout. The result is
   * cast to this type.
   */
  public static AnAdditionalDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnAdditionalDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnAdditionalDialogLayoutBinding)bind(component, view, R.layout.an_additional_dialog_layout);
  }
}
