/*
 * Stand-in for the in-house ad SDK's banner ad object (see helper.ObvaDexAdViews).
 */
package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.helper.ObvaDexAdViews;

/**
 * One banner served by ObvaDexBannerHelper; render() builds its view.
 */
public class ObvaDexBanner {

    private final Activity mActivity;
    private BannerListener mListener;

    public ObvaDexBanner(Activity activity) {
        mActivity = activity;
    }

    public void setBannerListener(BannerListener listener) {
        mListener = listener;
    }

    /**
     * Hands the banner view to onRenderSuccess; exposure follows once it is attached, a tap is a
     * click and the close mark removes it.
     */
    public void render() {
        final BannerListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (ObvaDexAdViews.isGone(mActivity)) {
            listener.onRenderFail(ObvaDexAdViews.MSG_NO_ACTIVITY, ObvaDexAdViews.ERROR_NO_ACTIVITY);
            return;
        }
        View ad = ObvaDexAdViews.express(mActivity, listener::onAdClick, listener::onAdClose, listener::onAdExposure);
        listener.onRenderSuccess(ad, mActivity.getResources().getDisplayMetrics().widthPixels);
    }

    public interface BannerListener {

        void onAdClick();

        void onAdClose();

        void onAdError(String msg);

        void onAdExposure();

        void onRenderFail(String msg, int code);

        void onRenderSuccess(View view, int width);
    }
}
