/*
 * Wraps a GroMore rewarded video ad in the framework's base reward class. loadRewardVideo stores
 * the proxy listener, reads ad data with initGroMoreData and initialises the SDK. It then loads at
 * once, or waits for the SDK config callback before loading. A successful load only notifies the
 * listener; the caller must then call show(), which plays the ad with this object as listener and
 * passes the winning network's details to the proxy. Reward, playback, click and error events are
 * forwarded through base-class helpers, and closing or a load failure unregisters the config
 * callback and destroys the SDK ad.
 */
package com.obvadex.ads.mediation.v2.gromore.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

import java.util.HashMap;
import java.util.Map;

public class DnGroMoreRewardVideo extends DnBaseRewardAd implements TTRewardedAdListener {

    /**
     * Set first in loadRewardVideo; every callback in this class forwards its event to this
     * listener.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;
    /**
     * Null until loadAd runs, so show() and destroy check it before use.
     */
    private TTRewardAd mTtRewardAd;

    /**
     * Registered only while the SDK config is not yet available; configLoad starts loadAd, and the
     * close and load-failure paths unregister it.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            DnLogUtils.dPrint("GroMore RewardVideoAd start load ad，load ad in config callback ");
            loadAd();
        }
    };

    /**
     * 销毁激励视频广告
     */
    private void destroy() {
        if (mTtRewardAd != null) {
            mTtRewardAd.destroy();
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // A fresh SDK ad for the current activity and the GroMore position id.
        mTtRewardAd = new TTRewardAd(mActivity, mPositionId);
        // Video plays muted, with the AdMob app volume set to 0.
        TTVideoOption videoOption = new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0.f).build();
        // Custom data keyed by network name with fixed text values, passed to the slot through
        // setCustomData.
        Map<String, String> mapExtralInfo = new HashMap<>();
        mapExtralInfo.put("pangle", "pangle media_extra");
        mapExtralInfo.put("gdt", "gdt custom data");
        mapExtralInfo.put("ks", "ks custom data");
        // Reward name, amount and user id come from mObvaDexAd, so initGroMoreData must have set it
        // before loadAd runs.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setTTVideoOption(videoOption)
                .setRewardName(mObvaDexAd.getRewardName())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setUserID(mObvaDexAd.getUserID() + "")
                .setAdStyleType(1)
                .setCustomData(mapExtralInfo)
                .setOrientation(mOrientation);
        // Adding "" turns whatever getUserID returns into text for setUserID; the slot also
        // carries style type 1 and mOrientation.
        AdSlot adSlot = adSlotBuilder.build();
        // No ad listener is attached when loading; show() hands this object to showRewardAd, so
        // playback events arrive only after show().
        mTtRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                DnLogUtils.dPrint("GroMore RewardVideoAd load data success  onRewardVideoAdLoad");
                // A successful load reports platform success, tells the listener the ad loaded and
                // reports the load. No flag is set, so show() only needs mTtRewardAd to be
                // non-null.
                platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);
                rewardVideoLoad(mDnRewardVideoProxyListener);
                DnGroMoreReportUtils.rewardVideoLoadSuccess(mTtRewardAd, mCurrentUnionPositionId, mDnRewardVideoProxyListener);
                DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoCached() {
                DnLogUtils.dPrint("GroMore RewardVideoAd load local data success onRewardVideoCached");
                // Cached is a separate event from load and is forwarded on its own.
                rewardVideoCached(mDnRewardVideoProxyListener);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                int errorCode = adError.code;
                String message = adError.message;
                DnLogUtils.e("GroMore RewardVideoAd load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // The first load failure alone is reported and cleaned up; mIsHaveError is never
                // reset here, so later failures are only logged.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 1, errorCode, message);
                    rewardVideoError(errorCode, message, mDnRewardVideoProxyListener);
                    DnGroMoreReportUtils.rewardVideoLoadFail(mTtRewardAd, mDnRewardVideoProxyListener);
                    // Removes the pending config callback and releases the failed ad so no further
                    // load is triggered.
                    unregisterConfigCallback();
                    destroy();
                }
            }
        });
    }

    /**
     * 注销 GroMore 配置回调
     */
    private void unregisterConfigCallback() {
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object object, DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        this.mDnRewardVideoProxyListener = dnRewardVideoProxyListener;
        //获取该广告的信息
        initGroMoreData(activity, obvaDexAD, object);
        platFormAdStart(mDnRewardVideoProxyListener, mAggregate, 2);
        //是否展示二次下载弹窗
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }
        //加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.dPrint("GroMore RewardVideoAd configLoadSuccess and load ad");
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @Override
    public void onRewardClick() {
        DnLogUtils.dPrint("GroMore RewardVideoAd click event");
        rewardVideoClick(mDnRewardVideoProxyListener);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        DnLogUtils.dPrint("GroMore RewardVideoAd rewardVerify event：" + rewardItem.rewardVerify());
        // The verify result is forwarded whether it is true or false, so the listener decides
        // whether to grant the reward.
        rewardVideoRewardVerify(rewardItem.rewardVerify(), mDnRewardVideoProxyListener);
    }

    @Override
    public void onRewardedAdClosed() {
        DnLogUtils.dPrint("GroMore RewardVideoAd close event");
        // As with the interstitial, the listener is told first, then the config callback is
        // removed and the SDK ad destroyed.
        rewardVideoClose(mDnRewardVideoProxyListener);
        unregisterConfigCallback();
        destroy();
    }

    @Override
    public void onRewardedAdShow() {
        DnLogUtils.dPrint("GroMore RewardVideoAd exposure event");
        rewardVideoShow(mDnRewardVideoProxyListener);
        //用于获取广告状态
        DnUnionBean dnUnionBean = new DnUnionBean();
        dnUnionBean.setPositionId(mCodeId);
        dnUnionBean.setAppId(mAppId);
        dnUnionBean.setCurrentEcpm(mCurrentEcpm);
        dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
        dnUnionBean.setGroMorePostionId(mPositionId);
        dnUnionBean.setReqId(mReqid);
        dnUnionBean.setPlatFormType("2");
        rewardVideoStatus(mDnRewardVideoProxyListener, dnUnionBean, 10);
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        int errCode = adError.code;
        String errMsg = adError.message;
        DnLogUtils.dPrint("GroMore RewardVideoAd  showFail,errMsg:" + errMsg);
        // A show failure passes 2 as the fourth argument, where a load failure passes 1, and has
        // no mIsHaveError guard, so each show failure is forwarded.
        platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errCode, errMsg);
        rewardVideoError(errCode, errMsg, mDnRewardVideoProxyListener);
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only logged and never reaches the listener.
        DnLogUtils.dPrint("GroMore RewardVideoAd skippedVideo event");
    }

    @Override
    public void onVideoComplete() {
        DnLogUtils.dPrint("GroMore RewardVideoAd videoComplete event");
        rewardVideoComplete(mDnRewardVideoProxyListener);
    }

    @Override
    public void onVideoError() {
        DnLogUtils.dPrint("GroMore RewardVideoAd videoError event");
        // The SDK gives no error here, so the framework code ERRORVIDEO and a fixed message are
        // reported, at the same stage value 2 as a show failure.
        int errCode = DnCMInfo.AdErrorCode.ERRORVIDEO;
        String errMsg = "GroMore激励视频播放出现了错误";
        platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2, 2, errCode, errMsg);
        rewardVideoError(errCode, errMsg, mDnRewardVideoProxyListener);
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("GroMore RewardVideoAd call show method");
        // The only check is that loadAd has created the ad, not that it finished loading. After
        // showRewardAd, the winning network's position id, eCPM and platform id are read into base
        // fields for onRewardedAdShow and sent to the listener.
        if (mTtRewardAd != null) {
            mTtRewardAd.showRewardAd(mActivity, this);
            mCurrentUnionPositionId = mTtRewardAd.getAdNetworkRitId();
            mCurrentEcpm = mTtRewardAd.getPreEcpm();
            mCurrentPlatFormId = mTtRewardAd.getAdNetworkPlatformId();
            DnLogUtils.dPrint("GroMore RewardVideoAd currentPosition:" + mCurrentUnionPositionId + "，currentECPM:" + mCurrentEcpm);
            if (mDnRewardVideoProxyListener != null) {
                DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                dnGroMoreBean.setEcpm(mCurrentEcpm);
                dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                mDnRewardVideoProxyListener.groMoreCurrentAd(dnGroMoreBean);
            }
        }
    }
}
