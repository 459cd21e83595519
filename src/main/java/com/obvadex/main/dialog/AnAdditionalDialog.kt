/*
 * Shows a reward dialog that animates the extra coins rising into the balance and runs a
 * per-second countdown. The reward is claimed when the user taps the get button or when the
 * countdown reaches zero. initView starts both the countdown, through handler and
 * countdownRunnable, and the animation, and it pauses background music. The dismiss paths resume
 * the music. The dismiss listener clears pending handler work and notifies eventListener, so no
 * countdown step runs after the dialog closes. Which endpoint claims the reward depends on type.
 */
package com.obvadex.main.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.main.R
import com.obvadex.main.databinding.AnAdditionalDialogLayoutBinding
import com.obvadex.middle.bean.RestIdBean
import com.obvadex.middle.bean.front.DoubleRedPacketBean
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.exception.ApiException
import com.vmadalin.easypermissions.EasyPermissions

import lib.app.base.util.ToastUtil
import lib.app.common.util.BackgroundMusicManager
import lib.app.net.HttpClient
import com.obvadex.network.callback.SimpleCallBack as SimpleCallback

import org.json.JSONObject

/**
 * <p>描述：领取双倍奖励</p>
 */
class AnAdditionalDialog(
    var type: Int, var restId: String = "", var preId: String = "",
    var coins: Float = 0f, var addCoins: Float = 0f,
    var countdown: Int = 0
)
    :
    AbstractFragmentDialog<AnAdditionalDialogLayoutBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Main-looper handler that drives the countdown; all of its pending callbacks are cleared when
     * the dialog is dismissed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created in initView and reposted by tick itself, so only one countdown step is pending at a
     * time.
     */
    private var countdownRunnable: Runnable? = null

    /**
     * Notified from the dismiss listener, whichever path closed the dialog.
     */
    interface EventListener {
        fun dismiss()
    }

    var eventListener: EventListener? = null

    override fun getLayoutId(): Int = R.layout.an_additional_dialog_layout

    override fun isCancelable(): Boolean = true

    // Counts down once per second and claims the reward automatically when it reaches zero
    private fun tick() {
        // Decrements before displaying, so with countdown 3 the immediate first tick shows 2s and
        // the next shows 1s. The third tick, two seconds in, reaches 0 and claims. A starting
        // value of 0 or less claims and closes on the first tick.
        countdown--
        dataBinding.mainDoubleGetTv.text = "(${countdown}s)"
        if (countdown > 0) {
            handler.postDelayed(countdownRunnable!!, 1000)
        } else {
            requestReward()
            dismiss()
        }
    }

    @SuppressLint("ObjectAnimatorBinding", "SetTextI18n")
    override fun initView() {
        countdownRunnable = Runnable { tick() }
        // Posted without delay, so the first tick runs as soon as the main looper is free.
        handler.post(countdownRunnable!!)

        BackgroundMusicManager.getInstance().init(context)
        // Music stays paused while the dialog is up; onDismiss resumes it.
        BackgroundMusicManager.getInstance().pause()

        dataBinding.tvNum.text = "$coins"
        // Shown with two decimals, e.g. 1.5 appears as 1.50.
        dataBinding.mainDoubleAddCoinsTv.text = String.format("%.02f", addCoins)


        setOnDismissListener { di -> onDialogDismissed(di) }
        dataBinding.mainDoubleRpGetLl.setOnClickListener { view -> onGetClick(view) }
        dataBinding.mainDoubleCloseIv.setOnClickListener { view -> onCloseClick(view) }

        // Slides the extra-coins label 200 pixels up over 2 seconds at constant speed.
        val animator = ObjectAnimator.ofFloat(
            dataBinding.mainDoubleAddCoinsTv, "translationY",
            0.0f,
            -200f
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dataBinding.mainDoubleAddCoinsTv.visibility = View.GONE
                // When the slide ends the extra label is hidden and the balance shows the sum,
                // e.g. coins 10 and addCoins 1.5 give 11.50.
                dataBinding.tvNum.text = String.format("%.02f", coins + addCoins)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = LinearInterpolator()//设置匀速插值器
        animator.duration = 2000
        animator.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resumes music on every dismissal, including back press and countdown end; the click
        // handlers also resume it themselves.
        BackgroundMusicManager.getInstance().resume()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        // Clearing everything with a null token drops the next tick, so no reward is claimed after
        // the dialog has closed.
        handler.removeCallbacksAndMessages(null)
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable!!)
        }
        if (eventListener != null) {
            eventListener!!.dismiss()
        }
    }

    private fun onGetClick(view: View) {
        // The claim starts before dismiss, and its callbacks use only the application context, so
        // a reply after closing can still show a toast.
        requestReward()
        BackgroundMusicManager.getInstance().resume()
        dismiss()
    }

    private fun requestDoubleRedPacket() {
        // The reply may come after the dialog has closed, so its toasts use the application.
        val appContext = requireContext().applicationContext
        val request = HttpClient.post<DoubleRedPacketBean>("https://api.example/wallet/v1/double-red-packet");
        // Type 0 claim: sends restId and preId as a RestIdBean body, bypassing the cache.
        request.upObject(RestIdBean(restId, preId))
            .cacheMode(CacheMode.NO_CACHE)
            .syncRequest(false)
            .execute(object : SimpleCallback<DoubleRedPacketBean>() {
                override fun onSuccess(bean: DoubleRedPacketBean?) {
                    ToastUtil.show(appContext, "双倍红包领取成功")
                }

                override fun onError(e: ApiException) {
                    ToastUtil.show(appContext, e.message.orEmpty())
                }
            })
    }

    private fun requestRestRedPacket() {
        // The reply may come after the dialog has closed, so its toasts use the application.
        val appContext = requireContext().applicationContext
        val request = HttpClient.post<DoubleRedPacketBean>("https://api.example/wallet/v1/rest-red-packet");
        // Type 1 claim: sends only rest_id as a JSON body.
        request.upJson(JSONObject().put("rest_id", restId).toString())
            .cacheMode(CacheMode.NO_CACHE)
            .syncRequest(false)
            .execute(object : SimpleCallback<DoubleRedPacketBean>() {
                override fun onSuccess(bean: DoubleRedPacketBean?) {
                    ToastUtil.show(appContext, "双倍红包领取成功")
                }

                override fun onError(e: ApiException) {
                    ToastUtil.show(appContext, e.message.orEmpty())
                }
            })
    }

    private fun requestReward() {
        // Any type other than 0 or 1 sends no request, but the callers still close the dialog.
        when (type) {
            0 -> {
                requestDoubleRedPacket()
            }
            1 -> {
                requestRestRedPacket()
            }
        }
    }

    private fun onCloseClick(view: View) {
        BackgroundMusicManager.getInstance().resume()

        // Closing dismisses without claiming.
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
