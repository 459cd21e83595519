/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a banner. Its view shows
 * the placeholder; onAdShow follows when it reaches a window, onAdClicked when it is tapped.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import static adstub.AdPlaceholder.post;

public class TTBannerViewAd extends StandInAd {

    private TTAdBannerListener listener;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot slot, TTAdBannerLoadCallBack callback) {
        AdError error = loadError();
        if (error != null) {
            post(() -> callback.onAdFailedToLoad(error));
            return;
        }
        placeholder(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        post(callback::onAdLoaded);
    }

    public View getBannerView() {
        return view;
    }
}
