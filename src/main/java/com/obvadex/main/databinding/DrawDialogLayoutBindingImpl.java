/*
 * Keeps the goods text of draw_dialog_layout in step with lotteryInfo. setLotteryInfo stores the
 * bean, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads the goods name and
 * writes it into the text view. invalidateAll sets bit 0x2 instead, and the constructor calls it
 * so the first pass always runs. The flags are read and cleared under the instance lock.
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
import com.obvadex.main.bean.RecentLotteryInfoBean;

public class DrawDialogLayoutBindingImpl extends DrawDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The goods text view takes slot 1 without an id entry here, and the ids fill slots 2 to
        // 4. That is why mapBindings gets 5 slots, and the constructor's casts must use the same
        // indexes.
        sViewsWithIds.put(R.id.light, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.check_button, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // flag 0 (0x1L): lotteryInfo, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public DrawDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DrawDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Any id other than BR.lotteryInfo returns false, so the caller can tell the variable was
        // not taken.
        if (BR.lotteryInfo == variableId) {
            setLotteryInfo((com.obvadex.main.bean.RecentLotteryInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLotteryInfo(@Nullable RecentLotteryInfoBean LotteryInfo) {
        this.mLotteryInfo = LotteryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells this binding's observers that lotteryInfo changed.
        // requestRebind schedules executeBindings for a later frame.
        notifyPropertyChanged(BR.lotteryInfo);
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
            // The flags are copied and zeroed in one locked step. A setLotteryInfo that runs
            // during this pass sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentLotteryInfoBean lotteryInfo = mLotteryInfo;
        String lotteryInfoGoodsName = null;

        // Mask 0x3 covers both the variable bit and the invalidate-all bit. After setLotteryInfo
        // (0x1) or invalidateAll (0x2), flags & 0x3 is non-zero and the text is rewritten. With a
        // null bean the name stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (lotteryInfo != null) {
                    // lotteryInfo.goodsName
                    lotteryInfoGoodsName = lotteryInfo.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, lotteryInfoGoodsName);
        }
    }
}
