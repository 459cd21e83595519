/*
 * Holds typed references to the fourteen views of the withdrawal-center layout, including the
 * custom BaseTitleBar, CircleImageView and LotteryBarrageView widgets. The constructor assigns
 * each field once from views supplied by a concrete subclass. The static bind and inflate
 * factories all resolve to ViewDataBinding's bind or inflateInternal with
 * R$layout.mine_activity_withdrawal_center. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.common.views.CircleImageView;
import com.obvadex.middle.views.LotteryBarrageView;
import com.obvadex.mine.R$layout;

public abstract class MineActivityWithdrawalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mindYywJd;

  @NonNull
  public final TextView mineDrawDesc;

  @NonNull
  public final ConstraintLayout mineDrawDescContent;

  @NonNull
  public final ImageView mineDrawDescFlg;

  @NonNull
  public final LinearLayout mineDrawDescLl;

  @NonNull
  public final GridLayout mineDrawGrid;

  @NonNull
  public final TextView mineDrawGridLoading;

  @NonNull
  public final TextView mineDrawMore;

  @NonNull
  public final TextView mineDrawSubmit;

  @NonNull
  public final LotteryBarrageView mineDrawSubmitLbv;

  @NonNull
  public final CircleImageView mineDrawWxIcon;

  @NonNull
  public final TextView mineDrawWxName;

  @NonNull
  public final TextView mineDrawYe;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Parameters follow field-name order, not the order of views in the layout, so a subclass must
   * match each view to its parameter by type and name. For example, titleBar is the last argument
   * even though it is the first id in the layout table.
   */
  public MineActivityWithdrawalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mindYywJd, TextView mineDrawDesc,
      ConstraintLayout mineDrawDescContent, ImageView mineDrawDescFlg, LinearLayout mineDrawDescLl,
      GridLayout mineDrawGrid, TextView mineDrawGridLoading, TextView mineDrawMore,
      TextView mineDrawSubmit, LotteryBarrageView mineDrawSubmitLbv, CircleImageView mineDrawWxIcon,
      TextView mineDrawWxName, TextView mineDrawYe, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mindYywJd = mindYywJd;
    this.mineDrawDesc = mineDrawDesc;
    this.mineDrawDescContent = mineDrawDescContent;
    this.mineDrawDescFlg = mineDrawDescFlg;
    this.mineDrawDescLl = mineDrawDescLl;
    this.mineDrawGrid = mineDrawGrid;
    this.mineDrawGridLoading = mineDrawGridLoading;
    this.mineDrawMore = mineDrawMore;
    this.mineDrawSubmit = mineDrawSubmit;
    this.mineDrawSubmitLbv = mineDrawSubmitLbv;
    this.mineDrawWxIcon = mineDrawWxIcon;
    this.mineDrawWxName = mineDrawWxName;
    this.mineDrawYe = mineDrawYe;
    this.titleBar = titleBar;
  }

  /**
   * Binds to a view that is already inflated, with no inflation; the view must come from the
   * withdrawal-center layout.
   */
  public static MineActivityWithdrawalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWithdrawalCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only while the id
    // stays mine_activity_withdrawal_center.
    return (MineActivityWithdrawalCenterBinding)bind(component, view, R$layout.mine_activity_withdrawal_center);
  }

  @NonNull
  public static MineActivityWithdrawalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload and ends in inflateInternal with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityWithdrawalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityWithdrawalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-parent variant below, so a layout id change
    // must be made in both places.
    return (MineActivityWithdrawalCenterBinding)inflateInternal(inflater, R$layout.mine_activity_withdrawal_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityWithdrawalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MineActivityWithdrawalCenterBinding)inflateInternal(inflater, R$layout.mine_activity_withdrawal_center, null, false, component);
  }
}
