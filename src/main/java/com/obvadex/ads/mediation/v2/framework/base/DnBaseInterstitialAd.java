/*
 * Defines the interstitial adapter contract: loadInterstitialAd starts a request, show() displays
 * a loaded ad, and the helpers pass each network event to the DnInterstitialProxyListener handed
 * in. This class never stores the proxy. A subclass keeps the one from loadInterstitialAd and
 * passes it to every later helper call.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

/**
 * Base for interstitial adapters. With load type 1 the adapter shows the ad once loaded; with 2 it
 * waits for show(). Every helper forwards to the given proxy and does nothing when it is null.
 */
public abstract class DnBaseInterstitialAd extends BaseDataAd {
    /**
     * Not assigned in this class, so it reads 0 until something else stores a load type in it.
     */
    public int mLoadType;

    public abstract void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAd, Object config, int loadType, DnInterstitialProxyListener proxyListener);

    public abstract void show();

    public void interstitialAdLoad(DnInterstitialProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdLoad();
        }
    }

    public void interstitialShow(DnInterstitialProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdShow();
        }
    }

    public void interstitialExposure(DnInterstitialProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdExposure();
        }
    }

    public void interstitialClick(DnInterstitialProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClicked();
        }
    }

    public void interstitialClosed(DnInterstitialProxyListener proxyListener) {
        if (proxyListener != null) {
            proxyListener.onAdClosed();
        }
    }

    /**
     * Takes the proxy first, unlike the banner and reward error helpers, which take it last.
     */
    public void interstitialError(DnInterstitialProxyListener proxyListener, int code, String msg) {
        if (proxyListener != null) {
            proxyListener.onAdError(code, msg);
        }
    }

    /**
     * Bean comes before status here; the proxy receives them as status, bean.
     */
    public void interstitialStatus(DnInterstitialProxyListener proxyListener, Object bean, int status) {
        if (proxyListener != null) {
            proxyListener.onAdStatus(status, bean);
        }
    }
}
