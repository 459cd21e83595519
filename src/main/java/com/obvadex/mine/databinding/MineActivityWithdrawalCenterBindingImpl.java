/*
 * Builds the withdrawal-center binding by locating its views once and passing them into the
 * parent's fields. A static table gives each view id a slot. mapBindings fills a 15-entry array
 * from the view tree, and the private constructor casts each slot to the parent's parameter type.
 * With no layout variables or observed fields, a binding pass only resets the dirty flag.
 */
package com.obvadex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.R$id;

public class MineActivityWithdrawalCenterBindingImpl extends MineActivityWithdrawalCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The fourteen ids take slots 1 to 14, and slot 0 is the root, which is why mapBindings is
        // given 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.title_bar, 1);
        sViewsWithIds.put(R$id.mine_draw_ye, 2);
        sViewsWithIds.put(R$id.mine_draw_more, 3);
        sViewsWithIds.put(R$id.mind_yyw_jd, 4);
        sViewsWithIds.put(R$id.mine_draw_wx_icon, 5);
        sViewsWithIds.put(R$id.mine_draw_wx_name, 6);
        sViewsWithIds.put(R$id.mine_draw_grid, 7);
        sViewsWithIds.put(R$id.mine_draw_grid_loading, 8);
        sViewsWithIds.put(R$id.mine_draw_desc_content, 9);
        sViewsWithIds.put(R$id.mine_draw_desc_flg, 10);
        sViewsWithIds.put(R$id.mine_draw_desc_ll, 11);
        sViewsWithIds.put(R$id.mine_draw_desc, 12);
        sViewsWithIds.put(R$id.mine_draw_submit, 13);
        sViewsWithIds.put(R$id.mine_draw_submit_lbv, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityWithdrawalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view whose id appears in
        // sViewsWithIds at its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MineActivityWithdrawalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: title_bar sits in slot 1 and goes to the last parameter, titleBar, while
        // mine_draw_ye sits in slot 2 and goes to mineDrawYe. Because slot order differs from
        // parameter order, each index must be kept in step with the table above.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.GridLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (com.obvadex.middle.views.LotteryBarrageView) bindings[14]
                , (com.obvadex.common.views.CircleImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.obvadex.common.views.BaseTitleBar) bindings[1]
        );
        // The root here is a LinearLayout, so this cast fails if the layout's root element changes
        // type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means a pass is pending: all ones at construction, 0x1 after
        // invalidateAll, 0 after executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs applying, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
