package com.obvadex.main.dialog

import android.os.Bundle
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogOpenRedPacketBinding
import com.obvadex.main.entitys.resps.ExitInterceptConfig.OpenRedPacketConfig

/**
 * Exit prompt for a user with red packets still to open: receive, close, close and leave, or
 * later. Each button only calls its listener; the caller decides and closes.
 */
class OpenRedPacketDialog : AbstractFragmentDialog<MainExitDialogOpenRedPacketBinding>() {
    private var onReceive: (() -> Unit)? = null
    private var onCloseExit: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onLater: (() -> Unit)? = null

    fun setOnReceiveListener(listener: () -> Unit) {
        onReceive = listener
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

    override fun getLayoutId() = R.layout.main_exit_dialog_open_red_packet

    override fun initView() {
        val config = requireArguments().getSerializable(KEY_CONFIG) as OpenRedPacketConfig
        dataBinding.tvTitle.text = config.title
        dataBinding.tvContent.text = config.content
        dataBinding.tvReceive.setOnClickListener { onReceive?.invoke() }
        dataBinding.tvCloseExit.setOnClickListener { onCloseExit?.invoke() }
        dataBinding.tvClose.setOnClickListener { onClose?.invoke() }
        dataBinding.tvLater.setOnClickListener { onLater?.invoke() }
    }

    companion object {
        private const val KEY_CONFIG = "config"

        fun newInstance(config: OpenRedPacketConfig) = OpenRedPacketDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
        }
    }
}
