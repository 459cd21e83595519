/*
 * Stand-in for the in-house ad SDK's template serving (see ObvaDexAdViews): loads one placeholder
 * template ad; the result comes on the main looper.
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexTemplate;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexTemplateListener;

import java.util.Collections;

import adstub.AdPlaceholder;

public class ObvadexTemplateHelpter {

    private final Activity mActivity;
    private final ObvaDexTemplateListener mListener;

    public ObvadexTemplateHelpter(Activity activity, ObvaDexAdRequest request, ObvaDexTemplateListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadTemplate() {
        AdPlaceholder.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onLoadFail(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            } else {
                mListener.onLoadSuccess(Collections.singletonList(new ObvaDexTemplate(mActivity)));
            }
        });
    }
}
