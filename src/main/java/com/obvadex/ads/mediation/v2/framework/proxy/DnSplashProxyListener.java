/*
 * Proxy for splash ads that adds a request timeout. The constructor starts the base timer, and if
 * the timer ends first, onTimeout sends the app error code 1. Once timedOut is set, load, show,
 * exposure and dismiss callbacks stop reaching splashListener, although exposure and dismiss are
 * still reported. onAdLoad, onAdExposure and onAdError cancel the timer. Show, exposure and
 * dismiss are each forwarded at most once through the base flags, while clicks, errors and status
 * go through on every call.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.DnProxyPostDataListener;

import java.util.List;

public class DnSplashProxyListener extends DnBaseProxyListener implements ObvaDexAdNative.SplashListener, DnProxyPostDataListener {
    /**
     * May be null; each forward checks it first.
     */
    public final ObvaDexAdNative.SplashListener splashListener;

    public DnSplashProxyListener(ObvaDexAdNative.SplashListener splashListener, String placeId,DnAdListener adListener) {
        super(DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH, placeId,adListener);
        this.splashListener = splashListener;
        // Started in the constructor, so the timeout is counted from the moment the proxy is
        // created.
        startTimer();
    }

    @Override
    public void onTimeout() {
        // Runs after onFinish has already set timedOut, so later load and show callbacks are
        // dropped.
        if (splashListener != null) {
            splashListener.onAdError(1, "request timeout");
        }
    }

    @Override
    public void platFormAdSuccess(Object platformAdObject, int platformAdTypeId) {
        // Type 0 returns before anything is reported or adListener hears of success. This override
        // does not cancel the timer; that is left to onAdLoad, onAdExposure and onAdError.
        if (platformAdTypeId == 0) {
            return;
        }
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(DnEventType.REQUEST_SUCCESS);
        reportSuccess();
    }

    @Override
    public void platFormAdError(Object platformAdObject, int platformAdTypeId, int platFormId, int code, String errMsg) {
        DnLogUtils.dProxy("DnSplashProxyListener: platForm " + platformAdTypeId + "  AdError：code " + code + "  errMsg : " + errMsg);
        // Unlike the base, adListener hears of the error before the ad is stored and the failure
        // is reported.
        reportError(platFormId, code, errMsg);
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(platFormId == 1 ? DnEventType.REQUEST_FAIL : DnEventType.SHOW_FAIL);
    }

    @Override
    public void platFormAdStart(Object platformAdObject, int platformAdTypeId) {
        setPlatformAd(platformAdObject, platformAdTypeId);
        reportEvent(DnEventType.REQUEST);
    }

    @Override
    public void onAdLoad() {
        DnLogUtils.dProxy("DnSplashPreLoadProxyListener: onAdLoad");
        // A load that arrives after the timeout is dropped, since onTimeout has already sent the
        // error.
        if (timedOut) {
            return;
        }
        cancelTimer();
        if (splashListener != null) {
            splashListener.onAdLoad();
        }
    }

    @Override
    public void onAdShow() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdShow");
        if (timedOut) {
            return;
        }
        if (splashListener != null && !shown) {
            splashListener.onAdShow();
        }
        shown = true;
    }

    @Override
    public void onAdExposure() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdExposure");
        // The impression is reported before the timeout check, so it is counted even when the app
        // is not told.
        reportEvent(DnEventType.IMPRESS);
        if (timedOut) {
            return;
        }
        cancelTimer();
        if (splashListener != null && !exposed) {
            splashListener.onAdExposure();
        }
        exposed = true;
    }

    @Override
    public void onAdClicked() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdClicked");
        // Clicks are not checked against timedOut and are forwarded on every call.
        reportEvent(DnEventType.CLICK);
        if (splashListener != null) {
            splashListener.onAdClicked();
        }

    }

    @Override
    public void onAdDismissed() {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdDismissed");
        // CLOSE is reported even after a timeout; only the listener call is suppressed.
        reportEvent(DnEventType.CLOSE);
        if (timedOut) {
            return;
        }
        if (splashListener != null && !dismissed) {
            splashListener.onAdDismissed();
        }
        dismissed = true;
    }

    @Override
    public void onAdError(int code, String message) {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdError："+message);
        // Cancelling first keeps onTimeout from sending a second error after this one.
        cancelTimer();
        if (splashListener != null) {
            splashListener.onAdError(code, message);
        }
    }

    @Override
    public void onAdStatus(int type, Object object) {
        DnLogUtils.dProxy("DnSplashProxyListener: onAdStatus: " + type);
        if (splashListener != null) {
            splashListener.onAdStatus(type, object);
        }
    }

    @Override
    public void optDataReport(String adUrl, int optType) {
        DnLogUtils.dProxy("DnSplashProxyListener: optDataReport ");
        reportOpt(adUrl, optType);
    }

    @Override
    public void groMoreCurrentAd(DnGroMoreBean groMoreBean) {
        this.groMoreBean = groMoreBean;
    }

    @Override
    public void groMoreDataSuccessReport(List<DnGroMoreBean> groList) {
        // Null or empty lists report nothing; otherwise each bean gets its own report through
        // reportMediationBean.
        if (groList != null && groList.size() != 0) {
            for (DnGroMoreBean dnGroMoreBean : groList) {
                reportMediationBean(DnEventType.REQUEST_MEDIATION_SUCCESS, dnGroMoreBean);
            }
        }
    }

    @Override
    public void groMoreDataFailReport(List<DnGroMoreBean> groFailList) {
        if (groFailList != null && groFailList.size() != 0) {
            reportMediationList(DnEventType.REQUEST_MEDIATION_FAIL, groFailList);
        }
    }


}
