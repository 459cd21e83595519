/*
 * Fills the winning-open exit dialog: six view slots come from the layout, the three buttons go to
 * the parent, and the title and price of the goods bean go into two text views. setGoodsBean or
 * setVariable stores the bean, raises bit 0x1 and asks for a rebind, while invalidateAll raises
 * bit 0x2. executeBindings takes and clears the bits under the lock, then writes both texts
 * whenever either bit is set.
 */
package com.obvadex.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dn.events.BR;
import com.obvadex.main.R;
import com.obvadex.middle.bean.HighValueGoodsBean;

public class MainExitDialogWinningOpenBindingImpl extends MainExitDialogWinningOpenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each button's view id to its slot in the bindings array. Slots 3 to 5 are the
        // buttons; slots 0 to 2, the root and the two bound text views, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_close, 3);
        sViewsWithIds.put(R.id.tv_continue, 4);
        sViewsWithIds.put(R.id.tv_later, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // flag 0 (0x1L): goodsBean, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public MainExitDialogWinningOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainExitDialogWinningOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.goodsBean is accepted, and any other id returns false. A value of another type
        // for that id fails the cast.
        if (BR.goodsBean == variableId) {
            setGoodsBean((com.obvadex.middle.bean.HighValueGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsBean(@Nullable HighValueGoodsBean GoodsBean) {
        this.mGoodsBean = GoodsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that goodsBean changed, before the rebind is requested.
        notifyPropertyChanged(BR.goodsBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a bean set during this pass
            // raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HighValueGoodsBean goodsBean = mGoodsBean;
        String goodsBeanTitle = null;
        String goodsBeanPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves both strings null, so both views are blanked. A price of
                // 1299.0 shows as ¥1299.0, because a Double is appended with its decimal part.
                if (goodsBean != null) {
                    // goodsBean.title
                    goodsBeanTitle = goodsBean.getTitle();
                    // ("¥" + goodsBean.price)
                    goodsBeanPrice = "¥" + goodsBean.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, goodsBeanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, goodsBeanPrice);
        }
    }
}
