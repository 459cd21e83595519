/*
 * Stand-in for the in-house ad SDK's interstitial serving (see ObvaDexAdViews): loadInterstital()
 * readies one placeholder ad, show() opens it full screen until its close mark closes it.
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexInterstitiaListener;

import adstub.AdPlaceholder;

public class ObvadexInterstitalHelper {

    private final Activity mActivity;
    private final ObvaDexInterstitiaListener mListener;
    private boolean mLoaded;

    public ObvadexInterstitalHelper(Activity activity, ObvaDexAdRequest request, ObvaDexInterstitiaListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadInterstital() {
        AdPlaceholder.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mLoaded = true;
                mListener.onAdLoad();
            }
        });
    }

    /** Shows the loaded ad once; before a load it does nothing. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (ObvaDexAdViews.isGone(mActivity)) {
            mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            return;
        }
        AdPlaceholder.showFullScreen(mActivity, ObvaDexAdViews.COLOUR, mListener::onAdExposure, mListener::onAdClick,
                mListener::onAdClose);
    }
}
