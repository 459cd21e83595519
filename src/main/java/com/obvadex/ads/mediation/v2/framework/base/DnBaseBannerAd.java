/*
 * Gives banner adapters one abstract load-and-show entry point, plus helpers that turn the
 * adapter's network callbacks into calls on the DnBannerProxyListener passed in, so subclasses
 * need no null checks of their own. The proxy is an argument to each helper, not a field. An
 * adapter therefore keeps the one it got in loadAndShowBannerAd and passes it back to every
 * helper.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

/**
 * Base for banner adapters that load and show in the request's container. Every helper forwards to
 * the given proxy and does nothing when it is null.
 */
public abstract class DnBaseBannerAd extends BaseDataAd {
    public abstract void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAd, Object config, DnBannerProxyListener proxyListener);

    public void bannerShow(DnBannerProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdShow();
        }
    }

    public void bannerExposure(DnBannerProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdExposure();
        }
    }

    public void bannerClick(DnBannerProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClicked();
        }
    }

    public void bannerClose(DnBannerProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClosed();
        }
    }

    public void bannerError(int code, String msg, DnBannerProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdError(code, msg);
        }
    }

    /**
     * The argument order differs from the proxy: bean then status here, status then bean in
     * onAdStatus.
     */
    public void bannerStatus(DnBannerProxyListener proxyListener, Object bean, int status) {
        if (proxyListener != null) {
            proxyListener.onAdStatus(status, bean);
        }
    }
}
