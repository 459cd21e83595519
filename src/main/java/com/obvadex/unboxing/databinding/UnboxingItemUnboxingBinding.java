/*
 * Declares the six views of one post that adapter code reaches directly, plus the unboxingBean
 * variable; UnboxingItemUnboxingBindingImpl supplies the views from the inflated row and
 * implements the setter. UnboxingRVAdapter uses rvPic to attach the picture list and sets
 * unboxingBean for each row.
 */
package com.obvadex.unboxing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.unboxing.bean.UnboxingBean;

/**
 * Binding for unboxing_item_unboxing, one show-off post: the winner, the text, the pictures'
 * list, the goods and the bless button; the unboxingBean variable is the post shown.
 */
public abstract class UnboxingItemUnboxingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * The view UnboxingRVAdapter registers for child clicks; nothing in the binding sets its text or
   * listener.
   */
  @NonNull
  public final TextView tvBless;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Null until set; the impl then clears the three texts and passes a null avatar to ImageLoader.
   */
  @Bindable
  protected UnboxingBean mUnboxingBean;

  protected UnboxingItemUnboxingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, RecyclerView rvPic, TextView tvBless, TextView tvContent,
      TextView tvGoodsName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rvPic = rvPic;
    this.tvBless = tvBless;
    this.tvContent = tvContent;
    this.tvGoodsName = tvGoodsName;
    this.tvUserName = tvUserName;
  }

  public abstract void setUnboxingBean(@Nullable UnboxingBean unboxingBean);

  @Nullable
  public UnboxingBean getUnboxingBean() {
    return mUnboxingBean;
  }
}
