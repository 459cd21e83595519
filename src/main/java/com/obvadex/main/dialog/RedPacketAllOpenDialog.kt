package com.obvadex.main.dialog

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogRedPacketAllOpenBinding

/**
 * Exit prompt for a user who has opened all red packets: continue, close, close and leave, or
 * later. Each button only calls its listener; the caller decides and closes.
 */
class RedPacketAllOpenDialog : AbstractFragmentDialog<MainExitDialogRedPacketAllOpenBinding>() {
    private var onContinue: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onCloseExit: (() -> Unit)? = null
    private var onLater: (() -> Unit)? = null

    fun setOnContinueListener(listener: () -> Unit) {
        onContinue = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnCloseExitListener(listener: () -> Unit) {
        onCloseExit = listener
    }

    fun setOnLaterListener(listener: () -> Unit) {
        onLater = listener
    }

    override fun getLayoutId() = R.layout.main_exit_dialog_red_packet_all_open

    override fun initView() {
        dataBinding.tvContinue.setOnClickListener { onContinue?.invoke() }
        dataBinding.tvClose.setOnClickListener { onClose?.invoke() }
        dataBinding.tvCloseExit.setOnClickListener { onCloseExit?.invoke() }
        dataBinding.tvLater.setOnClickListener { onLater?.invoke() }
    }

    companion object {
        fun newInstance() = RedPacketAllOpenDialog()
    }
}
