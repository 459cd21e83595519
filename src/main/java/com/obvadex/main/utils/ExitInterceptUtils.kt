/*
 * Intercepts the back key on the home screen and either exits on a double press or runs a chain of
 * retention dialogs before leaving, depending on a fetched config and the user's state.
 * refreshExitConfig fills exitInterceptConfig and the cached "exit" goods, and these later decide
 * which dialogs appear and whether the winning dialog can be offered. onBackPressed sets
 * exitPending on the first intercepted press. Each dialog's handlers then close it, open another
 * dialog, navigate, or leave through exitApp or exitAppWithAds, and returnToHome clears
 * exitPending. All dialog references and flags live in this singleton, so every activity that
 * calls it shares them.
 */
package com.obvadex.main.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.sdk.listener.impl.SimpleInterstitialListener
import com.dn.sdk.listener.impl.SimpleRewardVideoListener
import com.obvadex.base.manager.AppManager
import com.obvadex.base.manager.AppStatusManager
import com.obvadex.common.ad.business.bean.JddAdConfigBean
import app.ad.sdk.AdManager
import app.ad.config.AdConfigManager
import com.obvadex.common.ad.business.monitor.FrequencyManager
import com.obvadex.main.dialog.ContinueLotteryDialog
import com.obvadex.main.dialog.ExitNotLoginDialog
import com.obvadex.main.dialog.ExitWinningDialog
import com.obvadex.main.dialog.NotLotteryDialog
import com.obvadex.main.dialog.OpenRedPacketDialog
import com.obvadex.main.dialog.RedPacketAllOpenDialog
import com.obvadex.main.dialog.RemindDialog
import com.obvadex.main.dialog.WinNotAllOpenDialog
import com.obvadex.main.entitys.resps.ExitInterceptConfig
import com.obvadex.main.ui.RpActivity
import com.obvadex.middle.bean.HighValueGoodsBean
import com.obvadex.middle.cache.GoodsCache
import com.obvadex.middle.config.SwitchConfig
import com.obvadex.middle.exit.ExitWinningHandler
import com.obvadex.network.NetworkClient
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.analysis.AnalysisEvent
import com.obvadex.utils.analysis.AnalysisUtils
import com.obvadex.utils.tools.SpUtils
import com.obvadex.utils.tools.UrlUtils
import com.obvadex.utils.tools.UserSession
import app.log.AppLogger

/**
 * Each dialog field holds the instance last created for its flow, so a repeated call can see that
 * it is still showing and return instead of stacking a duplicate; dismiss callbacks set the field
 * back to null.
 */
object ExitInterceptUtils {
    private var winningDialog: ExitWinningDialog? = null
    private var notLoginDialog: ExitNotLoginDialog? = null
    private var continueLotteryDialog: ContinueLotteryDialog? = null
    private var openRedPacketDialog: OpenRedPacketDialog? = null
    private var allRedPacketDialog: RedPacketAllOpenDialog? = null
    private var winNotAllOpenDialog: WinNotAllOpenDialog? = null
    var remindDialog: RemindDialog? = null
        private set
    /**
     * Set only when the "press again" toast is shown. Its initial 0 makes the first press's diff
     * the whole current time, so that press never counts as a second press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * True from the first intercepted back press until returnToHome or resetExitPending clears it.
     * While it is true, presses follow the double-press rule instead of reopening dialogs, and
     * exitApp's interstitial callbacks return home only when it is set.
     */
    private var exitPending = false
    /**
     * Starts with defaults so onBackPressed has a config before requestExitConfig answers; only a
     * non-null response replaces it, as a whole.
     */
    var exitInterceptConfig: ExitInterceptConfig = ExitInterceptConfig()

    fun getRecommendGoodsUrl(): String {
        return "https://lottery.xg.example/lottery/v1/recommend-goods-list"
    }


    /**
     * Both requests are asynchronous and independent, so neither result is ready when this
     * returns. A failure only logs, so the previous config and cached goods stay in effect.
     */
    fun refreshExitConfig() {
        requestExitConfig()
        requestRecommendGoods()
    }

