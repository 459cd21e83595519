/*
 * Sits between an interstitial adapter and the app's ObvadexInterstitialADListener. It logs each
 * callback, reports exposure, click and close as events, and forwards to the app when its listener
 * is set. It follows the banner proxy's pattern and adds onAdLoad. Load, click, error and status
 * pass through each time, while the inherited shown, exposed and closed flags limit show, exposure
 * and close to one app call each.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

/**
 * Forwards interstitial callbacks to the app and reports each event; show, exposure and close
 * reach the app once.
 */
public class DnInterstitialProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.ObvadexInterstitialADListener, DnProxyPostDataListener {
    public final ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener;

    public DnInterstitialProxyListener(ObvaDexAdNative.ObvadexInterstitialADListener interstitialListener, String placeId, DnAdListener adListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL, placeId, adListener);
        this.interstitialListener = interstitialListener;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdLoad");
        // Load is neither reported nor deduplicated, so each onAdLoad from the adapter reaches the
        // app.
        if (interstitialListener != null) {
            interstitialListener.onAdLoad();
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdError code: " + code + " message: " + msg);
        if (interstitialListener != null) {
            interstitialListener.onAdError(code, msg);
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdShow");
        // The flag is checked before it is set: the first onAdShow passes with shown false, then
        // shown becomes true and later calls stop here.
        if (interstitialListener != null && !shown) {
            interstitialListener.onAdShow();
        }
        shown = true;
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdExposure");
        // Reported before the flag check, so a repeated exposure produces a second IMPRESS event
        // but no second app call.
        reportEvent(DnEventType.IMPRESS);
        if (interstitialListener != null && !exposed) {
            interstitialListener.onAdExposure();
        }
        exposed = true;
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdClicked");
        reportEvent(DnEventType.CLICK);
        if (interstitialListener != null) {
            interstitialListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdClosed");
        // CLOSE is reported on every call; the app's onAdClosed fires only on the first.
        reportEvent(DnEventType.CLOSE);
        if (interstitialListener != null && !closed) {
            interstitialListener.onAdClosed();
        }
        closed = true;
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnInterstitialProxyListener: onAdStatus: " + status);
        if (interstitialListener != null) {
            interstitialListener.onAdStatus(status, object);
        }
    }
}
