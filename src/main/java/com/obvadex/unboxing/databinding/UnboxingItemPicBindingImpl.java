/*
 * Shows one picture URL in the item's ImageView. setUrl stores the URL, sets a dirty bit and
 * requests a rebind; executeBindings clears the bits and hands ivPic and the current URL to
 * ImageLoader.
 */
package com.obvadex.unboxing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dn.events.BR;
import com.obvadex.unboxing.util.ImageLoader;

public class UnboxingItemPicBindingImpl extends UnboxingItemPicBinding {

    // flag 0 (0x1L): url, flag 1 (0x2L): invalidate all
    private long mDirtyFlags = -1L;

    public UnboxingItemPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself is the ImageView, so bindings[0] serves as ivPic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private UnboxingItemPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Drops the layout tag mapBindings read, before setRootTag attaches this binding to the
        // view.
        this.ivPic.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.url == variableId) {
            setUrl((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass whatever bits were set, so each rebind reloads the image even when
        // the URL is unchanged; a null URL is passed on as it is.
        ImageLoader.load(this.ivPic, mUrl);
    }
}
