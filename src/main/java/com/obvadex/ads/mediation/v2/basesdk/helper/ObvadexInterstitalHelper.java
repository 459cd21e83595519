package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexInterstitiaListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * The in-house interstitial: loadInterstital() readies it, show() opens it in a dialog that its
 * close mark closes.
 */
public class ObvadexInterstitalHelper {

    /** Size in dp when the request gives none. */
    private static final int DEFAULT_WIDTH = 300;
    private static final int DEFAULT_HEIGHT = 250;

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexInterstitiaListener mListener;
    private boolean mLoaded;

    public ObvadexInterstitalHelper(Activity activity, ObvaDexAdRequest request, ObvaDexInterstitiaListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadInterstital() {
        ObvaDexSdkConfig.getInstance().mainHandler.post(() -> {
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
        int width = mRequest.getExpressViewWidth() > 0 ? mRequest.getExpressViewWidth() : DEFAULT_WIDTH;
        int height = mRequest.getExpressViewHeight() > 0 ? mRequest.getExpressViewHeight() : DEFAULT_HEIGHT;
        View ad = ObvaDexAdViews.create(mActivity, width, height);
        final Dialog dialog = ObvaDexAdViews.dialog(mActivity, ad, false);
        ad.setOnClickListener(v -> mListener.onAdClick());
        ObvaDexAdViews.closeMark(ad).setOnClickListener(v -> {
            dialog.dismiss();
            mListener.onAdClose();
        });
        ObvaDexAdViews.onAttached(ad, mListener::onAdExposure);
        dialog.show();
    }
}
