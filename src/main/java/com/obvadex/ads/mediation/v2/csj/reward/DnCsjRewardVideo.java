/*
 * Adapts the CSJ rewarded video ad to the DnBaseRewardAd contract. loadRewardVideo stores the
 * proxy listener, fills the base fields, fixes the orientation and initializes the SDK. The init
 * success callback then runs loadCsjReward. The ad object is stored on both the load and the
 * cached callback, each of which notifies the listener. show() attaches the interaction listener
 * to that stored ad and then starts playback, forwarding show, click, close, completion, video
 * error and reward verification to the proxy listener. Load errors use the same
 * mIsHaveError/mIsHaveShow split as the interstitial adapter.
 */
package com.obvadex.ads.mediation.v2.csj.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 穿山甲激励视频接入规则
 */
public class DnCsjRewardVideo extends DnBaseRewardAd {

    /**
     * Defaults to 1. loadRewardVideo replaces it with the ObvaDexAD orientation and maps 0 back to
     * 1.
     */
    private int mRewardOrientation = 1;

    /**
     * Written by onRewardVideoAdLoad and overwritten by onRewardVideoCached; show() needs it
     * non-null.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Set at the start of loadRewardVideo; every load, init and interaction callback reports
     * through it.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    /**
     * 加载穿山甲的激励视频
     */
    private void loadCsjReward(){
        // A local loader is created on each load, and only after doInit has succeeded.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // The express size comes from the global ObvaDexSdkConfig rather than per-ad fields. The
        // reward name and user ID are concatenated with "", so a null becomes the string "null".
        // The orientation is the value already normalized in loadRewardVideo.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(ObvaDexSdkConfig.getInstance().expressViewWidth,ObvaDexSdkConfig.getInstance().expressViewHeight)
                .setRewardName(mObvaDexAd.getRewardName() + "")
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setUserID(mObvaDexAd.getUserID() + "")
                .setMediaExtra("")
                .setOrientation(mRewardOrientation)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("CSJ rewardVideoAd load fail errMsg, " +message);
                // The first error before any show only marks mIsHaveError and reports with (1,1).
                // Later errors, or errors after onAdShow, report with (1,2) and also call
                // rewardVideoError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean,1,1, code, message);
                }else {
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean,1,2, code, message);
                    rewardVideoError(code, message, mDnRewardVideoProxyListener);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                DnLogUtils.dPrint("CSJ rewardVideoAd load success  onRewardVideoAdLoad");
                // Success is reported at load time, before caching, so rewardVideoLoad fires first
                // and rewardVideoCached follows.
                platFormAdSuccess(mDnRewardVideoProxyListener, mDataBean,1);
                mttRewardVideoAd = ad;
                rewardVideoLoad(mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoCached() {

            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                DnLogUtils.dPrint("CSJ rewardVideoAd load success  onRewardVideoCached");
                // Replaces the reference stored at load with the cached instance.
                mttRewardVideoAd = rewardVideoAd;
                rewardVideoCached(mDnRewardVideoProxyListener);
            }
        });
    }

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object obj, DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        mDnRewardVideoProxyListener = dnRewardVideoProxyListener;
        initDnData(activity,obvaDexAD,obj);
        // This must run before doInit, since loadCsjReward reads the field. Only 0 is remapped, so
        // 0 becomes 1 while, for example, 2 passes through unchanged.
        mRewardOrientation = obvaDexAD.getOrientation();
        if(mRewardOrientation == 0){
            mRewardOrientation = 1;
        }
        platFormAdStart(mDnRewardVideoProxyListener,mDataBean,1);
        DnLogUtils.dPrint("RewardVideo Begin execute CSJ init method");
        // The download-tip flag is passed to doInit, as in the other CSJ adapters.
        if("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)){
            TTAdManagerHolder.doInit(activity, mAppId,true, new DnCsjInitListener() {
                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("RewardVideo CSJ init fail, reason is:"+errMsg);
                    // An init failure reports with (1,1) only and does not call rewardVideoError.
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("RewardVideo CSJ init success");
                    loadCsjReward();
                }
            });

        }else {
            TTAdManagerHolder.doInit(activity, mAppId,false, new DnCsjInitListener() {
                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("RewardVideo CSJ init fail, reason is:"+errMsg);
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("RewardVideo CSJ init success");
                    loadCsjReward();
                }
            });
        }
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("CSJ rewardVideoAd call  show method");
        // If no ad has loaded, show() only logs and the listener gets no callback.
        if(mttRewardVideoAd!=null) {
            // The listener is attached at show time, so each call replaces the previous one before
            // playback starts.
            mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd show event");
                    //广告显示成功，发送上报
                    mIsHaveShow = true;
                    rewardVideoShow(mDnRewardVideoProxyListener);
                    DnUnionBean dnUnionBean = new DnUnionBean();
                    dnUnionBean.setPositionId(mCodeId);
                    dnUnionBean.setAppId(mAppId);
                    dnUnionBean.setCurrentPostionId(mPositionId);
                    dnUnionBean.setReqId(mReqid);
                    dnUnionBean.setPlatFormType("1");
                    rewardVideoStatus(mDnRewardVideoProxyListener,dnUnionBean,10);
                }

                @Override
                public void onAdVideoBarClick() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd click event");
                    rewardVideoClick(mDnRewardVideoProxyListener);
                }

                @Override
                public void onAdClose() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd close event");
                    rewardVideoClose(mDnRewardVideoProxyListener);
                }

                @Override
                public void onVideoComplete() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd videoComplete event");
                    rewardVideoComplete(mDnRewardVideoProxyListener);
                }

                @Override
                public void onVideoError() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd videoError event");
                    // A playback error always reports with (1,2) and calls rewardVideoError,
                    // regardless of mIsHaveError or mIsHaveShow.
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean,1,2, DnCMInfo.AdErrorCode.ERRORVIDEO, "\u7a7f\u5c71\u7532\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u9519\u8bef");
                    rewardVideoError(DnCMInfo.AdErrorCode.ERRORVIDEO, "\u7a7f\u5c71\u7532\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u9519\u8bef", mDnRewardVideoProxyListener);
                }

                //奖励验证回调，并发放奖励
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    DnLogUtils.dPrint("CSJ rewardVideoAd rewardVerify event");
                    // Only the verify boolean is forwarded; the amount, name, error code and
                    // message from the SDK are not passed on.
                    rewardVideoRewardVerify(rewardVerify, mDnRewardVideoProxyListener);
                }

                @Override
                public void onSkippedVideo() {
                    DnLogUtils.dPrint("CSJ rewardVideoAd skipVideo event");

                }
            });
            // Playback starts after the listener is set, so onAdShow and the later events reach
            // the proxy.
            mttRewardVideoAd.showRewardVideoAd(mActivity);
        }
    }
}
