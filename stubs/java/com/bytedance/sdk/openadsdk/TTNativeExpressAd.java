/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.AdPlaceholder;

/**
 * A banner, interstitial or template ad: render() builds the placeholder and reports it rendered;
 * exposure comes when it is on screen, a tap is a click, its close mark picks the dislike
 * callback's option (or, without one, dismisses an AdInteractionListener's ad).
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final AdSlot slot;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtra.put("request_id", UUID.randomUUID().toString());
    }

    /** One ad is loaded, so there is nothing to slide to. */
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void render() {
        AdPlaceholder.post(() -> {
            view = AdPlaceholder.create(context, TTAdSdk.COLOUR, () -> listener.onAdShow(view, 1),
                    () -> listener.onAdClicked(view, 1), this::close);
            listener.onRenderSuccess(view, slot.width, slot.height);
        });
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dislike != null) {
            dislike.onSelected(0, "close", false);
        } else if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = AdPlaceholder.showFullScreen(activity, view);
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }
}
