package com.obvadex.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for main_intercept_dialog_layout, the exit prompt for a signed-out user: sign in or leave.
 */
public abstract class MainInterceptDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvQuit;

  protected MainInterceptDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogin, TextView tvQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
    this.tvQuit = tvQuit;
  }
}
