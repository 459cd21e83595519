/*
 * Shows UnboxingBean items in a RecyclerView fed from the view model's listData. A tap on an item,
 * or on a child view of an item, opens the lottery route with that item's goodsId. initView starts
 * the view model in a refreshing state and grows both title views by the status bar height.
 * onViewCreated then binds the view model into the layout, wires the listeners and observes the
 * list. One adapter instance per fragment is shared by these steps.
 */
package com.obvadex.unboxing.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvadex.common.ad.business.monitor.PageMonitor
import com.obvadex.common.base.MvvmLazyLiveDataFragment
import com.obvadex.unboxing.R
import com.obvadex.unboxing.adapter.UnboxingRVAdapter
import com.obvadex.unboxing.bean.UnboxingBean
import com.obvadex.unboxing.databinding.UnboxingFragUnboxingBinding
import com.obvadex.unboxing.viewmodel.UnboxingViewModel

import lib.app.base.util.ToastUtil
import lib.app.refresh.state.RefreshState
import com.obvadex.utils.analysis.AnalysisUtils
import lib.ui.statusbar.StatusBarHelper

@Route(path = "/unboxing/unboxing")
class UnboxingFragment : MvvmLazyLiveDataFragment<UnboxingFragUnboxingBinding, UnboxingViewModel>() {
    private val unboxingAdapter = UnboxingRVAdapter(R.layout.unboxing_item_unboxing)

    override fun getLayoutId() = R.layout.unboxing_frag_unboxing

    override fun initView() {
        super.initView()
        // Sets the refreshing state to true before any list has been observed.
        viewModel.refreshing.value = RefreshState(true)

        // Push the title bars below the status bar
        binding.tvTitle.layoutParams.apply {
            // Height and top padding grow by the same amount, so the text moves down without
            // losing room. For example, a 48 px view under a 24 px status bar becomes 72 px tall
            // with 24 px more top padding. Reassigning layoutParams makes the view apply the
            // changed height.
            height += StatusBarHelper.getStatusBarHeight()
            binding.tvTitle.layoutParams = this
        }
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft,
            binding.tvTitle.paddingTop + StatusBarHelper.getStatusBarHeight(),
            binding.tvTitle.paddingRight,
            binding.tvTitle.paddingBottom
        )

        binding.tvShowProduct.layoutParams.apply {
            height += StatusBarHelper.getStatusBarHeight()
            binding.tvShowProduct.layoutParams = this
        }
        binding.tvShowProduct.setPadding(
            binding.tvShowProduct.paddingLeft,
            binding.tvShowProduct.paddingTop + StatusBarHelper.getStatusBarHeight(),
            binding.tvShowProduct.paddingRight,
            binding.tvShowProduct.paddingBottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageMonitor().attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // A child-view click records the Btn_BeBlessed event before opening the lottery route. A
        // click on the item itself opens the same route without recording it.
        unboxingAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            AnalysisUtils.onEvent(context, "Btn_BeBlessed")
            // The cast relies on the adapter holding UnboxingBean items, and position indexes the
            // list last passed to setList.
            val goodsId = (adapter.data[position] as UnboxingBean).goodsId
            ARouter.getInstance().build("/lottery/lottery")
                .withString("goods_id", goodsId)
                .navigation()
        }
        unboxingAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val goodsId = (adapter.data[position] as UnboxingBean).goodsId
            ARouter.getInstance().build("/lottery/lottery")
                .withString("goods_id", goodsId)
                .navigation()
        }
        binding.rvUnboxing.adapter = unboxingAdapter
        viewModel.listData.observe(viewLifecycleOwner, Observer<ArrayList<UnboxingBean>> { list ->
            if (list.isNotEmpty()) {
                unboxingAdapter.setList(list.toMutableList())
            }
        })

        binding.tvShowProduct.setOnClickListener {
            // This title opens nothing; it only shows a fixed toast message.
            ToastUtil.show(context, "中奖后才可晒单噢！")
        }
    }
}
