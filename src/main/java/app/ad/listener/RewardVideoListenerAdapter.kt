package app.ad.listener

import android.app.Activity
import app.ad.frequency.RewardVideoManager
import com.dn.sdk.listener.IAdRewardVideoListener

/**
 * Hands the reward video callbacks on to the caller's listener, which may be null, and counts each play for the
 * daily cap.
 */
class RewardVideoListenerAdapter(
    activity: Activity,
    private val listener: IAdRewardVideoListener?
) : IAdRewardVideoListener {
    override fun onAdError(code: Int, message: String?) {
        listener?.onAdError(code, message)
    }

    override fun onAdLoad() {
        listener?.onAdLoad()
    }

    override fun onVideoCached() {
        listener?.onVideoCached()
    }

    override fun onAdShow() {
        RewardVideoManager.recordPlay()
        listener?.onAdShow()
    }

    override fun onAdVideoClick() {
        listener?.onAdVideoClick()
    }

    override fun onRewardVerify(rewardVerify: Boolean) {
        listener?.onRewardVerify(rewardVerify)
    }

    override fun onVideoComplete() {
        listener?.onVideoComplete()
    }

    override fun onAdClose() {
        listener?.onAdClose()
    }
}
