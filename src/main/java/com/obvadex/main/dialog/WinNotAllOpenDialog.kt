package com.obvadex.main.dialog

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogRedPacketNotAllOpenBinding

/**
 * Exit prompt for a user who won but has red packets left: continue, close, close and go on to the
 * red packets, or later. Each button only calls its listener; the caller decides and closes.
 */
class WinNotAllOpenDialog : AbstractFragmentDialog<MainExitDialogRedPacketNotAllOpenBinding>() {
    private var onContinue: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onCloseNext: (() -> Unit)? = null
    private var onLater: (() -> Unit)? = null

    fun setOnContinueListener(listener: () -> Unit) {
        onContinue = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnCloseNextListener(listener: () -> Unit) {
        onCloseNext = listener
    }

    fun setOnLaterListener(listener: () -> Unit) {
        onLater = listener
    }

    override fun getLayoutId() = R.layout.main_exit_dialog_red_packet_not_all_open

    override fun initView() {
        dataBinding.tvContinue.setOnClickListener { onContinue?.invoke() }
        dataBinding.tvClose.setOnClickListener { onClose?.invoke() }
        dataBinding.tvCloseNext.setOnClickListener { onCloseNext?.invoke() }
        dataBinding.tvLater.setOnClickListener { onLater?.invoke() }
    }

    companion object {
        fun newInstance() = WinNotAllOpenDialog()
    }
}
