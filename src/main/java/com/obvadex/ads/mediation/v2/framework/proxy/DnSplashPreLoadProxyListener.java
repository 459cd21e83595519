package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;

/**
 * The splash proxy for a preloaded splash. A success with type 0 (the base SDK) still reaches the
 * helper, whose onSuccess marks the preload ready for showSplash.
 */
public class DnSplashPreLoadProxyListener extends DnSplashProxyListener {

    public DnSplashPreLoadProxyListener(ObvaDexAdNative.SplashListener splashListener, String placeId, DnAdListener adListener) {
        super(splashListener, placeId, adListener);
    }

    @Override
    public void platFormAdSuccess(Object platformAdObject, int platformAdTypeId) {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: platFormAdSuccess " + platformAdTypeId);
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(DnEventType.REQUEST_SUCCESS);
        reportSuccess();
    }
}
