/*
 * Stand-in for the in-house ad SDK's splash serving (see ObvaDexAdViews): loadSplash() readies one
 * placeholder splash, show() puts it into the request's container; it is dismissed
 * AdPlaceholder.SPLASH_MS after it is on screen, or on its close mark (skip).
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexSplashListener;

import adstub.AdPlaceholder;

public class ObvaDexSplashHelper {

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexSplashListener mListener;
    private boolean mLoaded;
    private boolean mDismissed;

    public ObvaDexSplashHelper(Activity activity, ObvaDexAdRequest request, ObvaDexSplashListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadSplash() {
        AdPlaceholder.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mLoaded = true;
                mListener.onLoadSuccess();
            }
        });
    }

    /** Shows the loaded splash once; before a load it does nothing. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mListener.onAdShow();
        ViewGroup container = mRequest.getView();
        container.removeAllViews();
        container.addView(AdPlaceholder.create(mActivity, ObvaDexAdViews.COLOUR, () -> {
            mListener.onAdExposure();
            AdPlaceholder.postDelayed(this::dismiss, AdPlaceholder.SPLASH_MS);
        }, mListener::onAdClick, this::dismiss));
    }

    private void dismiss() {
        if (!mDismissed) {
            mDismissed = true;
            mListener.onAdDismissed();
        }
    }
}
