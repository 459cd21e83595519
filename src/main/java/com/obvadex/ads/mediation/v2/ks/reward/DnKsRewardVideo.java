/*
 * Loads one rewarded video through the Ks ad SDK and relays its life-cycle events to the framework
 * listener. loadRewardVideo fills the shared base-class fields, reports the start, checks and
 * parses the position id, initialises the SDK and sends an asynchronous request. The SDK's load
 * callback keeps the first returned ad in mKsRewardVideoAd and wires its play events to the base
 * class's rewardVideo* reporting methods. show plays that stored ad later and does nothing while
 * none is stored.
 */
package com.obvadex.ads.mediation.v2.ks.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.ks.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class DnKsRewardVideo extends DnBaseRewardAd {

    /**
     * Set only in onRewardVideoAdLoad from the first list entry and read by show; null until a
     * load returns a non-empty list.
     */
    private KsRewardVideoAd mKsRewardVideoAd;

    @Override
    public void loadRewardVideo(Activity mContext, ObvaDexAD obvaDexAD, Object extraObject,
            DnRewardVideoProxyListener rewardVideoAdCacheListener) {

        // Fills mDataBean, mPositionId, mAppId and the other base-class fields that the checks and
        // callbacks below read, so it has to run before the start report.
        initDnData(mContext, obvaDexAD, extraObject);

        // The start is reported before validation, so even a missing or bad id gives the listener
        // a start followed by an error.
        platFormAdStart(rewardVideoAdCacheListener, mDataBean, 1);

        if (TextUtils.isEmpty(mPositionId)) {
            // TextUtils.isEmpty is true for both null and "", and either one stops here with
            // POSITIONIDNULL before the SDK is initialised or asked for an ad.
            platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.POSITIONIDNULL, "广告ID为空");
            return;
        }

        // A non-numeric position id ends the load with error 10009, as an empty one does.
        long ksPosId = 0L;
        try {
            // For example "945000123" becomes 945000123L, while "abc" or a value above
            // Long.MAX_VALUE throws and takes the catch branch.
            ksPosId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 1, 10009, e.getMessage());
            return;
        }
        // SDK initialisation runs on every load, with the app id from initDnData, before the load
        // manager is used.
        KSAdSDKInitUtils.getInstance().initSDK(mContext, mAppId);
        KsScene scene = new KsScene.Builder(ksPosId).build();

        // The call returns at once; every outcome arrives later through the callbacks below, which
        // capture rewardVideoAdCacheListener.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("KS RewardVideoAd load fail, errMsg：" + msg);
                // mIsHaveError lets only the first failure reach platFormAdError as a load error;
                // any later failure on the same object goes to rewardVideoError instead.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 1, code, msg);
                } else {
                    rewardVideoError(code, msg, rewardVideoAdCacheListener);
                }
            }


            @Override
            public void onRequestResult(int req) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                DnLogUtils.dPrint("KS RewardVideoAd  load data success onRewardVideoAdLoad");
                //加载广告成功
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; further entries in the list are dropped.
                    mKsRewardVideoAd = list.get(0);
                    // A null or disabled first ad counts as no ad: it is reported at most once,
                    // listener error first and then the platform error, and the method returns
                    // without wiring events or reporting success.
                    if (mKsRewardVideoAd == null || !mKsRewardVideoAd.isAdEnable()) {
                        if (!mIsHaveError) {
                            mIsHaveError = true;
                            String msg = "SDK服务器返回的数据列表数据为空!";
                            rewardVideoError(DnCMInfo.AdErrorCode.NOAD, msg, rewardVideoAdCacheListener);
                            platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.NOAD, msg);
                        }
                        return;
                    }
                    // Success is reported before the interaction listener is attached and before
                    // rewardVideoLoad and rewardVideoCached, so the listener sees success, then
                    // load, then cached.
                    platFormAdSuccess(rewardVideoAdCacheListener, mDataBean, 1);
                    mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            DnLogUtils.dPrint("KS RewardVideoAd click event");
                            rewardVideoClick(rewardVideoAdCacheListener);
                        }

                        @Override
                        public void onPageDismiss() {
                            DnLogUtils.dPrint("KS RewardVideoAd close event");
                            rewardVideoClose(rewardVideoAdCacheListener);
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            DnLogUtils.dPrint("KS RewardVideoAd VideoPlayError");
                            String msg = "视频广告播放发生了错误！";
                            // Play failures pass 2 where load failures pass 1, and they are not
                            // guarded by mIsHaveError, so every play error is reported on both
                            // channels.
                            platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 2, DnCMInfo.AdErrorCode.ERRORVIDEO, msg);
                            rewardVideoError(DnCMInfo.AdErrorCode.ERRORVIDEO, msg, rewardVideoAdCacheListener);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            DnLogUtils.dPrint("KS RewardVideoAd VideoComplete");
                            rewardVideoComplete(rewardVideoAdCacheListener);
                        }

                        @Override
                        public void onVideoSkipToEnd(long time) {
                            // A skip to the end is only logged; close, completion and reward come
                            // only from their own callbacks.
                            DnLogUtils.dPrint("KS RewardVideoAd VideoSkipToEnd:" + time);
                        }

                        @Override
                        public void onRewardVerify() {
                            DnLogUtils.dPrint("KS RewardVideoAd rewardVerify event");
                            // The reward is passed on as verified with true each time the SDK
                            // calls this; no check is made here.
                            rewardVideoRewardVerify(true, rewardVideoAdCacheListener);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            DnLogUtils.dPrint("KS RewardVideoAd exposure event");
                            // Playback start is reported as the show, followed by a status report
                            // with code 10 carrying a DnUnionBean built from the request's ids and
                            // platform type "1".
                            rewardVideoShow(rewardVideoAdCacheListener);
                            DnUnionBean unionBean = new DnUnionBean();
                            unionBean.setPositionId(mCodeId);
                            unionBean.setAppId(mAppId);
                            unionBean.setCurrentPostionId(mPositionId);
                            unionBean.setReqId(mReqid);
                            unionBean.setPlatFormType("1");
                            rewardVideoStatus(rewardVideoAdCacheListener, unionBean, 10);
                        }
                    });
                    rewardVideoLoad(rewardVideoAdCacheListener);
                    rewardVideoCached(rewardVideoAdCacheListener);
                } else {
                    // A null or empty list is handled the same way as a disabled ad: reported
                    // once, and nothing is stored.
                    if (!mIsHaveError) {
                        mIsHaveError = true;
                        String msg = "SDK服务器返回的数据列表数据为空!";
                        rewardVideoError(DnCMInfo.AdErrorCode.NOAD, msg, rewardVideoAdCacheListener);
                        platFormAdError(rewardVideoAdCacheListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.NOAD, msg);
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("KS RewardVideoAd call show method");
        // Stays null for every orientation other than 2, so the SDK receives a null config in
        // those cases.
        KsVideoPlayConfig mPlayConfig = null;
        // orientation 2 means landscape
        if (mObvaDexAd.getOrientation() == 2) {
            mPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
        }
        // Before a successful load this does nothing and reports no error.
        if (mKsRewardVideoAd != null) {
            mKsRewardVideoAd.showRewardVideoAd(mActivity, mPlayConfig);
        }
    }

}
