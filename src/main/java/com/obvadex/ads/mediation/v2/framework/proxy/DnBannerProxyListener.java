/*
 * Sits between a banner adapter and the app's ObvaDexBannerADListener. Each adapter callback is
 * logged, exposure, click and close are reported as events, and the call is forwarded when the app
 * listener is set. The inherited shown, exposed and closed flags limit show, exposure and close to
 * one app call each. Clicks, errors and status pass through every time.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

/**
 * Forwards banner callbacks to the app and reports each event; show, exposure and close reach the
 * app once.
 */
public class DnBannerProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.ObvaDexBannerADListener, DnProxyPostDataListener {
    public final ObvaDexAdNative.ObvaDexBannerADListener bannerListener;

    public DnBannerProxyListener(ObvaDexAdNative.ObvaDexBannerADListener bannerListener, String placeId, DnAdListener adListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_BANNER, placeId, adListener);
        this.bannerListener = bannerListener;
    }

    @Override
    public void onTimeout() {
    }

    /**
     * Errors are neither deduplicated nor reported as events here; each one is forwarded.
     */
    @Override
    public void onAdError(int code, String msg) {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdError code: " + code + " message: " + msg);
        if (bannerListener != null) {
            bannerListener.onAdError(code, msg);
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdShow");
        // The flag is checked before it is set: the first onAdShow passes with shown false, then
        // shown becomes true and any later call stops at this condition.
        if (bannerListener != null && !shown) {
            bannerListener.onAdShow();
        }
        shown = true;
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdExposure");
        // The IMPRESS report sits outside the flag check, so a network that fires exposure twice
        // is reported twice, though the app sees one exposure.
        reportEvent(DnEventType.IMPRESS);
        if (bannerListener != null && !exposed) {
            bannerListener.onAdExposure();
        }
        exposed = true;
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdClicked");
        reportEvent(DnEventType.CLICK);
        if (bannerListener != null) {
            bannerListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdClosed");
        // Same pattern as exposure: CLOSE is reported on every call, the app's onAdClosed only on
        // the first.
        reportEvent(DnEventType.CLOSE);
        if (bannerListener != null && !closed) {
            bannerListener.onAdClosed();
        }
        closed = true;
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnBannerProxyListener: onAdStatus: " + status);
        if (bannerListener != null) {
            bannerListener.onAdStatus(status, object);
        }
    }
}
