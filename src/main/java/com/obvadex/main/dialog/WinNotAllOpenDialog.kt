package com.obvadex.main.dialog

import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogRedPacketNotAllOpenBinding

/**
 * Exit prompt for a user who won but has red packets left: continue, close, close and go on to the
 * red packets, or later.
 */
class WinNotAllOpenDialog : ExitPromptDialog<MainExitDialogRedPacketNotAllOpenBinding>(
    R.id.tv_continue, R.id.tv_close, R.id.tv_close_next, R.id.tv_later
) {
    fun setOnContinueListener(listener: () -> Unit) = setListener(R.id.tv_continue, listener)

    fun setOnCloseListener(listener: () -> Unit) = setListener(R.id.tv_close, listener)

    fun setOnCloseNextListener(listener: () -> Unit) = setListener(R.id.tv_close_next, listener)

    fun setOnLaterListener(listener: () -> Unit) = setListener(R.id.tv_later, listener)

    override fun getLayoutId() = R.layout.main_exit_dialog_red_packet_not_all_open

    companion object {
        fun newInstance() = WinNotAllOpenDialog()
    }
}
