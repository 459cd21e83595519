/*
 * Builds the setting fragment's binding and holds its one variable, listener, which is a
 * SettingFragmentViewModel. mapBindings puts the root at slot 0 and the views whose ids appear in
 * sViewsWithIds at slots 1 to 13, and the private constructor casts those slots into the base
 * class's fields. setVariable sends BR.listener to setListener, which stores the model, sets flag
 * 0x1, notifies property callbacks and schedules a rebind. executeBindings then only clears the
 * flags; it does not push the model into any view.
 */
package com.obvadex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.events.BR;
import com.obvadex.mine.R$id;
import com.obvadex.mine.viewModel.SettingFragmentViewModel;

public class MineSettingFragmentBindingImpl extends MineSettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 14 passed to mapBindings covers the root at slot 0 plus these 13 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.mine_setting_title, 1);
        sViewsWithIds.put(R$id.set_head_bg, 2);
        sViewsWithIds.put(R$id.set_head, 3);
        sViewsWithIds.put(R$id.set_list_layout, 4);
        sViewsWithIds.put(R$id.set_message_switch, 5);
        sViewsWithIds.put(R$id.set_qchc, 6);
        sViewsWithIds.put(R$id.set_yhxy, 7);
        sViewsWithIds.put(R$id.set_yszcl, 8);
        sViewsWithIds.put(R$id.set_yjfk, 9);
        sViewsWithIds.put(R$id.set_gywm, 10);
        sViewsWithIds.put(R$id.set_fxapp, 11);
        sViewsWithIds.put(R$id.set_zxzh, 12);
        sViewsWithIds.put(R$id.tv_exit_login, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // flag 0 (0x1L): listener, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public MineSettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MineSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 11 (set_fxapp) comes second and slot 10 (set_gywm) third, and slot 9 is passed
        // before slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (com.obvadex.common.views.CircleImageView) bindings[3]
            , (com.obvadex.common.views.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, which leaves 0x1 to mean only that a new listener was
            // set.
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
        // Any other id returns false and stores nothing. A non-null value that is not a
        // SettingFragmentViewModel fails this cast with a ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.obvadex.mine.viewModel.SettingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SettingFragmentViewModel Listener) {
        // A null model is accepted and still marks the binding dirty.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that listener changed, then requests a rebind
        // for a later frame.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The listener is not read here, so a rebind only clears bits 0x1 and 0x2.
            mDirtyFlags = 0;
        }
    }
}
