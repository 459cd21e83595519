package com.obvadex.main.dialog

import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogWinningOpenBinding
import com.obvadex.middle.bean.HighValueGoodsBean
import com.obvadex.middle.cache.GoodsCache

/**
 * Exit offer of a lottery for the high-value "exit" goods, as cached when the dialog is made:
 * continue, close or later.
 */
class ExitWinningDialog : ExitPromptDialog<MainExitDialogWinningOpenBinding>(
    R.id.tv_continue, R.id.tv_close, R.id.tv_later
) {
    private val goodsInfo = GoodsCache.get(HighValueGoodsBean::class.java, "exit")

    /** The goods offered; it stays with the dialog when the cache's copy is used up. */
    fun getGoodsInfo(): HighValueGoodsBean? = goodsInfo

    fun setOnContinueListener(listener: () -> Unit) = setListener(R.id.tv_continue, listener)

    fun setOnCloseListener(listener: () -> Unit) = setListener(R.id.tv_close, listener)

    fun setOnLaterListener(listener: () -> Unit) = setListener(R.id.tv_later, listener)

    override fun getLayoutId() = R.layout.main_exit_dialog_winning_open

    override fun initView() {
        super.initView()
        dataBinding.setGoodsBean(goodsInfo)
    }

    companion object {
        fun newInstance() = ExitWinningDialog()
    }
}
