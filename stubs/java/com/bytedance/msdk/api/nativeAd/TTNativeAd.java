/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): one native express ad.
 * render() makes the placeholder view; onAdShow follows when it reaches a window, onAdClick when it
 * is tapped. It has no video and no dislike dialog.
 */
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.StandInAd;
import com.bytedance.msdk.api.TTDislikeCallback;

import static adstub.AdPlaceholder.post;

public class TTNativeAd extends StandInAd {

    private TTNativeExpressAdListener listener;

    TTNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void setTTVideoListener(TTVideoListener listener) {
    }

    public void render() {
        placeholder(() -> listener.onAdShow(), () -> listener.onAdClick());
        post(() -> listener.onRenderSuccess(-1, -2));
    }

    public View getExpressView() {
        return view;
    }
}
