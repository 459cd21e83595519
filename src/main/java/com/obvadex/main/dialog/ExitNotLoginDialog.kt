package com.obvadex.main.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.login.LoginRouter
import com.obvadex.main.R
import com.obvadex.main.databinding.MainInterceptDialogLayoutBinding

/**
 * Exit prompt for a signed-out user: sign in, or leave. Signing in starts the sign-in flow and
 * reports the prompt finished; leaving calls [onExitClick]. Both close the prompt, which reports
 * its dismissal.
 */
class ExitNotLoginDialog(context: Context) :
    BaseDialog<MainInterceptDialogLayoutBinding>(context, R.style.BaseDialogTheme) {

    var onExitClick: (() -> Unit)? = null
    private var onFinishListener: OnFinishListener? = null

    fun setOnFinishListener(listener: OnFinishListener) {
        onFinishListener = listener
    }

    override fun getLayoutId() = R.layout.main_intercept_dialog_layout

    override fun getWidthRatio() = 0.85f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener { onFinishListener?.onDismiss() }
        binding.tvLogin.setOnClickListener {
            LoginRouter.routeLogin()
            onFinishListener?.onFinish()
            dismiss()
        }
        binding.tvQuit.setOnClickListener {
            onExitClick?.invoke()
            dismiss()
        }
    }

    interface OnFinishListener {
        fun onFinish()

        fun onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: AppCompatActivity) = ExitNotLoginDialog(activity)
    }
}
