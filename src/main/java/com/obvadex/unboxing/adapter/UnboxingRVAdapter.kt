/*
 * Shows UnboxingBean items with data binding: a binding is attached to each row when its holder is
 * created and fetched again in convert, which sets the item, gives the nested picture list a new
 * adapter over the item's images and flushes the bindings.
 */
package com.obvadex.unboxing.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.unboxing.R
import com.obvadex.unboxing.bean.UnboxingBean
import com.obvadex.unboxing.databinding.UnboxingItemUnboxingBinding

/**
 * The show-off list: each item bound into its layout, its pictures in a [UnboxingPicAdapter];
 * the bless button is a child click.
 */
class UnboxingRVAdapter(layoutResId: Int) : BaseQuickAdapter<UnboxingBean, BaseViewHolder>(layoutResId) {

    init {
        addChildClickViewIds(R.id.tv_bless)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: UnboxingBean) {
        val binding = holder.getBinding<UnboxingItemUnboxingBinding>() ?: return
        binding.unboxingBean = item
        binding.rvPic.adapter = UnboxingPicAdapter(R.layout.unboxing_item_pic).apply { setList(item.images) }
        // Binds now instead of on the next frame, so a recycled row does not briefly show the
        // previous item.
        binding.executePendingBindings()
    }
}
