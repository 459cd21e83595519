package com.obvadex.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-bound pages: sets the content to {@link #getLayoutId()} through its binding,
 * creates the page's view model (the class given as VM, the raw BaseLiveDataViewModel included),
 * then calls {@link #initView()}.
 */
public abstract class MvvmBaseLiveDataActivity<V extends ViewDataBinding, VM extends BaseLiveDataViewModel>
        extends AppCompatActivity {

    protected V mDataBinding;
    protected VM mViewModel;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
        mViewModel = createViewModel();
        initView();
    }

    /** The view model of the class this page gives as VM. */
    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        Type vm = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[1] : BaseLiveDataViewModel.class;
        if (vm instanceof ParameterizedType) {
            vm = ((ParameterizedType) vm).getRawType();
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends ViewModel>) vm);
    }
}
