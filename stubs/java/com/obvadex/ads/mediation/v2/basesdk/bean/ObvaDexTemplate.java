/*
 * Stand-in for the in-house ad SDK's template ad object (see helper.ObvaDexAdViews).
 */
package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.helper.ObvaDexAdViews;

/**
 * One template (express feed) ad served by ObvadexTemplateHelpter; render() builds its view.
 */
public class ObvaDexTemplate {

    private final Activity mActivity;
    private TemplateInteractionListener mListener;

    public ObvaDexTemplate(Activity activity) {
        mActivity = activity;
    }

    public void setTemplateListener(TemplateInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Hands the template view to onRenderSuccess; exposure follows once the app attaches it, a tap
     * is a click and the close mark removes it.
     */
    public void render() {
        final TemplateInteractionListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (ObvaDexAdViews.isGone(mActivity)) {
            listener.onRenderFail(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            return;
        }
        View ad = ObvaDexAdViews.express(mActivity, listener::onAdClick, listener::onAdClose, listener::onAdExposure);
        listener.onRenderSuccess(ad, mActivity.getResources().getDisplayMetrics().widthPixels);
    }

    public interface TemplateInteractionListener {

        void onRenderSuccess(View view, int realWidth);

        void onAdExposure();

        void onAdClick();

        void onRenderFail(int code, String msg);

        void onAdClose();
    }
}
