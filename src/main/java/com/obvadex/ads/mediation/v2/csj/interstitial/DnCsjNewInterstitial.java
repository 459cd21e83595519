/*
 * Adapts the CSJ full-screen video ad to the DnBaseInterstitialAd contract. loadInterstitialAd
 * stores the proxy listener and load type and fills the base fields through initDnData. It then
 * starts SDK initialization via TTAdManagerHolder.doInit, and only its success callback reaches
 * loadInterstitial, which requests one ad. When the ad is cached it is stored, and then either
 * shown at once (type 1) or flagged as ready for a later show() (type 2). All outcomes go back
 * through the single stored DnInterstitialProxyListener, and the shared flags mIsHaveError and
 * mIsHaveShow decide how a load error is reported.
 */
package com.obvadex.ads.mediation.v2.csj.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * 穿山甲新的插全屏视频
 */
public class DnCsjNewInterstitial extends DnBaseInterstitialAd {

    /**
     * Rebuilt on every loadInterstitial call from the shared TTAdManagerHolder instance.
     */
    private TTAdNative mttadnative ;

    /**
     * Set on each loadInterstitialAd call before any SDK work, because every callback below
     * reports through it.
     */
    private DnInterstitialProxyListener mDnInterstitialProxyListener;

    /**
     * Stays null until onFullScreenVideoCached runs; show() refuses to act while it is null.
     */
    private TTFullScreenVideoAd mttFullScreenVideoAd;

    private void loadInterstitial() {
        // Only reached from initSuccess, so the SDK is already initialized when the native loader
        // is created.
        mttadnative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Requests exactly one ad, with the express size taken from the base fields mAdWidth and
        // mAdHeight.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                .setAdCount(1)
                .build();

        mttadnative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DnLogUtils.dPrint("CSJ InterstitialAd load fail errMsg, " +message);
                // The first error before any exposure only sets mIsHaveError and reports with
                // (1,1). Every later error, or one after onAdShow, reports with (1,2) and also
                // calls interstitialError. For example, two failures in a row produce one call,
                // then two.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnInterstitialProxyListener, mDataBean,1,1, code, message);
                }else {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean,1,2, code, message);
                    interstitialError(mDnInterstitialProxyListener, code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                DnLogUtils.dPrint("CSJ Interstitial load success");
                // The interaction listener is attached when the ad loads, before it is cached, so
                // exposure, click and close are wired before either show path runs.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        DnLogUtils.dPrint("CSJ interstitialAd exposure event");
                        //广告显示成功，发送上报
                        mIsHaveShow = true;
                        interstitialExposure(mDnInterstitialProxyListener);
                        // The exposure report is built from the base identifiers with platform
                        // type "1" and sent as status 10.
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        interstitialStatus(mDnInterstitialProxyListener,dnUnionBean,10);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        DnLogUtils.dPrint("CSJ interstitialAd click event");
                        interstitialClick(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onAdClose() {
                        DnLogUtils.dPrint("CSJ interstitialAd close event");
                        interstitialClosed(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onVideoComplete() {
                        DnLogUtils.dPrint("CSJ interstitialAd videoComplete event");
                    }

                    @Override
                    public void onSkippedVideo() {
                        DnLogUtils.dPrint("CSJ interstitialAd skippedVideo event");
                    }
                });
            }

            // The no-argument overload is left empty; all cache handling happens in the overload
            // that receives the ad.
            @Override
            public void onFullScreenVideoCached() {

            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                DnLogUtils.dPrint("CSJ interstitialAd  cache success ");
                // Stored before the branch so that show() can find the ad on the type 2 path.
                mttFullScreenVideoAd = ad;
                platFormAdSuccess(mDnInterstitialProxyListener, mDataBean,1);
                // Type 1 shows immediately with the GAME_GIFT_BONUS scene and a null scene name.
                // It never sets mLoadAdSuccess, and show() only acts for type 2 anyway.
                if(mLoadType == 1){
                    interstitialAdLoad(mDnInterstitialProxyListener);
                    mttFullScreenVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    interstitialShow(mDnInterstitialProxyListener);
                }else{
                    // show() requires both this flag and a non-null mttFullScreenVideoAd.
                    mLoadAdSuccess = true;
                    interstitialAdLoad(mDnInterstitialProxyListener);
                }
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object obj, int type, DnInterstitialProxyListener dnInterstitialProxyListener) {
        // The listener and type are stored first, because the asynchronous callbacks and show()
        // read them later.
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        mLoadType = type;
        initDnData(activity,obvaDexAD,obj);
        platFormAdStart(mDnInterstitialProxyListener,mDataBean,1);
        DnLogUtils.dPrint("Interstitial V2 Begin execute CSJ init method");
        // Both branches differ only in the boolean passed to doInit. It is true only for an exact
        // match, and a null mDownLoadTip gives false because equals is called on the literal.
        if("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)){
            TTAdManagerHolder.doInit(activity, mAppId,true, new DnCsjInitListener() {
                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("Interstitial CSJ init fail, reason is:"+errMsg);
                    // An init failure reports with (1,1) only. It does not set mIsHaveError and
                    // does not call interstitialError.
                    platFormAdError(mDnInterstitialProxyListener, mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("Interstitial CSJ init success");
                    loadInterstitial();
                }
            });
        }else {
            TTAdManagerHolder.doInit(activity, mAppId,false, new DnCsjInitListener() {
                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("Interstitial CSJ init fail, reason is:"+errMsg);
                    platFormAdError(mDnInterstitialProxyListener, mDataBean,1,1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("Interstitial CSJ init success");
                    loadInterstitial();
                }
            });
        }
    }

    /**
     * 主动调用展示广告
     */
    @Override
    public void show() {
        // Only type 2 shows here; type 1 has already shown from the cache callback, and any other
        // type does nothing.
        if(mLoadType == 2){
            if(mttFullScreenVideoAd != null && mLoadAdSuccess){
                mttFullScreenVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                interstitialShow(mDnInterstitialProxyListener);
            }else{
                // When the ad is not ready this only logs, and the listener receives no callback.
                DnLogUtils.dPrint("CSJ Interstitial not load success, please try it again");
            }
        }
    }
}
