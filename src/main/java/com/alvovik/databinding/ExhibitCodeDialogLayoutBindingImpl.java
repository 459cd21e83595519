/*
 * Concrete binding for the code dialog: it locates the dialog's views, keeps the text of the
 * id-less TextView in step with the code bean, and drives the included progress bar binding.
 * Changes arrive as bits in mDirtyFlags, set by setCodeBean, invalidateAll or observer callbacks
 * through onFieldChange, each followed by a rebind request. executeBindings later takes and clears
 * those bits under the instance lock, writes the text only when the bean bit or the invalidate-all
 * bit is present, and then runs the included binding's pending work. The constructor ends with
 * invalidateAll, so the first pass writes the text even if no bean is ever set.
 */
package com.alvovik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.module.lottery.bean.GenerateCodeBean;
import com.alvovik.R$id;
import com.alvovik.R$layout;

import com.dn.events.BR;

public class ExhibitCodeDialogLayoutBindingImpl extends ExhibitCodeDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 2, the RelativeLayout host, contains the progress_bar_layout include, whose
        // binding is placed at index 3; the size 22 covers indexes 0 through 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"progress_bar_layout"},
            new int[] {3},
            new int[] {R$layout.progress_bar_layout});
        // Maps view ids to slots 4 through 21; slots 0 to 2 have no id and hold the root, the text
        // view and the include host.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.container, 4);
        sViewsWithIds.put(R$id.closure, 5);
        sViewsWithIds.put(R$id.coordinator_layout, 6);
        sViewsWithIds.put(R$id.progress_reminder, 7);
        sViewsWithIds.put(R$id.reminder_icon, 8);
        sViewsWithIds.put(R$id.gift_box_off, 9);
        sViewsWithIds.put(R$id.json_animation_layout, 10);
        sViewsWithIds.put(R$id.jsonAnimation, 11);
        sViewsWithIds.put(R$id.jsonAnimation_hand, 12);
        sViewsWithIds.put(R$id.hint_layout, 13);
        sViewsWithIds.put(R$id.countdown_hint, 14);
        sViewsWithIds.put(R$id.crit_draw, 15);
        sViewsWithIds.put(R$id.number_code, 16);
        sViewsWithIds.put(R$id.crit_download, 17);
        sViewsWithIds.put(R$id.integral_icon, 18);
        sViewsWithIds.put(R$id.integral_describe, 19);
        sViewsWithIds.put(R$id.integral_name, 20);
        sViewsWithIds.put(R$id.integral_bt, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    // flag 0 (0x1L): codeBean, flag 1 (0x2L): includeProgressBar, flag 2 (0x4L): invalidate all
    private long mDirtyFlags = -1L;



    public ExhibitCodeDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ExhibitCodeDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.alvovik.databinding.ProgressBarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Links the included binding to this one as its container, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.includeProgressBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit, so the first
        // executeBindings writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending 0x1 or 0x2 bits are dropped because 0x4 alone
                // forces the text rewrite, and the included binding is invalidated on the next
                // line.
                mDirtyFlags = 0x4L;
        }
        includeProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings forwards to it
        // on every pass.
        if (includeProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.codeBean is accepted; any other id returns false, so callers can tell that
        // nothing was set.
        if (BR.codeBean == variableId) {
            setCodeBean((com.module.lottery.bean.GenerateCodeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeBean(@Nullable GenerateCodeBean CodeBean) {
        // Moves the slot-0 observer from the previous bean to this one, so later change
        // notifications from it reach onFieldChange with id 0.
        updateRegistration(0, CodeBean);
        this.mCodeBean = CodeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.codeBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any LiveData it binds follows the same
        // lifecycle.
        includeProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the code bean and slot 1 the included binding; returning true makes the base
        // class request a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeBean((com.module.lottery.bean.GenerateCodeBean) object, fieldId);
            case 1 :
                return onChangeIncludeProgressBar((com.alvovik.databinding.ProgressBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeBean(GenerateCodeBean CodeBean, int fieldId) {
        // Only a change reported with BR._all marks the text dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProgressBar(ProgressBarLayoutBinding IncludeProgressBar, int fieldId) {
        // Only BR._all from the included binding counts; the 0x2 bit keeps hasPendingBindings true
        // until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change that lands during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GenerateCodeBean codeBean = mCodeBean;
        boolean codeBeanNotNull = false;

        // 0x5 is the bean bit 0x1 plus the invalidate-all bit 0x4; when either is set, one of two
        // local-only bits is chosen, 0x10 for a present bean and 0x8 for null. Example: the first
        // pass after construction with no bean turns 0x4 into 0xC, and the text becomes empty.
        if ((dirtyFlags & 0x5L) != 0) {

                codeBeanNotNull = (codeBean) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(codeBeanNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // "" + codeBean.code
        String stringCodeBeanCode = null;
        // codeBean != null ? "" + codeBean.code : ""
        String codeBeanText = null;

        if ((dirtyFlags & 0x10L) != 0) {

                // Concatenation turns the code into text: if getCode() returns 1234 the view shows
                // 1234, and if it returns null the view shows the four letters null.
                stringCodeBeanCode = "" + ((codeBean != null) ? (codeBean.getCode()) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                codeBeanText = ((codeBeanNotNull) ? (stringCodeBeanCode) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A pass carrying only 0x2 skips this write and leaves the text as it was.
            TextViewBindingAdapter.setText(this.mboundView1, codeBeanText);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(includeProgressBar);
    }
}
