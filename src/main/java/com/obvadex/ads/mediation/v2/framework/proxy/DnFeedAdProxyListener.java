/*
 * Passes a self-rendered feed load to the app's ObvaDexNativesListener: the loaded list or the
 * error is logged and handed on unchanged when the app listener is set. Unlike the banner and
 * interstitial proxies, it reports no events and keeps no once-only flags, so every call reaches
 * the app.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;

import java.util.List;

/**
 * Forwards self-rendered feed results to the app.
 */
public class DnFeedAdProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.ObvaDexNativesListener, DnProxyPostDataListener {
    public final ObvaDexAdNative.ObvaDexNativesListener nativesListener;

    public DnFeedAdProxyListener(ObvaDexAdNative.ObvaDexNativesListener nativesListener, String placeId, DnAdListener adListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, placeId, adListener);
        this.nativesListener = nativesListener;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onAdLoad(List<ObvaDexAdNativeData> natives) {
        DnLogUtils.dProxy("DnFeedAdProxyListener: onAdLoad");
        if (nativesListener != null) {
            // The list goes through as received, so a null or empty list reaches the app
            // unchanged.
            nativesListener.onAdLoad(natives);
        }
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnFeedAdProxyListener: onAdError code: " + code + " message: " + message);
        if (nativesListener != null) {
            nativesListener.onAdError(code, message);
        }
    }
}
