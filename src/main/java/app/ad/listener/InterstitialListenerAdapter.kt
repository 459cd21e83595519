/*
 * Forwards each interstitial callback unchanged to the wrapped listener. When that listener is
 * null, every callback is dropped, so callers can pass null instead of an empty implementation.
 */
package app.ad.listener

import com.dn.sdk.listener.IAdInterstitialListener

/**
 * Hands the interstitial callbacks on to the caller's listener, which may be null.
 */
class InterstitialListenerAdapter(private val listener: IAdInterstitialListener?) : IAdInterstitialListener {
    override fun onAdError(code: Int, message: String?) {
        listener?.onAdError(code, message)
    }

    override fun onAdLoad() {
        listener?.onAdLoad()
    }

    override fun onAdShow() {
        listener?.onAdShow()
    }

    override fun onAdExposure() {
        listener?.onAdExposure()
    }

    override fun onAdClicked() {
        listener?.onAdClicked()
    }

    override fun onAdClosed() {
        listener?.onAdClosed()
    }
}
