/*
 * Wraps the app's template listener for feed places: each callback is logged and passed on when a
 * listener is set, while exposure, click and close are also reported as events. Show, exposure and
 * close reach the app only on their first call, through the shown, exposed and closed flags, but
 * exposure and close are reported on every call.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.view.View;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

/**
 * Forwards template (express feed) callbacks to the app and reports each event; show, exposure
 * and close reach the app once.
 */
public class DnTemplateProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.ObvaDexTemplateListener, DnProxyPostDataListener {
    /**
     * May be null; every forwarding step checks it, so the events are still reported when no app
     * listener is given.
     */
    public final ObvaDexAdNative.ObvaDexTemplateListener templateListener;

    public DnTemplateProxyListener(ObvaDexAdNative.ObvaDexTemplateListener templateListener, String placeId, DnAdListener adListener) {
        // The place kind is always FEED, whatever the template's layout.
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_FEED, placeId, adListener);
        this.templateListener = templateListener;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onAdLoad(List<View> adView) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdLoad");
        if (templateListener != null) {
            templateListener.onAdLoad(adView);
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdError code: " + code + " message: " + msg);
        if (templateListener != null) {
            templateListener.onAdError(code, msg);
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdShow");
        // The flag is set after the check whether or not a listener exists, so a second onAdShow
        // is dropped.
        if (templateListener != null && !shown) {
            templateListener.onAdShow();
        }
        shown = true;
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdExposure");
        // Reported before the once-only check, so a repeated exposure counts as another IMPRESS
        // event though the app hears it once.
        reportEvent(DnEventType.IMPRESS);
        if (templateListener != null && !exposed) {
            templateListener.onAdExposure();
        }
        exposed = true;
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdClicked");
        reportEvent(DnEventType.CLICK);
        if (templateListener != null) {
            templateListener.onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdClose");
        // As with exposure, CLOSE is reported on every call.
        reportEvent(DnEventType.CLOSE);
        if (templateListener != null && !closed) {
            templateListener.onAdClose();
        }
        closed = true;
    }

    @Override
    public void onAdStatus(int status, Object object) {
        DnLogUtils.dProxy("DnTemplateProxyListener: onAdStatus: " + status);
        if (templateListener != null) {
            templateListener.onAdStatus(status, object);
        }
    }
}
