/*
 * Splits a splash into two steps for adapters: loadSplashAd requests the ad, splashAdLoad is the
 * helper that signals it is ready, and show() later puts it on screen. The show, exposure, click
 * and dismiss helpers then pass events to the DnSplashPreLoadProxyListener given. The helpers
 * match DnBaseSplashAd name for name; what differs is the proxy type and the separate show() step.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;

/**
 * Base for splash adapters that load first and show on show(). Every helper forwards to the given
 * proxy and does nothing when it is null.
 */
public abstract class DnBasePreloadSplashAd extends BaseDataAd {
    public abstract void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object config, DnSplashPreLoadProxyListener proxyListener);

    public abstract void show();

    public void splashAdLoad(DnSplashPreLoadProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdLoad();
        }
    }

    public void splashShow(DnSplashPreLoadProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdShow();
        }
    }

    public void splashExposure(DnSplashPreLoadProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdExposure();
        }
    }

    public void splashClick(DnSplashPreLoadProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClicked();
        }
    }

    public void splashDismissed(DnSplashPreLoadProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdDismissed();
        }
    }

    /**
     * The proxy comes first, then code and message, the same order as the one-step splash base.
     */
    public void splashError(DnSplashPreLoadProxyListener proxyListener, int code, String msg) {
        if (proxyListener != null) {
            proxyListener.onAdError(code, msg);
        }
    }

    /**
     * Bean comes before status here; the proxy receives them as status, bean.
     */
    public void splashStatus(DnSplashPreLoadProxyListener proxyListener, Object bean, int status) {
        if (proxyListener != null) {
            proxyListener.onAdStatus(status, bean);
        }
    }
}
