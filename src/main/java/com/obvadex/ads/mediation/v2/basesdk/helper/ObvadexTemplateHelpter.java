package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexTemplate;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexTemplateListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.Collections;

/**
 * Loads one in-house template ad; the result comes on the main looper.
 */
public class ObvadexTemplateHelpter {

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexTemplateListener mListener;

    public ObvadexTemplateHelpter(Activity activity, ObvaDexAdRequest request, ObvaDexTemplateListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadTemplate() {
        ObvaDexSdkConfig.getInstance().mainHandler.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onLoadFail(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mListener.onLoadSuccess(Collections.singletonList(new ObvaDexTemplate(mActivity, mRequest)));
            }
        });
    }
}
