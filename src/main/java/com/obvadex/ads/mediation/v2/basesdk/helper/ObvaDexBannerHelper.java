package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexBanner;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexBannerListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.Collections;

/**
 * Loads one in-house banner; the result comes on the main looper.
 */
public class ObvaDexBannerHelper {

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexBannerListener mListener;

    public ObvaDexBannerHelper(Activity activity, ObvaDexAdRequest request, ObvaDexBannerListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadBanner() {
        ObvaDexSdkConfig.getInstance().mainHandler.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onLoadFail(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mListener.onLoadSuccess(Collections.singletonList(new ObvaDexBanner(mActivity, mRequest)));
            }
        });
    }
}
