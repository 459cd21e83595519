/*
 * Abstract binding for progress_bar_layout with static factories. The inflate overloads inflate
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that
 * is already inflated. Overloads without a component use DataBindingUtil's default component. The
 * object returned is the ProgressBarLayoutBindingImpl that the module's mapper creates when the
 * root tag matches.
 */
package com.alvovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovik.R$layout;

/**
 * Binding for progress_bar_layout, the progress bar the lottery-code dialog includes.
 */
public abstract class ProgressBarLayoutBinding extends ViewDataBinding {
  protected ProgressBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressBarLayoutBinding>inflateInternal(inflater, R$layout.progress_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against, and the view is returned unattached.
    return ViewDataBinding.<ProgressBarLayoutBinding>inflateInternal(inflater, R$layout.progress_bar_layout, null, false, component);
  }

  public static ProgressBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the mapper consulted returns this layout's Impl. A different
    // binding type would throw ClassCastException.
    return (ProgressBarLayoutBinding)bind(component, view, R$layout.progress_bar_layout);
  }
}
