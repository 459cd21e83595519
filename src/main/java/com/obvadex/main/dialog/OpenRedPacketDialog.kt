/*
 * Exit prompt for unopened red packets. newInstance puts the config into the arguments, initView
 * reads it back and fills the title and content, and the parent maps the four button ids to the
 * listeners the setters registered.
 */
package com.obvadex.main.dialog

import android.os.Bundle
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogOpenRedPacketBinding
import com.obvadex.main.entitys.resps.ExitInterceptConfig.OpenRedPacketConfig

/**
 * Exit prompt for a user with red packets still to open: receive, close, close and leave, or
 * later.
 */
class OpenRedPacketDialog : ExitPromptDialog<MainExitDialogOpenRedPacketBinding>(
    R.id.tv_receive, R.id.tv_close_exit, R.id.tv_close, R.id.tv_later
) {
    fun setOnReceiveListener(listener: () -> Unit) = setListener(R.id.tv_receive, listener)

    fun setOnCloseExitListener(listener: () -> Unit) = setListener(R.id.tv_close_exit, listener)

    fun setOnCloseListener(listener: () -> Unit) = setListener(R.id.tv_close, listener)

    fun setOnLaterListener(listener: () -> Unit) = setListener(R.id.tv_later, listener)

    override fun getLayoutId() = R.layout.main_exit_dialog_open_red_packet

    override fun initView() {
        super.initView()
        // requireArguments throws if the dialog was created without newInstance, and the cast
        // fails if the stored value is another type.
        val config = requireArguments().getSerializable(KEY_CONFIG) as OpenRedPacketConfig
        dataBinding.tvTitle.text = config.title
        dataBinding.tvContent.text = config.content
    }

    companion object {
        private const val KEY_CONFIG = "config"

        fun newInstance(config: OpenRedPacketConfig) = OpenRedPacketDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
        }
    }
}
