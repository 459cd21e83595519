/*
 * Holds typed references to the seven views of the about-screen layout. The constructor assigns
 * them once, and a concrete subclass supplies the view instances. The static bind and inflate
 * factories all end in ViewDataBinding's bind or inflateInternal with
 * R$layout.mine_activity_about, and DataBindingUtil's default component stands in when no
 * component is given.
 */
package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.R$layout;

public abstract class MineActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainAboutBack;

  @NonNull
  public final FrameLayout mainAboutTitlleLl;

  @NonNull
  public final TextView mainAboutVersion;

  @NonNull
  public final TextView mineAboutBd;

  @NonNull
  public final ImageView mineAboutIcon;

  @NonNull
  public final TextView mineAboutTitle;

  @NonNull
  public final TextView tvLxKf;

  /**
   * Fields are assigned in parameter order, so a subclass must pass each view in the position of
   * its matching parameter. For example, mainAboutBack must receive the back ImageView, or a
   * different widget ends up behind that field.
   */
  public MineActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainAboutBack, FrameLayout mainAboutTitlleLl, TextView mainAboutVersion,
      TextView mineAboutBd, ImageView mineAboutIcon, TextView mineAboutTitle, TextView tvLxKf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAboutBack = mainAboutBack;
    this.mainAboutTitlleLl = mainAboutTitlleLl;
    this.mainAboutVersion = mainAboutVersion;
    this.mineAboutBd = mineAboutBd;
    this.mineAboutIcon = mineAboutIcon;
    this.mineAboutTitle = mineAboutTitle;
    this.tvLxKf = tvLxKf;
  }

  /**
   * Attaches to a view that is already inflated rather than inflating a new one, so the view
   * should come from the mine_activity_about layout.
   */
  public static MineActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only while the id
    // stays mine_activity_about.
    return (MineActivityAboutBinding)bind(component, view, R$layout.mine_activity_about);
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineActivityAboutBinding)inflateInternal(inflater, R$layout.mine_activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root is not placed in any view group.
    return (MineActivityAboutBinding)inflateInternal(inflater, R$layout.mine_activity_about, null, false, component);
  }
}
