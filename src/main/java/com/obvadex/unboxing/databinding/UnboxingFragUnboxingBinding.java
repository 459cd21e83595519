/*
 * Declares the views the list page's code reaches directly and the viewModel variable;
 * UnboxingFragUnboxingBindingImpl fills the three views from the inflated layout and implements
 * setViewModel, which also schedules a rebind.
 */
package com.obvadex.unboxing.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.unboxing.viewmodel.UnboxingViewModel;

/**
 * Binding for unboxing_frag_unboxing, the show-off list page: its title bar and the list; the
 * viewModel variable is the page's view model.
 */
public abstract class UnboxingFragUnboxingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUnboxing;

  @NonNull
  public final TextView tvShowProduct;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the impl in executeBindings and by its refresh listener; the getter returns whatever
   * was last set, possibly null.
   */
  @Bindable
  protected UnboxingViewModel mViewModel;

  protected UnboxingFragUnboxingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUnboxing, TextView tvShowProduct, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUnboxing = rvUnboxing;
    this.tvShowProduct = tvShowProduct;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable UnboxingViewModel viewModel);

  @Nullable
  public UnboxingViewModel getViewModel() {
    return mViewModel;
  }
}
