/*
 * Base dialog fragment whose view is a data binding: onCreateView inflates the subclass's layout
 * into dataBinding, and onViewCreated then calls initView, so subclasses can use the binding
 * there. An optional dismiss listener runs after the fragment's own dismiss handling, and
 * disposables added during the dialog's life are disposed in onDestroy.
 */
package com.obvadex.base.fragmentdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's dialog fragments: the content is the binding of {@link #getLayoutId()}, set up by
 * {@link #initView()}; requests added with {@link #addDisposable} end with the dialog.
 */
public abstract class AbstractFragmentDialog<T extends ViewDataBinding> extends DialogFragment {

    /**
     * Null until onCreateView; set again each time the view is created.
     */
    protected T dataBinding;

    private DialogInterface.OnDismissListener onDismissListener;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void closeDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // clear disposes every added request and leaves the container usable for later adds.
        disposables.clear();
        super.onDestroy();
    }
}
