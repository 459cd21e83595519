package com.obvadex.main.dialog

import android.view.View
import androidx.databinding.ViewDataBinding
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog

/**
 * Base of the exit prompts: each of the [buttons] (view ids) only calls the listener set for it;
 * the caller decides and closes.
 */
abstract class ExitPromptDialog<T : ViewDataBinding>(private vararg val buttons: Int) : AbstractFragmentDialog<T>() {
    private val listeners = HashMap<Int, () -> Unit>()

    protected fun setListener(button: Int, listener: () -> Unit) {
        listeners[button] = listener
    }

    override fun initView() {
        for (button in buttons) {
            dataBinding.root.findViewById<View>(button).setOnClickListener { listeners[button]?.invoke() }
        }
    }
}