    /** Caches the first goods of the recommend list as the "exit" goods; an empty list clears it. */
    private fun requestRecommendGoods() {
        NetworkClient.get(getRecommendGoodsUrl()).cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<HighValueGoodsBean>>() {
                override fun onSuccess(goods: List<HighValueGoodsBean>?) {
                    // A null response also reaches remove. Once the entry is gone, every Continue
                    // handler and the not-login dismiss skip the winning dialog.
                    goods?.firstOrNull()?.let { GoodsCache.put("exit", it) } ?: GoodsCache.remove("exit")
                }

                override fun onError(e: ApiException?) {
                    AppLogger.error(e, "")
                }
            })
    }

    private fun requestExitConfig() {
        // NO_CACHE makes each refresh go to the network rather than reuse a stored answer.
        val request = NetworkClient.get(UrlUtils.buildUrl("https://monetization.example/rule/v1/calculate/ddyb-interceptExitConfig-prod"))
        request.cacheMode(CacheMode.NO_CACHE)
        request.execute(object : SimpleCallBack<ExitInterceptConfig>() {
            override fun onSuccess(config: ExitInterceptConfig?) {
                // A null body keeps whatever config is current, either an earlier response or the
                // defaults.
                if (config != null) {
                    exitInterceptConfig = config
                }
            }

            override fun onError(e: ApiException?) {
               AppLogger.error(e, "")
            }
        })
    }

    /**
     * Example with intercept off: a press at t=5000 with lastBackPressTime 0 gives diff 5000, so
     * the toast shows and 5000 is stored; a press at t=6500 gives diff 1500 < 2000 and exits
     * through exitAppWithAds. With intercept on, the first press opens exactly one dialog instead.
     */
    fun onBackPressed(activity: AppCompatActivity) {
        val now = System.currentTimeMillis()
        val diff = now - lastBackPressTime

        if (!exitInterceptConfig.intercept) {
            if (diff < 2000) {
                exitAppWithAds(activity)
            } else {
                Toast.makeText(activity.application, "再按一次退出！", Toast.LENGTH_SHORT).show()
                // Only the toast branch moves the timestamp, so each window of 2000 ms is measured
                // from the last toast.
                lastBackPressTime = System.currentTimeMillis()
            }
            return
        }

        // exitPending stays true after a dialog is closed without exiting, so the next press lands
        // here rather than building a new dialog.
        if (exitPending) {
            // 等待态再次返回，两秒内再按一次则退出
            if (diff < 2000) {
                exitAppWithAds(activity)
            } else {
                Toast.makeText(activity.application, "再按一次退出！", Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            }
            return
        }

        // 首次返回，进入等待态
        exitPending = true

        // The checks run in a fixed order and open exactly one dialog. Example: logged in, lottery
        // done, count 12 and close_red_package_counts 0 gives RedPacketAllOpenDialog; the same
        // user with count 7 gets WinNotAllOpenDialog.
        if (!isLoggedIn()) {
            showExitNotLoginDialog(activity)
            return
        }

        if (isLotteryNotDone()) {
            showContinueLotteryDialog(activity)
            return
        }

        if (getRedPacketCount() >= 10) {
            if (hasClosedRedPacket()) {
                showOpenRedPacketDialog(activity)
            } else {
                showRedPacketAllOpenDialog(activity)
            }
        } else {
            showWinNotAllOpenDialog(activity)
        }
    }

    /**
     * This dialog is checked with isShowing and shown without a fragment manager. Its field is
     * cleared by ExitNotLoginListener, not by a dismiss listener.
     */
    private fun showExitNotLoginDialog(activity: AppCompatActivity) {
        if (notLoginDialog?.isShowing == true) return
        notLoginDialog = ExitNotLoginDialog.newInstance(activity)
        // The exit click goes through onNotLoginExit, which exits only if the user is still logged
        // out or no exit goods are cached. Otherwise the dismiss callback opens the winning
        // dialog.
        notLoginDialog!!.onExitClick = { onNotLoginExit(activity) }
        notLoginDialog!!.setOnFinishListener(ExitNotLoginListener(activity))
        notLoginDialog?.show()
    }

    private fun showContinueLotteryDialog(activity: AppCompatActivity) {
        if (continueLotteryDialog?.dialog?.isShowing == true) return

        val dialog = ContinueLotteryDialog.newInstance(exitInterceptConfig.continueLotteryConfig)
        dialog.setOnDismissListener {
            continueLotteryDialog = null
        }
        dialog.setOnContinueListener { onContinueLotteryContinue(activity, dialog) }
        dialog.setOnCloseExitListener { onContinueLotteryCloseExit(activity, dialog) }
        dialog.setOnCloseListener { onContinueLotteryClose(activity, dialog) }
        dialog.setOnLaterListener { onContinueLotteryLater(activity, dialog) }
        // The field is assigned before show, so a call racing this one sees the instance. If show
        // is skipped or throws, the dialog has no showing window, so the next call's guard lets a
        // new one be built.
        continueLotteryDialog = dialog
        // show is attempted only on a live activity, and any exception from it is dropped, so a
        // back press during teardown does not crash.
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                continueLotteryDialog?.show(activity.supportFragmentManager, ContinueLotteryDialog::class.java.simpleName)
            }
        } catch (e: Exception) {
        }
    }

    private fun showOpenRedPacketDialog(activity: AppCompatActivity) {
        if (openRedPacketDialog?.dialog?.isShowing == true) return

        // Unlike the continue-lottery flow, no activity-state check or catch surrounds show here
        // or in the next two show methods.
        val dialog = OpenRedPacketDialog.newInstance(exitInterceptConfig.openRedPacketConfig)
        dialog.setOnDismissListener {
            openRedPacketDialog = null
        }
        dialog.setOnReceiveListener { onOpenRedPacketReceive(dialog, activity) }
        dialog.setOnCloseListener { onOpenRedPacketClose(activity, dialog) }
        dialog.setOnCloseExitListener { onOpenRedPacketCloseExit(activity, dialog) }
        dialog.setOnLaterListener { onOpenRedPacketLater(activity, dialog) }
        openRedPacketDialog = dialog
        dialog.show(activity.supportFragmentManager, OpenRedPacketDialog::class.java.simpleName)
    }

    private fun showRedPacketAllOpenDialog(activity: AppCompatActivity) {
        if (allRedPacketDialog?.dialog?.isShowing == true) return
        val dialog = RedPacketAllOpenDialog.newInstance()
        dialog.setOnDismissListener {
            allRedPacketDialog = null
        }
        dialog.setOnContinueListener { onRedPacketAllContinue(activity, dialog) }
        dialog.setOnCloseListener { onRedPacketAllClose(activity, dialog) }
        dialog.setOnCloseExitListener { onRedPacketAllCloseExit(activity, dialog) }
        dialog.setOnLaterListener { onRedPacketAllLater(activity, dialog) }
        allRedPacketDialog = dialog
        dialog.show(activity.supportFragmentManager, RedPacketAllOpenDialog::class.java.simpleName)
    }

    private fun showWinNotAllOpenDialog(activity: AppCompatActivity) {
        if (winNotAllOpenDialog?.dialog?.isShowing == true) return
        val dialog = WinNotAllOpenDialog.newInstance()
        dialog.setOnDismissListener {
            winNotAllOpenDialog = null
        }
        dialog.setOnContinueListener { onWinNotAllContinue(activity, dialog) }
        dialog.setOnCloseListener { onWinNotAllClose(activity, dialog) }
        dialog.setOnCloseNextListener { onWinNotAllCloseNext(activity, dialog) }
        dialog.setOnLaterListener { onWinNotAllLater(activity, dialog) }
        winNotAllOpenDialog = dialog
        dialog.show(activity.supportFragmentManager, WinNotAllOpenDialog::class.java.simpleName)
    }

    /**
     * The type records which flow opened this dialog: 1 from the not-logged-in dismiss, 2 from
     * win-not-all-open, 3 from all-red-packets-open and 4 from continue-lottery. Only type 2 logs
     * events.
     */
    private fun showExitWinningDialog(activity: AppCompatActivity, type: Int) {
        // Several flows (types 1 to 4) can reach this dialog, and this guard keeps only one on
        // screen.
        if (winningDialog?.dialog?.isShowing == true) return
        val dialog = ExitWinningDialog.newInstance()
        dialog.setOnDismissListener {
            winningDialog = null
        }
        dialog.setOnContinueListener { onExitWinningContinue(type, activity, dialog) }
        dialog.setOnCloseListener { onExitWinningClose(type, activity, dialog) }
        dialog.setOnLaterListener { onExitWinningLater(type, activity, dialog) }
        winningDialog = dialog
        // The field stays set even when show is skipped. The guard tests isShowing, so a later
        // call can still build and show a new dialog.
        if (!activity.isFinishing && !activity.isDestroyed) {
            winningDialog?.show(activity.supportFragmentManager, NotLotteryDialog::class.java.simpleName)
        }

    }

    private fun onContinueLotteryContinue(activity: AppCompatActivity, dialog: ContinueLotteryDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Not_Lucky_Continue")
        // The winning dialog is offered only when exit goods are cached. Either way, this dialog
        // closes.
        val top = GoodsCache.get(HighValueGoodsBean::class.java, "exit")
        if (top != null) {
            showExitWinningDialog(activity, 4)
        }
        dialog.closeDialog()
    }

    /**
     * Logs the same event as the plain close, but also exits through exitApp.
     */
    private fun onContinueLotteryCloseExit(activity: AppCompatActivity, dialog: ContinueLotteryDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Not_Lucky_Close")
        dialog.closeDialog()
        exitApp(activity)
    }

    private fun onContinueLotteryClose(activity: AppCompatActivity, dialog: ContinueLotteryDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Not_Lucky_Close")
        dialog.closeDialog()
    }

    /**
     * "Later" leaves through the ad-counting path in exitAppWithAds rather than exitApp.
     */
    private fun onContinueLotteryLater(activity: AppCompatActivity, dialog: ContinueLotteryDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Not_Lucky_Later")
        dialog.closeDialog()
        exitAppWithAds(activity)
    }

    /**
     * The dialog closes before navigation, and the main screen opens at position 0.
     */
    private fun onOpenRedPacketReceive(dialog: OpenRedPacketDialog, activity: AppCompatActivity) {
        dialog.closeDialog()
        // This count check can fail, because onWinNotAllCloseNext opens this dialog when the count
        // is under 10. In that case the event is not logged.
        if (getRedPacketCount() >= 10) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Open_RedPacket_Receive")
        }
        ARouter.getInstance().build("/main/Main").withInt("position", 0).navigation()
    }

    private fun onOpenRedPacketClose(activity: AppCompatActivity, dialog: OpenRedPacketDialog) {//关闭不退出，点击关闭后退出才退出
        if (getRedPacketCount() >= 10) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Open_RedPacket_Close")
        }
        dialog.closeDialog()
    }

    private fun onOpenRedPacketCloseExit(activity: AppCompatActivity, dialog: OpenRedPacketDialog) {
        if (getRedPacketCount() >= 10) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Open_RedPacket_Close")
        }
        dialog.closeDialog()
        exitApp(activity)
    }

    private fun onOpenRedPacketLater(activity: AppCompatActivity, dialog: OpenRedPacketDialog) {
        if (getRedPacketCount() >= 10) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Open_RedPacket_Later")
        }
        dialog.closeDialog()
        exitAppWithAds(activity)
    }

    /**
     * Same shape as the continue-lottery handler, but the winning dialog is tagged type 3.
     */
    private fun onRedPacketAllContinue(activity: AppCompatActivity, dialog: RedPacketAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_All_RedPacket_Continue")
        val top = GoodsCache.get(HighValueGoodsBean::class.java, "exit")
        if (top != null) {
            showExitWinningDialog(activity, 3)
        }
        dialog.closeDialog()
    }

    private fun onRedPacketAllClose(activity: AppCompatActivity, dialog: RedPacketAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_All_RedPacket_Close")
        dialog.closeDialog()
    }

    /**
     * Of this dialog's handlers, only CloseExit and Later leave the app; plain Close keeps the
     * user in place with exitPending still set.
     */
    private fun onRedPacketAllCloseExit(activity: AppCompatActivity, dialog: RedPacketAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_All_RedPacket_Close")
        dialog.closeDialog()
        exitApp(activity)
    }

    private fun onRedPacketAllLater(activity: AppCompatActivity, dialog: RedPacketAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_All_RedPacket_Later")
        dialog.closeDialog()
        exitAppWithAds(activity)
    }

    /**
     * Type 2 is the only flow whose winning-dialog actions log events.
     */
    private fun onWinNotAllContinue(activity: AppCompatActivity, dialog: WinNotAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Continue")
        val top = GoodsCache.get(HighValueGoodsBean::class.java, "exit")
        if (top != null) {
            showExitWinningDialog(activity, 2)
        }
        dialog.closeDialog()
    }

    private fun onWinNotAllClose(activity: AppCompatActivity, dialog: WinNotAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Close")
        dialog.closeDialog()
    }

    /**
     * Instead of exiting, this opens the next dialog using the same hasClosedRedPacket rule as
     * onBackPressed, but without the count check of 10.
     */
    private fun onWinNotAllCloseNext(activity: AppCompatActivity, dialog: WinNotAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Close")
        dialog.closeDialog()
        if (hasClosedRedPacket()) {
            showOpenRedPacketDialog(activity)
        } else {
            showRedPacketAllOpenDialog(activity)
        }
    }

    private fun onWinNotAllLater(activity: AppCompatActivity, dialog: WinNotAllOpenDialog) {
        AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_later")
        dialog.closeDialog()
        exitAppWithAds(activity)
    }

    /**
     * All three winning-dialog handlers call ExitWinningHandler.onAction before closing. Continue
     * then opens the lottery page with the shown goods' id and the start_lottery switch.
     */
    private fun onExitWinningContinue(type: Int, activity: AppCompatActivity, dialog: ExitWinningDialog) {
        if (type == 2) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Continue_Receive")
        }
        ExitWinningHandler.onAction()
        ARouter.getInstance().build("/lottery/lottery")
            .withString("goods_id", dialog.getGoodsInfo()!!.goodsId)
            .withBoolean("start_lottery", SwitchConfig.getInstance().isStartLottery())
            .navigation()
        dialog.closeDialog()
    }

    /**
     * Close leaves through exitApp. Later only closes, leaving exitPending set, so the next back
     * press follows the double-press rule.
     */
    private fun onExitWinningClose(type: Int, activity: AppCompatActivity, dialog: ExitWinningDialog) {
        if (type == 2) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Continue_Close")
        }
        ExitWinningHandler.onAction()
        dialog.closeDialog()
        exitApp(activity)
    }

    private fun onExitWinningLater(type: Int, activity: AppCompatActivity, dialog: ExitWinningDialog) {
        if (type == 2) {
            AnalysisUtils.onEvent(activity, "But_Home_Exit_Lucky_Not_Meet_Continue_Later")
        }
        ExitWinningHandler.onAction()
        dialog.closeDialog()
    }

    /**
     * Any pending inner ad flag on RpActivity is cleared before the interstitial is requested.
     * When the interstitial ends, an exit the back press started (exitPending) returns home;
     * other callers only show the interstitial.
     */
    @JvmStatic
    fun exitApp(activity: Activity) {
        if (RpActivity.isShowInnerAd) {
            RpActivity.isShowInnerAd = false
        }
        // Closing the ad and failing to load it lead to the same result, so the exit does not
        // depend on the ad working.
        AdManager.showInterstitialAd(activity, object : SimpleInterstitialListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                // Outside the back-press flow exitPending is false, so the interstitial shows and
                // the user stays where they are.
                if (exitPending) returnToHome(activity)
            }

            override fun onAdError(code: Int, message: String?) {
                super.onAdError(code, message)
                if (exitPending) returnToHome(activity)
            }
        })
    }

    /**
     * Unlike exitApp, this always ends in returnToHome, whether or not exitPending is set.
     * Example: with notLotteryExitAppTimes 3 and a count of 3, the count resets and an ad shows
     * (type 1 interstitial, anything else reward video), then home; with a count of 2, home right
     * away.
     */
    @JvmStatic
    fun exitAppWithAds(activity: AppCompatActivity) {
        FrequencyManager.resetSession()
        // The decision runs inside the load callback, so nothing happens until the ad config is
        // available.
        AdConfigManager.loadConfig {
            val adConfig = AdConfigManager.getJddAdConfig()
            val exitAppLotteryCount = FrequencyManager.getNotLotteryExitCount()
            if (exitAppLotteryCount >= adConfig.notLotteryExitAppTimes){
                FrequencyManager.resetNotLotteryExitCount()
                if (adConfig.notLotteryExitAppAdType == 1) {
                    AdManager.showInterstitialAd(activity, ExitAppInterstitialListener(activity))
                } else {
                    AdManager.showRewardVideoAd(activity, ExitAppRewardVideoListener(activity))
                }
            } else {
                returnToHome(activity)
            }
        }

    }

    /**
     * The HOME intent brings the launcher forward without finishing the app's activities. Clearing
     * exitPending makes the next back press start the dialog flow again.
     */
    private fun returnToHome(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addCategory(Intent.CATEGORY_HOME)
            }
            activity.startActivity(intent)
            resetExitPending()
        } catch (e: Exception) {
            // 无法回到桌面时直接结束应用
            resetExitPending()
            AppStatusManager.getInstance().setAppStatus(-1)
            AnalysisUtils.logEvent(activity, AnalysisEvent.EXIT_APP)
            AppManager.getInstance().finishAllActivity()
            activity.finish()
        }
    }

    /**
     * If the user logged in while this dialog was open and exit goods are cached, nothing happens
     * here; ExitNotLoginListener.onDismiss shows the winning dialog instead.
     */
    private fun onNotLoginExit(activity: AppCompatActivity) {
        val top = GoodsCache.get(HighValueGoodsBean::class.java, "exit")
        if (!isLoggedIn() || top == null) {
            exitApp(activity)
        }
    }

    /**
     * Public so that code outside this object can end the pending state, for example when the user
     * leaves the screen by another route.
     */
    @JvmStatic
    fun resetExitPending() {
        exitPending = false
    }

    private fun isLotteryNotDone(): Boolean {
        return !FrequencyManager.isLotteryDone()
    }

    private fun hasClosedRedPacket(): Boolean {
        // Reads the stored counter with a default of 0; any positive value means at least one red
        // packet was closed.
        return SpUtils.getInt("close_red_package_counts", 0) > 0
    }

    private fun isLoggedIn(): Boolean {
        return UserSession.isLoggedIn()
    }

    private fun getRedPacketCount(): Int {
        return FrequencyManager.getRedPacketCount()
    }

    /**
     * 退出提示登录列表对话框，用户关闭后执行操作类
     */
    private class ExitNotLoginListener(private val activity: AppCompatActivity) : ExitNotLoginDialog.OnFinishListener {
        /**
         * Clears the reference only; no follow-up dialog runs on this path.
         */
        override fun onFinish() {
            notLoginDialog = null
        }

        /**
         * The login state is read again at dismiss time, so a user who logged in inside the dialog
         * goes on to the type 1 winning dialog when goods are cached.
         */
        override fun onDismiss() {
            notLoginDialog = null
            if (UserSession.isLoggedIn() && GoodsCache.get(HighValueGoodsBean::class.java, "exit") != null) {
                showExitWinningDialog(activity, 1)
            }
        }
    }

    /**
     * 奖励视频广告监听器
     */
    private class ExitAppRewardVideoListener(val activity: AppCompatActivity) : SimpleRewardVideoListener() {

        /**
         * Both callbacks go home, so the exit completes even when the reward video fails.
         */
        override fun onAdClose() {
            super.onAdClose()
            returnToHome(activity)
        }

        override fun onAdError(code: Int, message: String?) {
            super.onAdError(code, message)
            returnToHome(activity)
        }
    }

    /**
     * 插屏监听器
     */
    private class ExitAppInterstitialListener(val activity: AppCompatActivity) : SimpleInterstitialListener() {
        /**
         * Same as the reward listener: a closed or failed interstitial goes home without checking
         * exitPending.
         */
        override fun onAdClosed() {
            super.onAdClosed()
            returnToHome(activity)
        }

        override fun onAdError(code: Int, message: String?) {
            super.onAdError(code, message)
            returnToHome(activity)
        }
    }

    /**
     * 奖励视频广告监听器类
     */
    private class NotLotteryRewardVideoListener(val bean: JddAdConfigBean, val activity: AppCompatActivity) : SimpleRewardVideoListener() {
        /**
         * When notLotteryExitAppDialogAdMutex is set, this ad is the only one and the app goes
         * home. Otherwise it continues into exitAppWithAds, which may show a second ad if the
         * counter has reached its limit.
         */
        override fun onAdClose() {
            super.onAdClose()
            if (bean.notLotteryExitAppDialogAdMutex) {
                ExitInterceptUtils.returnToHome(activity)
            } else {
                ExitInterceptUtils.exitAppWithAds(activity)
            }
        }

        override fun onAdError(code: Int, message: String?) {
            super.onAdError(code, message)
            if (bean.notLotteryExitAppDialogAdMutex) {
                ExitInterceptUtils.returnToHome(activity)
            } else {
                ExitInterceptUtils.exitAppWithAds(activity)
            }
        }
    }

    /**
     * 插屏广告监听器类
     */
    private class NotLotteryInterstitialListener(val bean: JddAdConfigBean, val activity: AppCompatActivity) : SimpleInterstitialListener() {
        /**
         * Mirrors NotLotteryRewardVideoListener for interstitials; the mutex flag is read from the
         * config captured when the task ran.
         */
        override fun onAdClosed() {
            super.onAdClosed()
            if (bean.notLotteryExitAppDialogAdMutex) {
                ExitInterceptUtils.returnToHome(activity)
            } else {
                ExitInterceptUtils.exitAppWithAds(activity)
            }
        }

        override fun onAdError(code: Int, message: String?) {
            super.onAdError(code, message)
            if (bean.notLotteryExitAppDialogAdMutex) {
                ExitInterceptUtils.returnToHome(activity)
            } else {
                ExitInterceptUtils.exitAppWithAds(activity)
            }
        }
    }

    /**
     * 未抽奖退出时按广告配置展示广告的任务类
     */
    class NotLotteryExitTask(private val activity: AppCompatActivity) : () -> Unit {
        /**
         * Implements a no-argument function type, so it can be passed wherever a () -> Unit
         * callback is expected. The ad config is read when the task runs: if the dialog ad is
         * enabled it shows an interstitial for type 1 or a reward video otherwise, and if disabled
         * it goes straight to exitAppWithAds.
         */
        override fun invoke() {
            val bean = AdConfigManager.getJddAdConfig()
            if (bean.notLotteryExitAppDialogAdEnable) {
                if (bean.notLotteryExitAppDialogAdType == 1) {
                    AdManager.showInterstitialAd(activity, NotLotteryInterstitialListener(bean, activity))
                } else {
                    AdManager.showRewardVideoAd(activity, NotLotteryRewardVideoListener(bean, activity))
                }
            } else {
                ExitInterceptUtils.exitAppWithAds(activity)
            }

        }
    }

}
