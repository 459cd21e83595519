/*
 * Concrete binding for the lottery main layout that only locates views: it maps 25 view ids to
 * slots of a 26-entry array, passes the resulting views to the parent constructor and keeps the
 * root. With no variables, no observed fields and no expressions, its dirty flag holds only the
 * invalidate-all bit, and a binding pass merely clears it. setVariable, onFieldChange and
 * executeBindings therefore do no view work, while invalidateAll and hasPendingBindings just set
 * and report that flag.
 */
package com.alvovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovik.R$id;

public class LotteryMainLayoutBindingImpl extends LotteryMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested binding needs forwarding.
        sIncludes = null;
        // Ids map to slots 1 through 25; slot 0 is the root RelativeLayout, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.setting_info_ll_photo, 1);
        sViewsWithIds.put(R$id.mail_sm_refresh, 2);
        sViewsWithIds.put(R$id.refresh_header, 3);
        sViewsWithIds.put(R$id.lottery_gridview, 4);
        sViewsWithIds.put(R$id.refresh_footer, 5);
        sViewsWithIds.put(R$id.return_icon, 6);
        sViewsWithIds.put(R$id.share, 7);
        sViewsWithIds.put(R$id.fx, 8);
        sViewsWithIds.put(R$id.panic_buying, 9);
        sViewsWithIds.put(R$id.coupon_layout, 10);
        sViewsWithIds.put(R$id.price_sign, 11);
        sViewsWithIds.put(R$id.discounted_price, 12);
        sViewsWithIds.put(R$id.buy_copywriting_icon, 13);
        sViewsWithIds.put(R$id.buy_copywriting, 14);
        sViewsWithIds.put(R$id.lottery_tips, 15);
        sViewsWithIds.put(R$id.tips, 16);
        sViewsWithIds.put(R$id.jsonAnimation_round, 17);
        sViewsWithIds.put(R$id.label_01, 18);
        sViewsWithIds.put(R$id.label_02, 19);
        sViewsWithIds.put(R$id.jsonAnimation, 20);
        sViewsWithIds.put(R$id.masking_layout, 21);
        sViewsWithIds.put(R$id.button_layout, 22);
        sViewsWithIds.put(R$id.masking_button, 23);
        sViewsWithIds.put(R$id.arrowIcon, 24);
        sViewsWithIds.put(R$id.masking_hand, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;



    public LotteryMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover the root at index 0 plus the 25 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LotteryMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here registers an observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it marks the whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, after which only
            // invalidateAll sets the flag again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method reports true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work of a pass is acknowledging the invalidate; views keep whatever the
            // layout and callers gave them.
            mDirtyFlags = 0;
        }
    }
}
