/*
 * Abstract binding of main_dialog_hot_start that exposes two views, the FrameLayout adFllContainer
 * and the ProgressBar pbProgress, each set once by the constructor from what a subclass found. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.main_dialog_hot_start, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view already inflated from that
 * layout.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;

/**
 * Binding for main_dialog_hot_start, the hot-start splash dialog: the ad container and the
 * progress bar.
 */
public abstract class MainDialogHotStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFllContainer;

  @NonNull
  public final ProgressBar pbProgress;

  protected MainDialogHotStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFllContainer, ProgressBar pbProgress) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFllContainer = adFllContainer;
    this.pbProgress = pbProgress;
  }

  @NonNull
  public static MainDialogHotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogHotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogHotStartBinding>inflateInternal(inflater, R.layout.main_dialog_hot_start, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogHotStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogHotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add binding.getRoot() to a window or container.
    return ViewDataBinding.<MainDialogHotStartBinding>inflateInternal(inflater, R.layout.main_dialog_hot_start, null, false, component);
  }

  public static MainDialogHotStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogHotStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view came from main_dialog_hot_start, since the library resolves
    // the binding class from that layout id.
    return (MainDialogHotStartBinding)bind(component, view, R.layout.main_dialog_hot_start);
  }
}
