/*
 * Shows a full-screen dialog with a five-second progress bar while a splash ad is configured,
 * preloaded and shown, and closes the dialog when the ads finish or fail. initView loads the ad
 * config into adEnabled, doubleSplashOpen and fullScreenSplash. onResume starts the progress
 * animator, and its end calls showPreloadSplashAd. The first splash comes from splashPreloadAd, or
 * from a direct load when that is missing or failed. With double splash on, the first ad's
 * exposure preloads secondPreloadAd and its dismissal shows it. The listeners coordinate only
 * through these fields, and onDismiss rebinds ActivityMonitor and posts HotStartEvent(false).
 */
package com.obvadex.main.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obvadex.base.manager.AppManager
import app.ad.config.AdConfigManager
import app.ad.sdk.AdManager
import com.dn.events.ad.HotStartEvent
import com.dn.sdk.bean.PreloadAdState
import com.dn.sdk.bean.preload.PreloadAd
import com.dn.sdk.listener.impl.SimpleSplashListener
import com.obvadex.common.ad.business.loader.IPreloadAdListener
import com.obvadex.common.contract.LoginHelp
import com.obvadex.main.R
import com.obvadex.main.databinding.MainDialogHotStartBinding
import lib.app.monitor.state.ActivityMonitor
import app.common.display.DisplayUtils
import lib.ui.statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import android.content.DialogInterface

/**
 * Implements OnKeyListener so the dialog itself can consume the back key in onKey.
 */
