/*
 * Holds typed references to the thirteen views of the settings-fragment layout, along with a
 * bindable mListener field of type SettingFragmentViewModel. The constructor assigns each view
 * field once from a concrete subclass. setListener is left abstract, while getListener reads the
 * field directly. The static bind and inflate factories resolve to ViewDataBinding's bind or
 * inflateInternal with R$layout.mine_setting_fragment, using DataBindingUtil's default component
 * when none is given.
 */
package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.mine.R$layout;
import com.obvadex.mine.viewModel.SettingFragmentViewModel;

public abstract class MineSettingFragmentBinding extends ViewDataBinding {
  @Bindable
  public SettingFragmentViewModel mListener;

  @NonNull
  public final ConstraintLayout mineSettingTitle;

  /**
   * Several rows are typed as plain View, so only View members such as click listeners are
   * reachable without a cast.
   */
  @NonNull
  public final View setFxapp;

  @NonNull
  public final View setGywm;

  @NonNull
  public final CircleImageView setHead;

  @NonNull
  public final CircleImageView setHeadBg;

  @NonNull
  public final LinearLayout setListLayout;

  @NonNull
  public final View setMessageSwitch;

  @NonNull
  public final View setQchc;

  @NonNull
  public final View setYhxy;

  @NonNull
  public final View setYjfk;

  @NonNull
  public final View setYszcl;

  @NonNull
  public final View setZxzh;

  @NonNull
  public final TextView tvExitLogin;

  /**
   * Views must be passed in parameter order: mineSettingTitle first and tvExitLogin last. The
   * constructor does not set mListener, so it starts as null.
   */
  public MineSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mineSettingTitle, View setFxapp, View setGywm, CircleImageView setHead,
      CircleImageView setHeadBg, LinearLayout setListLayout, View setMessageSwitch, View setQchc,
      View setYhxy, View setYjfk, View setYszcl, View setZxzh, TextView tvExitLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineSettingTitle = mineSettingTitle;
    this.setFxapp = setFxapp;
    this.setGywm = setGywm;
    this.setHead = setHead;
    this.setHeadBg = setHeadBg;
    this.setListLayout = setListLayout;
    this.setMessageSwitch = setMessageSwitch;
    this.setQchc = setQchc;
    this.setYhxy = setYhxy;
    this.setYjfk = setYjfk;
    this.setYszcl = setYszcl;
    this.setZxzh = setZxzh;
    this.tvExitLogin = tvExitLogin;
  }

  /**
   * Declared abstract so the layout-specific subclass decides how the model is stored and applied.
   */
  public abstract void setListener(@Nullable SettingFragmentViewModel listener);

  @Nullable
  public SettingFragmentViewModel getListener() {
    // Returns the field as is, which is null until something assigns it.
    return mListener;
  }

  /**
   * Attaches to a view that is already inflated; the view must come from the mine_setting_fragment
   * layout.
   */
  public static MineSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only while the id
    // stays mine_setting_fragment.
    return (MineSettingFragmentBinding)bind(component, view, R$layout.mine_setting_fragment);
  }

  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload to inflateInternal, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineSettingFragmentBinding)inflateInternal(inflater, R$layout.mine_setting_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root belongs to no view group until the caller adds
    // it.
    return (MineSettingFragmentBinding)inflateInternal(inflater, R$layout.mine_setting_fragment, null, false, component);
  }
}
