/*
 * On first creation it puts the unboxing fragment from the router into the container and prepares
 * the lottery result dialog. Back presses are handed to ExitInterceptUtils.
 */
package com.obvadex.main.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.obvadex.main.R
import com.obvadex.main.databinding.MainActivityMainBinding
import com.obvadex.main.dialog.DrawDialog
import com.obvadex.main.utils.ExitInterceptUtils
import lib.app.common.util.SwitchManager

/**
 * The launcher: the app's main screen, showing the unboxing page.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_main)
        // After recreation the fragment manager restores the fragment, so replacing it again would
        // swap in a fresh one. The draw dialog is likewise loaded only on first creation.
        if (savedInstanceState == null) {
            val unboxing = ARouter.getInstance().build("/unboxing/unboxing").navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(binding.mainContainer.id, unboxing).commit()
            loadDrawDialog()
        }
        // Registered enabled and tied to this activity's lifecycle, so it takes back presses while
        // the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = ExitInterceptUtils.onBackPressed(this@MainActivity)
        })
    }

    /** Once the server's switches are in, the latest lottery result dialog loads and shows itself if due. */
    private fun loadDrawDialog() {
        val drawDialog = DrawDialog()
        drawDialog.eventListener = object : DrawDialog.EventListener {
            override fun show() {
                // Showing after the state is saved would throw, so a result that arrives at that
                // point is not shown.
                if (!supportFragmentManager.isStateSaved) drawDialog.show(supportFragmentManager, "DrawDialog")
            }

            override fun dismiss() {
                // Dismissing only when attached, and allowing state loss, keeps a late dismiss
                // from throwing.
                if (drawDialog.isAdded) drawDialog.dismissAllowingStateLoss()
            }

            override fun switchPage() {
                ARouter.getInstance().build("/lottery/lottery").navigation()
            }
        }
        SwitchManager.getInstance().refresh { drawDialog.loadRecentLottery(this) }
    }
}
