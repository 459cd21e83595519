/*
 * Builds the about-screen binding by finding the layout's views once and handing them to the
 * parent's fields. A static table maps each view id to a slot index. mapBindings fills an array of
 * that size from the view tree, and the private constructor casts the slot entries into the parent
 * constructor. The layout has no variables or observed fields, so a binding pass only clears the
 * dirty flag.
 */
package com.obvadex.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.R$id;

public class MineActivityAboutBindingImpl extends MineActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids are numbered from 1. The 8 passed to
        // mapBindings is these seven slots plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.main_about_titlle_ll, 1);
        sViewsWithIds.put(R$id.main_about_back, 2);
        sViewsWithIds.put(R$id.mine_about_icon, 3);
        sViewsWithIds.put(R$id.mine_about_title, 4);
        sViewsWithIds.put(R$id.main_about_version, 5);
        sViewsWithIds.put(R$id.mine_about_bd, 6);
        sViewsWithIds.put(R$id.tv_lx_kf, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: mapBindings stores the main_about_back view at index 2, and the private
        // constructor casts bindings[2] to ImageView for mainAboutBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MineActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing observable is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag from the layout. setRootTag then records this binding on the root
        // view so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pending rebind, and requestRebind schedules executeBindings to run.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending: all ones at construction, 0x1 after invalidateAll,
        // and 0 after executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only clears the flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
