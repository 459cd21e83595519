package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexSplashListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.main.R;

/**
 * The in-house splash: loadSplash() readies it, show() puts it into the request's container with
 * a skip mark counting down; it is dismissed when the count ends or on skip.
 */
public class ObvaDexSplashHelper {

    private static final int COUNTDOWN_SECONDS = 3;

    private final Activity mActivity;
    private final ObvaDexAdRequest mRequest;
    private final ObvaDexSplashListener mListener;
    private final Handler mHandler = ObvaDexSdkConfig.getInstance().mainHandler;
    private boolean mLoaded;
    private boolean mDismissed;
    private int mSecondsLeft;
    private TextView mSkip;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft <= 0) {
                dismiss();
                return;
            }
            mSkip.setText(mActivity.getString(R.string.basesdk_skip, mSecondsLeft));
            mSecondsLeft--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public ObvaDexSplashHelper(Activity activity, ObvaDexAdRequest request, ObvaDexSplashListener listener) {
        mActivity = activity;
        mRequest = request;
        mListener = listener;
    }

    public void loadSplash() {
        mHandler.post(() -> {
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
        View ad = ObvaDexAdViews.create(mActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ad.setOnClickListener(v -> mListener.onAdClick());
        mSkip = ObvaDexAdViews.closeMark(ad);
        mSkip.setOnClickListener(v -> dismiss());
        ObvaDexAdViews.onAttached(ad, mListener::onAdExposure);
        mListener.onAdShow();
        ViewGroup container = mRequest.getView();
        container.removeAllViews();
        container.addView(ad);
        mSecondsLeft = COUNTDOWN_SECONDS;
        mTick.run();
    }

    private void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mHandler.removeCallbacks(mTick);
        mListener.onAdDismissed();
    }
}
