/*
 * Checks a remote switch and fetches the user's recent lottery result. It asks its owner to show
 * the dialog only when the user joined and the server time is 9:58 or later; otherwise it asks the
 * owner to dismiss it. loadRecentLottery must succeed and store data before initView binds it,
 * because data is lateinit. The owner receives show, dismiss and switchPage through eventListener,
 * and dismissDialog closes the dialog itself when no listener is set.
 */
package com.obvadex.main.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.bean.RecentLotteryInfoBean
import com.obvadex.main.databinding.DrawDialogLayoutBinding
import com.obvadex.main.utils.ExitInterceptUtils
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.exception.ApiException
import com.vmadalin.easypermissions.EasyPermissions

import app.log.AppLogger

import lib.app.common.util.SwitchManager
import lib.app.net.HttpClient
import com.obvadex.network.callback.SimpleCallBack as SimpleCallback
import lib.app.view.anim.AnimationUtil

import java.util.Calendar

class DrawDialog(
)
    : AbstractFragmentDialog<DrawDialogLayoutBinding>(), EasyPermissions.PermissionCallbacks  {

    private var baseUrl = "https://api.example/lottery/"

    /**
     * Recent-lottery endpoint, built from baseUrl.
     */
    private var recentLotteryUrl = baseUrl + "v1/recent-lottery"
    /**
     * Assigned only in the success branch that calls show; reading it before that throws.
     */
    private lateinit var data: RecentLotteryInfoBean

    interface EventListener {
        fun dismiss();
        fun show();
        fun switchPage();
    }

    /**
     * Every outcome ends in either show or dismissDialog: switch off, request error, null bean,
     * not joined, no listener, too early, or an unparsable timestamp.
     */
    fun loadRecentLottery(context: Context){
        if (SwitchManager.getInstance().isOpen("draw_dialog_key")) {
            // Requests today's result (days 0) without cache, and registers the request through
            // addDisposable.
            val request = HttpClient.get<RecentLotteryInfoBean>(recentLotteryUrl);
            addDisposable(request.cacheMode(CacheMode.NO_CACHE)
                .params("days", "0")
                .execute(object : SimpleCallback<RecentLotteryInfoBean>() {

                    override fun onSuccess(bean: RecentLotteryInfoBean?) {

                        if (eventListener!=null && bean!=null && bean.joined){
                            val nowSeconds: String? = "" + bean.now
                            try{
                                // bean.now is in seconds, so it is scaled to milliseconds; hour
                                // and minute come from the device's default time zone.
                                val now = nowSeconds?.toLong()!! * 1000
                                var calendar = Calendar.getInstance()
                                calendar.setTimeInMillis(now)
                                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                                val minute = calendar.get(Calendar.MINUTE)
                                // The lottery result is only shown from 9:58 on
                                if (hour>9||(hour>=9 && minute>=58)){
                                    // For example, 9:58 and 10:00 store the result and show it,
                                    // while 9:57 dismisses.
                                    data = bean
                                    eventListener!!.show();
                                }else{
                                    dismissDialog()
                                }
                            } catch (e: Exception) {
                                // An unparsable timestamp is logged and handled like a too-early
                                // time.
                                AppLogger.log("" + e.message)
                                dismissDialog()
                            }
                        }else{
                            dismissDialog()
                        }
                    }

                    override fun onError(e: ApiException?) {
                        dismissDialog()
                        AppLogger.log("" + e)
                    }
                }))
        } else {
            dismissDialog()
        }
    }

    var eventListener: EventListener? = null

    override fun getLayoutId(): Int = R.layout.draw_dialog_layout

    override fun isCancelable(): Boolean = true

    override fun initView() {
        dataBinding.ivClose.setOnClickListener { view -> onCloseClick(view) }
        dataBinding.checkButton.setOnClickListener { view -> onCheckClick(view) }
        dataBinding.light.startAnimation(AnimationUtil.rotate(50000))
        // Binds the stored result, so show must have followed a successful load.
        dataBinding.lotteryInfo = data
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Lets the owner close the dialog when a listener is set; without one the dialog dismisses
     * itself.
     */
    private fun dismissDialog(){
        if (eventListener != null) {
            eventListener!!.dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * Closing also exits the app through ExitInterceptUtils when an activity is attached.
     */
    private fun onCloseClick(view: View) {
        dismissDialog()
        if (activity != null) {
            if (activity is Activity){
                ExitInterceptUtils.exitApp(requireActivity())
            }
        }
    }

    /**
     * Asks the owner to switch page, then dismisses directly rather than through the listener.
     */
    private fun onCheckClick(view: View){
        if (eventListener != null) {
            eventListener!!.switchPage()
        }
        dismiss()
    }

    /**
     * Both permission callbacks are empty.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }
}
