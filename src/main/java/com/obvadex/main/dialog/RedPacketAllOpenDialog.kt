package com.obvadex.main.dialog

import com.obvadex.main.R
import com.obvadex.main.databinding.MainExitDialogRedPacketAllOpenBinding

/**
 * Exit prompt for a user who has opened all red packets: continue, close, close and leave, or
 * later.
 */
class RedPacketAllOpenDialog : ExitPromptDialog<MainExitDialogRedPacketAllOpenBinding>(
    R.id.tv_continue, R.id.tv_close, R.id.tv_close_exit, R.id.tv_later
) {
    fun setOnContinueListener(listener: () -> Unit) = setListener(R.id.tv_continue, listener)

    fun setOnCloseListener(listener: () -> Unit) = setListener(R.id.tv_close, listener)

    fun setOnCloseExitListener(listener: () -> Unit) = setListener(R.id.tv_close_exit, listener)

    fun setOnLaterListener(listener: () -> Unit) = setListener(R.id.tv_later, listener)

    override fun getLayoutId() = R.layout.main_exit_dialog_red_packet_all_open

    companion object {
        fun newInstance() = RedPacketAllOpenDialog()
    }
}
