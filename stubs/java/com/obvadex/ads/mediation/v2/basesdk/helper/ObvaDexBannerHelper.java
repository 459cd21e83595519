/*
 * Stand-in for the in-house ad SDK's banner serving (see ObvaDexAdViews): loads one placeholder
 * banner; the result comes on the main looper.
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexBanner;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexBannerListener;

import java.util.Collections;

import adstub.AdPlaceholder;

public class ObvaDexBannerHelper {

    private final Activity mActivity;
    private final ObvaDexBannerListener mListener;

    public ObvaDexBannerHelper(Activity activity, ObvaDexAdRequest request, ObvaDexBannerListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadBanner() {
        AdPlaceholder.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onLoadFail(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mListener.onLoadSuccess(Collections.singletonList(new ObvaDexBanner(mActivity)));
            }
        });
    }
}
