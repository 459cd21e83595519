/*
 * Stand-in for the in-house ad SDK's reward-video serving (see ObvaDexAdViews):
 * loadRewardVideo() loads and caches one placeholder video, showRewardVideo() plays it full
 * screen (AdPlaceholder.playVideo): once played the video is complete and the reward verified,
 * and the close mark closes it.
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexRewardVideoListener;

import adstub.AdPlaceholder;

public class ObvadexRewardHelper {

    private final Activity mActivity;
    private final ObvaDexRewardVideoListener mListener;
    private boolean mLoaded;

    public ObvadexRewardHelper(Activity activity, ObvaDexAdRequest request, ObvaDexRewardVideoListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadRewardVideo() {
        AdPlaceholder.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
                return;
            }
            mLoaded = true;
            mListener.onADLoad();
            mListener.onVideoCached();
        });
    }

    /** Plays the loaded video once; before a load it does nothing. A tap on it is a click. */
    public void showRewardVideo() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (ObvaDexAdViews.isGone(mActivity)) {
            mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            return;
        }
        AdPlaceholder.playVideo(mActivity, ObvaDexAdViews.COLOUR, mListener::onAdExposure, mListener::onAdClick, () -> {
            mListener.onVideoComplete();
            mListener.onRewardVerify(true);
        }, completed -> mListener.onAdClose());
        mListener.onAdShow();
    }
}
