/*
 * Exit prompt whose four buttons the parent's initView wires to whatever listener the setters
 * stored for each id. The title and content come from a config that newInstance passes as a
 * Serializable argument, and initView writes them into the views.
 */
package com.obvadex.main.dialog

import android.os.Bundle
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogContinueLotteryBinding
import com.obvadex.main.entitys.resps.ExitInterceptConfig.ContinueLotteryConfig

/**
 * Exit prompt for a user who hasn't taken part in today's lottery: continue, close, close and
 * leave, or later.
 */
class ContinueLotteryDialog : ExitPromptDialog<MainExitDialogContinueLotteryBinding>(
    R.id.tv_continue, R.id.tv_close_exit, R.id.tv_close, R.id.tv_later
) {
    fun setOnContinueListener(listener: () -> Unit) = setListener(R.id.tv_continue, listener)

    fun setOnCloseExitListener(listener: () -> Unit) = setListener(R.id.tv_close_exit, listener)

    fun setOnCloseListener(listener: () -> Unit) = setListener(R.id.tv_close, listener)

    fun setOnLaterListener(listener: () -> Unit) = setListener(R.id.tv_later, listener)

    override fun getLayoutId() = R.layout.main_exit_dialog_continue_lottery

    override fun initView() {
        // Must run first because it attaches the click handlers. Those handlers look up the
        // listener at click time, so setters called later still take effect.
        super.initView()
        val config = requireArguments().getSerializable(KEY_CONFIG) as ContinueLotteryConfig
        dataBinding.tvTitle.text = config.title
        dataBinding.tvContent.text = config.content
    }

    companion object {
        private const val KEY_CONFIG = "config"

        fun newInstance(config: ContinueLotteryConfig) = ContinueLotteryDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
        }
    }
}
