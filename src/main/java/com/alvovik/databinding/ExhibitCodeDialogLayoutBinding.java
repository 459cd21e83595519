/*
 * Holds typed references to the views of exhibit_code_dialog_layout together with one bindable
 * GenerateCodeBean, and offers static entry points that either inflate that layout or attach to a
 * view already inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id and casts the result to this type. View fields are
 * set once in the constructor; only mCodeBean changes afterwards, through setCodeBean, which a
 * subclass implements.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.module.lottery.bean.GenerateCodeBean;
import com.alvovik.R$layout;

/**
 抽奖码弹窗布局绑定
 */
public abstract class ExhibitCodeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closure;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countdownHint;

  @NonNull
  public final RelativeLayout critDownload;

  @NonNull
  public final LinearLayout critDraw;

  @NonNull
  public final LottieAnimationView giftBoxOff;

  @NonNull
  public final LinearLayout hintLayout;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a view, so the
   * subclass forwards invalidation, the lifecycle owner and each binding pass to it.
   */
  @NonNull
  public final ProgressBarLayoutBinding includeProgressBar;

  @NonNull
  public final TextView integralBt;

  @NonNull
  public final TextView integralDescribe;

  @NonNull
  public final ImageView integralIcon;

  @NonNull
  public final TextView integralName;

  @NonNull
  public final LottieAnimationView jsonAnimation;

  @NonNull
  public final LottieAnimationView jsonAnimationHand;

  @NonNull
  public final RelativeLayout jsonAnimationLayout;

  @NonNull
  public final TextView numberCode;

  @NonNull
  public final TextView progressReminder;

  @NonNull
  public final ImageView reminderIcon;

  /**
   * Public and read by getCodeBean; writing it directly skips setCodeBean, so no rebind is
   * requested and the dialog text keeps its old value until a later setCodeBean or invalidateAll.
   */
  @Bindable
  public GenerateCodeBean mCodeBean;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the subclass passes 2, one
   * for the code bean and one for the included binding. The views arrive already resolved and are
   * stored unchanged.
   */
  public ExhibitCodeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closure, LinearLayout container, CoordinatorLayout coordinatorLayout,
      TextView countdownHint, RelativeLayout critDownload, LinearLayout critDraw,
      LottieAnimationView giftBoxOff, LinearLayout hintLayout,
      ProgressBarLayoutBinding includeProgressBar, TextView integralBt, TextView integralDescribe,
      ImageView integralIcon, TextView integralName, LottieAnimationView jsonAnimation,
      LottieAnimationView jsonAnimationHand, RelativeLayout jsonAnimationLayout,
      TextView numberCode, TextView progressReminder, ImageView reminderIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closure = closure;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.countdownHint = countdownHint;
    this.critDownload = critDownload;
    this.critDraw = critDraw;
    this.giftBoxOff = giftBoxOff;
    this.hintLayout = hintLayout;
    this.includeProgressBar = includeProgressBar;
    this.integralBt = integralBt;
    this.integralDescribe = integralDescribe;
    this.integralIcon = integralIcon;
    this.integralName = integralName;
    this.jsonAnimation = jsonAnimation;
    this.jsonAnimationHand = jsonAnimationHand;
    this.jsonAnimationLayout = jsonAnimationLayout;
    this.numberCode = numberCode;
    this.progressReminder = progressReminder;
    this.reminderIcon = reminderIcon;
  }

  /**
   * Implementations store the bean in mCodeBean and schedule a rebind; null is accepted and ends
   * up as empty text.
   */
  public abstract void setCodeBean(@Nullable GenerateCodeBean codeBean);

  @Nullable
  public GenerateCodeBean getCodeBean() {
    return mCodeBean;
  }

  @NonNull
  public static ExhibitCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters and, when attachToRoot
    // is true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExhibitCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExhibitCodeDialogLayoutBinding>inflateInternal(inflater, R$layout.exhibit_code_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExhibitCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExhibitCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false inflate detached, so the layout's root parameters are not
    // resolved against any container.
    return ViewDataBinding.<ExhibitCodeDialogLayoutBinding>inflateInternal(inflater, R$layout.exhibit_code_dialog_layout, null, false, component);
  }

  public static ExhibitCodeDialogLayoutBinding bind(@NonNull View view) {
    // The view must have been inflated from exhibit_code_dialog_layout, since the lookup below
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExhibitCodeDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExhibitCodeDialogLayoutBinding)bind(component, view, R$layout.exhibit_code_dialog_layout);
  }
}
