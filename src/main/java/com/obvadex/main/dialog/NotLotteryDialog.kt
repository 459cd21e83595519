package com.obvadex.main.dialog

import androidx.databinding.ViewDataBinding
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R

/**
 * Exit prompt for a user who hasn't taken part in a lottery (layout main_exit_dialog_not_lottery).
 * Nothing shows it yet; the exit flow uses its name as the tag of the winning dialog.
 */
class NotLotteryDialog : AbstractFragmentDialog<ViewDataBinding>() {

    override fun getLayoutId() = R.layout.main_exit_dialog_not_lottery

    override fun initView() {
    }
}
