/*
 * Exposes typed references to the views of lottery_main_layout as final public fields, among them
 * a SmartRefreshLayout with classic header and footer views, a RecyclerView, several Lottie
 * animation views and a masking ConstraintLayout. It declares no bindable variables, so after
 * construction the object carries only view references. Callers obtain an instance through the
 * static inflate or bind methods, each of which resolves the layout id through ViewDataBinding,
 * with a supplied component or DataBindingUtil's default one, and casts the result to this type.
 */
package com.alvovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvovik.R$layout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LotteryMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView buyCopywriting;

  @NonNull
  public final ImageView buyCopywritingIcon;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final TextView fx;

  @NonNull
  public final LottieAnimationView jsonAnimation;

  @NonNull
  public final LottieAnimationView jsonAnimationRound;

  @NonNull
  public final TextView label01;

  @NonNull
  public final TextView label02;

  @NonNull
  public final RecyclerView lotteryGridview;

  @NonNull
  public final LinearLayout lotteryTips;

  @NonNull
  public final SmartRefreshLayout mailSmRefresh;

  @NonNull
  public final LottieAnimationView maskingButton;

  @NonNull
  public final LottieAnimationView maskingHand;

  @NonNull
  public final ConstraintLayout maskingLayout;

  @NonNull
  public final LinearLayout panicBuying;

  @NonNull
  public final TextView priceSign;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final RelativeLayout settingInfoLlPhoto;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tips;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing; each of the 25 view
   * arguments is stored unchanged in the field of the same name.
   */
  public LotteryMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, RelativeLayout buttonLayout, TextView buyCopywriting,
      ImageView buyCopywritingIcon, LinearLayout couponLayout, TextView discountedPrice,
      TextView fx, LottieAnimationView jsonAnimation, LottieAnimationView jsonAnimationRound,
      TextView label01, TextView label02, RecyclerView lotteryGridview, LinearLayout lotteryTips,
      SmartRefreshLayout mailSmRefresh, LottieAnimationView maskingButton,
      LottieAnimationView maskingHand, ConstraintLayout maskingLayout, LinearLayout panicBuying,
      TextView priceSign, ClassicsFooter refreshFooter, ClassicsHeader refreshHeader,
      ImageView returnIcon, RelativeLayout settingInfoLlPhoto, LinearLayout share, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.buttonLayout = buttonLayout;
    this.buyCopywriting = buyCopywriting;
    this.buyCopywritingIcon = buyCopywritingIcon;
    this.couponLayout = couponLayout;
    this.discountedPrice = discountedPrice;
    this.fx = fx;
    this.jsonAnimation = jsonAnimation;
    this.jsonAnimationRound = jsonAnimationRound;
    this.label01 = label01;
    this.label02 = label02;
    this.lotteryGridview = lotteryGridview;
    this.lotteryTips = lotteryTips;
    this.mailSmRefresh = mailSmRefresh;
    this.maskingButton = maskingButton;
    this.maskingHand = maskingHand;
    this.maskingLayout = maskingLayout;
    this.panicBuying = panicBuying;
    this.priceSign = priceSign;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.returnIcon = returnIcon;
    this.settingInfoLlPhoto = settingInfoLlPhoto;
    this.share = share;
    this.tips = tips;
  }

  @NonNull
  public static LotteryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent-aware inflation with the default component: root provides layout parameters, and
    // attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LotteryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the base class unchanged, and the annotation allows it
    // to be null.
    return ViewDataBinding.<LotteryMainLayoutBinding>inflateInternal(inflater, R$layout.lottery_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LotteryMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shorthand using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LotteryMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned binding's
    // root view to a container if it should be shown.
    return ViewDataBinding.<LotteryMainLayoutBinding>inflateInternal(inflater, R$layout.lottery_main_layout, null, false, component);
  }

  public static LotteryMainLayoutBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from lottery_main_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LotteryMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id and casts it; the view's layout must be
    // lottery_main_layout for the cast to match.
    return (LotteryMainLayoutBinding)bind(component, view, R$layout.lottery_main_layout);
  }
}
