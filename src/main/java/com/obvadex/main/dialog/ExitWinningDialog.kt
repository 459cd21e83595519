package com.obvadex.main.dialog

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogWinningOpenBinding
import com.obvadex.middle.bean.HighValueGoodsBean
import com.obvadex.middle.cache.GoodsCache

/**
 * Exit offer of a lottery for the high-value "exit" goods, as cached when the dialog is made:
 * continue, close or later. Each button only calls its listener; the caller decides and closes.
 */
class ExitWinningDialog : AbstractFragmentDialog<MainExitDialogWinningOpenBinding>() {
    private val goodsInfo = GoodsCache.get(HighValueGoodsBean::class.java, "exit")
    private var onContinue: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onLater: (() -> Unit)? = null

    /** The goods offered; it stays with the dialog when the cache's copy is used up. */
    fun getGoodsInfo(): HighValueGoodsBean? = goodsInfo

    fun setOnContinueListener(listener: () -> Unit) {
        onContinue = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnLaterListener(listener: () -> Unit) {
        onLater = listener
    }

    override fun getLayoutId() = R.layout.main_exit_dialog_winning_open

    override fun initView() {
        dataBinding.setGoodsBean(goodsInfo)
        dataBinding.tvContinue.setOnClickListener { onContinue?.invoke() }
        dataBinding.tvClose.setOnClickListener { onClose?.invoke() }
        dataBinding.tvLater.setOnClickListener { onLater?.invoke() }
    }

    companion object {
        fun newInstance() = ExitWinningDialog()
    }
}
