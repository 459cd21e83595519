package com.obvadex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvadex.base.viewmodel.BaseLiveDataViewModel
import java.lang.reflect.ParameterizedType

/**
 * Base of the data-bound pages shown as fragments: inflates [getLayoutId] into [binding], makes
 * the view model of the class given as VM on first use, then calls [initView].
 */
abstract class MvvmLazyLiveDataFragment<V : ViewDataBinding, VM : BaseLiveDataViewModel<*>> : Fragment() {

    protected lateinit var binding: V

    @Suppress("UNCHECKED_CAST")
    protected val viewModel: VM by lazy {
        val vm = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        ViewModelProvider(this).get(vm as Class<VM>)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        return binding.root
    }

    open fun initView() {
    }
}
