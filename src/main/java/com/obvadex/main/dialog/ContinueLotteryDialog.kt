package com.obvadex.main.dialog

import android.os.Bundle
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogContinueLotteryBinding
import com.obvadex.main.entitys.resps.ExitInterceptConfig.ContinueLotteryConfig

/**
 * Exit prompt for a user who hasn't taken part in today's lottery: continue, close, close and
 * leave, or later. Each button only calls its listener; the caller decides and closes.
 */
class ContinueLotteryDialog : AbstractFragmentDialog<MainExitDialogContinueLotteryBinding>() {
    private var onContinue: (() -> Unit)? = null
    private var onCloseExit: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onLater: (() -> Unit)? = null

    fun setOnContinueListener(listener: () -> Unit) {
        onContinue = listener
    }

    fun setOnCloseExitListener(listener: () -> Unit) {
        onCloseExit = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnLaterListener(listener: () -> Unit) {
        onLater = listener
    }

    override fun getLayoutId() = R.layout.main_exit_dialog_continue_lottery

    override fun initView() {
        val config = requireArguments().getSerializable(KEY_CONFIG) as ContinueLotteryConfig
        dataBinding.tvTitle.text = config.title
        dataBinding.tvContent.text = config.content
        dataBinding.tvContinue.setOnClickListener { onContinue?.invoke() }
        dataBinding.tvCloseExit.setOnClickListener { onCloseExit?.invoke() }
        dataBinding.tvClose.setOnClickListener { onClose?.invoke() }
        dataBinding.tvLater.setOnClickListener { onLater?.invoke() }
    }

    companion object {
        private const val KEY_CONFIG = "config"

        fun newInstance(config: ContinueLotteryConfig) = ContinueLotteryDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
        }
    }
}
