package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexRewardVideoListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.main.R;

/**
 * The in-house reward video: loadRewardVideo() loads and caches it, showRewardVideo() plays it
 * on a full-screen page. When its countdown ends the video is complete and the reward verified,
 * and the close mark closes the page.
 */
public class ObvadexRewardHelper {

    private static final int VIDEO_SECONDS = 5;

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexRewardVideoListener mListener;
    private final Handler mHandler = ObvaDexSdkConfig.getInstance().mainHandler;
    private boolean mLoaded;
    private boolean mComplete;
    private int mSecondsLeft;
    private TextView mMark;
    private Dialog mDialog;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft <= 0) {
                mComplete = true;
                mMark.setText(R.string.basesdk_close);
                mListener.onVideoComplete();
                mListener.onRewardVerify(true);
                return;
            }
            mMark.setText(mActivity.getString(R.string.basesdk_countdown, mSecondsLeft));
            mSecondsLeft--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public ObvadexRewardHelper(Activity activity, ObvaDexAdRequest request, ObvaDexRewardVideoListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadRewardVideo() {
        mHandler.post(() -> {
            if (ObvaDexAdViews.isGone(mActivity)) {
                mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
                return;
            }
            mLoaded = true;
            mListener.onADLoad();
            mListener.onVideoCached();
        });
    }

    /** Plays the loaded video once; before a load it does nothing. A tap on the page is a click. */
    public void showRewardVideo() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (ObvaDexAdViews.isGone(mActivity)) {
            mListener.onAdError(ObvaDexAdViews.ERROR_NO_ACTIVITY, ObvaDexAdViews.MSG_NO_ACTIVITY);
            return;
        }
        View ad = ObvaDexAdViews.create(mActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog = ObvaDexAdViews.dialog(mActivity, ad, true);
        ad.setOnClickListener(v -> mListener.onAdClick());
        mMark = ObvaDexAdViews.closeMark(ad);
        mMark.setOnClickListener(v -> {
            if (mComplete) {
                mDialog.dismiss();
                mListener.onAdClose();
            }
        });
        ObvaDexAdViews.onAttached(ad, mListener::onAdExposure);
        mDialog.show();
        mListener.onAdShow();
        mSecondsLeft = VIDEO_SECONDS;
        mTick.run();
    }
}
