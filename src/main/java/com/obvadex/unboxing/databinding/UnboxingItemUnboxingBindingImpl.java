/*
 * Fills one post row from its UnboxingBean: user name, text and goods name go into their TextViews
 * and the avatar URL goes to ImageLoader. setUnboxingBean stores the bean, sets a dirty bit and
 * requests a rebind; executeBindings takes and clears the bits under the lock and refreshes the
 * four views when either bit is set. The bless button and the picture list are only exposed, not
 * bound here.
 */
package com.obvadex.unboxing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dn.events.BR;
import com.obvadex.unboxing.R;
import com.obvadex.unboxing.bean.UnboxingBean;
import com.obvadex.unboxing.util.ImageLoader;

public class UnboxingItemUnboxingBindingImpl extends UnboxingItemUnboxingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the six views with ids; slot 0 is the root LinearLayout, which
        // mapBindings finds without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_bless, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.rv_pic, 5);
        sViewsWithIds.put(R.id.tv_goods_name, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0 (0x1L): unboxingBean, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public UnboxingItemUnboxingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UnboxingItemUnboxingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the bean is a plain object, so changing its properties after it is set
        // does not rebind the row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Invalidate-all bit; the first pass sees it and fills the row even when no bean was
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.unboxingBean == variableId) {
            setUnboxingBean((UnboxingBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUnboxingBean(@Nullable UnboxingBean UnboxingBean) {
        this.mUnboxingBean = UnboxingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unboxingBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnboxingBean unboxingBean = mUnboxingBean;
        // 0x3 covers both bits. E.g. setUnboxingBean(null) sets 0x1, and the pass clears all three
        // texts and gives ImageLoader a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvUserName, unboxingBean == null ? null : unboxingBean.getUserName());
            TextViewBindingAdapter.setText(this.tvContent, unboxingBean == null ? null : unboxingBean.getContent());
            TextViewBindingAdapter.setText(this.tvGoodsName, unboxingBean == null ? null : unboxingBean.getGoodsName());
            ImageLoader.load(this.ivAvatar, unboxingBean == null ? null : unboxingBean.getAvatar());
        }
    }
}