class HotStartDialog : DialogFragment() , DialogInterface.OnKeyListener {
    companion object {
        /**
         * Attaches an empty arguments Bundle; the class reads no argument from it.
         */
        fun newInstance() : HotStartDialog {
            val args = Bundle()
            val fragment = HotStartDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; the config callback, the ad loaders and the animator listeners all read
     * it, so none of them may run before the view is created.
     */
    lateinit var mDataBinding: MainDialogHotStartBinding
    /**
     * 广告开关
     */
    var adEnabled = false

    /**
     * 双开屏开关
     */
    var doubleSplashOpen = false

    /**
     * 是否全屏开屏样式
     */
    var fullScreenSplash = true

    /**
     * 开屏预加载广告
     */
    var splashPreloadAd: PreloadAd? = null

    /**
     * 第二开屏预加载广告
     */
    var secondPreloadAd: PreloadAd? = null

    /**
     * 广告是否展示
     */
    var adShown = false

    /**
     * 进度条动画
     */

    var progressAnimator: ValueAnimator? = null

    /**
     * Sets up the status bar, then waits for the ad config to pick the splash style and decide
     * whether to preload, show at once or close.
     */
    private fun initView() {
        StatusBarHelper.with(this).apply {
            setLightMode(true)
            transparentStatusBar()
            fitsSystemWindows(false)
            init()
        }
        // The callback can arrive before onResume, when progressAnimator is still null. Then null
        // == false is false, so the preload branch below is taken rather than an immediate show.
        AdConfigManager.loadConfig {
            val adConfig = AdConfigManager.getJddAdConfig()
            adEnabled = adConfig.hotStartAdEnable
            // Double splash needs both the config flag and a passing register-time check against
            // hotStartDoubleSplash.
            doubleSplashOpen = adConfig.hotStartDoubleSplashOpen
                && LoginHelp.getInstance().checkUserRegisterTime(adConfig.hotStartDoubleSplash)
            // A style of 1 means half-screen; every other value keeps the full-screen splash.
            fullScreenSplash = adConfig.hotStartSplashStyle != 1
            // The cast holds only while adFllContainer sits in a ConstraintLayout; the half-screen
            // style leaves 96dp of the dialog below the ad.
            val layoutParams = mDataBinding.adFllContainer.layoutParams as ConstraintLayout.LayoutParams
            if (fullScreenSplash) {
                layoutParams.bottomMargin = 0
            } else {
                layoutParams.bottomMargin = DisplayUtils.dp2px(96f)
            }
            // With ads on, the splash preloads while the progress runs and shows at its end; a config
            // that comes after the progress ended shows the splash at once. With ads off the dialog
            // closes.
            if (!adEnabled) dismissAllowingStateLoss()
            else if (progressAnimator?.isRunning == false) showPreloadSplashAd()
            else loadPreloadSplashAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.BaseDialogTheme_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; DialogFragment places the returned root in its
        // dialog.
        mDataBinding = MainDialogHotStartBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the monitor, then binds the current top activity if AppManager has one.
        ActivityMonitor.reset()
        if (AppManager.getInstance() != null && AppManager.getInstance().topActivity != null) {
            ActivityMonitor.bind(
                AppManager.getInstance()
                    .topActivity
            )
        }
        // Posted on every dismissal, whatever path closed the dialog.
        EventBus.getDefault().post(HotStartEvent(false))
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the bar from 0, and the start cancels any run still in progress.
        startProgressAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Registered after initView so the back key is consumed for the dialog's whole life.
        dialog?.setOnKeyListener (this)
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        // Used when no usable preload exists. Its dismissal chains into a second splash only when
        // doubleSplashOpen is set.
        val simpleSplashListener: SimpleSplashListener = object : SimpleSplashListener() {
            override fun onAdDismiss() {
                super.onAdDismiss()
                if (doubleSplashOpen) {
                    loadSplashAdDismissOnEnd()
                } else {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                // Any load or show error closes the dialog without trying the second splash.
                dismissAllowingStateLoss()
            }
        }
        if (fullScreenSplash) {
            AdManager.loadSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                simpleSplashListener
            )
        } else {
            AdManager.loadHalfScreenSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                simpleSplashListener
            )
        }
    }

    /**
     * 加载开屏广告并在关闭后dismiss
     */
    private fun loadSplashAdDismissOnEnd() {
        // Last splash in the chain: both dismissal and error close the dialog.
        val simpleSplashListener: SimpleSplashListener = object : SimpleSplashListener() {
            override fun onAdDismiss() {
                super.onAdDismiss()
                dismissAllowingStateLoss()
            }

            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                dismissAllowingStateLoss()
            }
        }
        if (fullScreenSplash) {
            AdManager.loadSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                simpleSplashListener
            )
        } else {
            AdManager.loadHalfScreenSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                simpleSplashListener
            )
        }
    }

    /**
     * 预加载开屏广告
     */
    private fun loadPreloadSplashAd() {
        // Stores the preloaded ad so showPreloadSplashAd can show it when the progress ends.
        val preloadAdListener: IPreloadAdListener = object : IPreloadAdListener {
            override fun onPreloadAd(preloadAd: PreloadAd) {
                splashPreloadAd = preloadAd
            }
        }
        val simpleSplashListener: SimpleSplashListener = object : SimpleSplashListener() {
            override fun onAdDismiss() {
                super.onAdDismiss()
                // With double splash on, closing is left to the second ad's listeners.
                if (!doubleSplashOpen) {
                    dismissAllowingStateLoss()
                } else {
                    showSecondPreloadAd()
                }
            }

            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                // Clearing the preload makes a later showPreloadSplashAd fall back to a direct
                // load. The dialog closes here only if the ad was already shown; otherwise the
                // progress end still tries again.
                splashPreloadAd = null
                if (adShown) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAdExposure() {
                super.onAdExposure()
                // The second ad is preloaded once the first is exposed, so it is ready when the
                // first is dismissed.
                if (doubleSplashOpen) {
                    loadSecondPreloadSplashAd()
                }
            }
        }
        if (fullScreenSplash) {
            AdManager.preloadSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                preloadAdListener,
                simpleSplashListener
            )
        } else {
            AdManager.preloadHalfScreenSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                preloadAdListener,
                simpleSplashListener
            )
        }
    }

    /**
     * 加载第二开屏预加载广告
     */
    private fun loadSecondPreloadSplashAd() {
        val preloadAdListener: IPreloadAdListener = object : IPreloadAdListener {
            override fun onPreloadAd(preloadAd: PreloadAd) {
                // Kept for showSecondPreloadAd, which shows it when the first ad is dismissed.
                secondPreloadAd = preloadAd
            }
        }
        val simpleSplashListener: SimpleSplashListener = object : SimpleSplashListener() {
            override fun onAdDismiss() {
                super.onAdDismiss()
                dismissAllowingStateLoss()
            }

            override fun onAdError(code: Int, message: String) {
                super.onAdError(code, message)
                // Clearing it makes showSecondPreloadAd fall back to loadSplashAdDismissOnEnd.
                secondPreloadAd = null
            }

            override fun onAdShow() {
                super.onAdShow()
            }
        }
        if (fullScreenSplash) {
            AdManager.preloadSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                preloadAdListener,
                simpleSplashListener
            )
        } else {
            AdManager.preloadHalfScreenSplashAd(
                requireActivity(),
                mDataBinding.adFllContainer,
                preloadAdListener,
                simpleSplashListener
            )
        }
    }

    /**
     * 显示开屏预加载广告
     */
    private fun showPreloadSplashAd() {
        // A null or failed preload, for example one cleared by onAdError, falls back to a direct
        // load.
        if (splashPreloadAd == null || splashPreloadAd!!.loadState == PreloadAdState.Error) {
            loadSplashAd()
        } else {
            splashPreloadAd!!.showAd()
            // Set only on the preloaded path. It stops the progress end from showing again and
            // lets a later preload error close the dialog.
            adShown = true
        }
    }

    /**
     * 显示第二开屏预加载广告
     */
    private fun showSecondPreloadAd() {
        if (secondPreloadAd == null || secondPreloadAd!!.loadState == PreloadAdState.Error) {
            // A missing or failed second preload is replaced by a fresh load that closes the
            // dialog when it ends.
            loadSplashAdDismissOnEnd()
        } else {
            secondPreloadAd!!.showAd()
        }
    }

    /**
     * Adds the dialog through a transaction committed with state loss allowed, so it can be shown
     * after the host saved its state.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's private show state through reflection before committing.
        try {
            // Each field is set in its own try, so a missing field only prints a trace and skips
            // to the next step; the commit below still runs.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 开始启动动画
     */
    private fun startProgressAnimation() {
        // Cancelling calls the old run's end listener, which shows nothing unless that run had
        // already reached 100.
        progressAnimator?.cancel()

        // Runs from 0 to 100, and each frame copies the value into pbProgress through
        // updateProgress.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animator ->
                updateProgress(animator)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mDataBinding.pbProgress.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    mDataBinding.pbProgress.visibility = View.INVISIBLE
                    // Only a run that reached 100 shows the splash (cancel ends a run too).
                    if (adEnabled && !adShown && mDataBinding.pbProgress.progress == 100) {
                        showPreloadSplashAd()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    mDataBinding.pbProgress.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // A full run takes 5000 ms.
            duration = 5000
            start()
        }


    }


    /**
     * 动画更新监听回调函数
     */
    private fun updateProgress(animator: ValueAnimator) {
        // The animator was built with ofInt, so animatedValue is always an Int here.
        mDataBinding.pbProgress.progress  = animator.animatedValue as Int

    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?):Boolean {

        // Returning true consumes back, so it cannot close the dialog; every other key is left to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键的操作
            return true
        } else {
            return false
        }
    }
}
