package com.obvadex.main.dialog

import androidx.databinding.ViewDataBinding
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R

/**
 * Exit reminder (layout main_exit_dialog_remind). Nothing shows it yet: the exit flow only keeps a
 * reference of this type.
 */
class RemindDialog : AbstractFragmentDialog<ViewDataBinding>() {

    override fun getLayoutId() = R.layout.main_exit_dialog_remind

    override fun initView() {
    }
}
