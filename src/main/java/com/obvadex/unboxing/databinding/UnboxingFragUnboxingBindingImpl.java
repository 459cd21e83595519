/*
 * Links the list page's pull-to-refresh with the view model's refreshing LiveData both ways: a
 * pull sets a RefreshState of true, and when refreshing later holds a state that is not
 * refreshing, executeBindings ends the pull. Setters and LiveData changes only set dirty bits and
 * request a rebind; executeBindings takes and clears the bits under the lock before touching
 * views.
 */
package com.obvadex.unboxing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dn.events.BR;
import com.obvadex.unboxing.R;
import com.obvadex.unboxing.viewmodel.UnboxingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.app.refresh.state.RefreshState;

public class UnboxingFragUnboxingBindingImpl extends UnboxingFragUnboxingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers in the array mapBindings fills; slots 0 and 4, the root LinearLayout and
        // the SmartRefreshLayout, have no id here and are found by their layout tags, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_show_product, 2);
        sViewsWithIds.put(R.id.rv_unboxing, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final SmartRefreshLayout mboundView4;
    // listeners: a pull asks viewModel.refreshing for a refresh
    private final OnRefreshListener mboundView4RefreshListener = refreshLayout -> {
        // Reads the variable at pull time, so the view model set last is used; with none set, the
        // pull is not reported anywhere.
        UnboxingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getRefreshing().setValue(new RefreshState(true));
        }
    };
    // flag 0 (0x1L): viewModel.refreshing, flag 1 (0x2L): viewModel, flag 2 (0x4L): invalidate all
    private long mDirtyFlags = -1L;

    public UnboxingFragUnboxingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UnboxingFragUnboxingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0: the refreshing LiveData watched through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate-all bit; it alone installs the refresh listener, and the 0x7
            // test also treats it as a reason to re-read refreshing.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((UnboxingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UnboxingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getRefreshing and move the LiveData observation
            // to the new view model's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new refreshing value marks bit 0x1 for the next pass; returning true makes the base
        // class request the rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnboxingViewModel viewModel = mViewModel;
        RefreshState viewModelRefreshingGetValue = null;
        // 0x7 is any of the three bits. E.g. after setViewModel(null) the pass unregisters the
        // LiveData, the value stays null and finishRefresh is not called.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<RefreshState> viewModelRefreshing = viewModel != null ? viewModel.getRefreshing() : null;
            updateLiveDataRegistration(0, viewModelRefreshing);
            if (viewModelRefreshing != null) {
                viewModelRefreshingGetValue = viewModelRefreshing.getValue();
            }
        }
        // Set on the first pass and after invalidateAll only; later passes keep the same listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnRefreshListener(mboundView4RefreshListener);
        }
        // refreshing turned false: the pull ends
        if (viewModelRefreshingGetValue != null && !viewModelRefreshingGetValue.isRefreshing()) {
            this.mboundView4.finishRefresh();
        }
    }
}
