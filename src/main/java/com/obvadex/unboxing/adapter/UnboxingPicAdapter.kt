/*
 * Shows a list of strings, each bound into an UnboxingItemPicBinding through its url variable. A
 * binding is attached when each view holder is created, so convert only has to look it up and set
 * the item.
 */
package com.obvadex.unboxing.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.unboxing.databinding.UnboxingItemPicBinding

class UnboxingPicAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attach a data binding to the item view so convert() can fetch it later
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // The result is nullable, so the safe call below leaves the item view unchanged when no
        // binding is found.
        val binding = helper.getBinding<UnboxingItemPicBinding>()
        binding?.url = item
    }
}
