/*
 * Loads and shows a GroMore mediated banner for the framework. loadAndShowBannerAd stores the
 * proxy listener, prepares the inherited ad fields and initializes the mediation SDK through
 * DnGroMoreInit. It then either loads at once, if the SDK config is already loaded, or registers
 * mSettingConfigCallback so that configLoad starts loadAd later. loadAd builds a TTBannerViewAd
 * whose listener relays show, click, close and show-failure events to the proxy. On load success
 * it puts the banner view into mObvaDexAd's container and records the ecpm, position id and
 * platform id of the network that filled the ad. Close and load failure both unregister the config
 * callback and destroy the banner.
 */
package com.obvadex.ads.mediation.v2.gromore.banner;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;

/**
 * GroMore banner: initializes the mediation SDK, waits for its config if needed, loads the banner
 * into mObvaDexAd's view and forwards events to the proxy listener.
 */
public class DnGroMoreBanner extends DnBaseBannerAd {

    //代理监听
    private DnBannerProxyListener mDnBannerProxyListener;

    /**
     * Created anew on each loadAd call; destroy() acts only when it is non-null, so a close or
     * failure before any load has nothing to release.
     */
    private TTBannerViewAd mTtBannerViewAd;

    //config load end
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Fires once the SDK reports its config loaded after registration in
            // loadAndShowBannerAd; the callback stays registered until close, show failure or load
            // failure unregisters it.
            DnLogUtils.dPrint("GroMore BannerAd start load ad，load ad in config callback ");
            loadAd();
        }
    };

    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAD, Object config, DnBannerProxyListener dnBannerProxyListener) {
        // Stored first because every later callback, including the ones fired after configLoad,
        // reports through this listener.
        this.mDnBannerProxyListener = dnBannerProxyListener;

        //初始化数据
        initGroMoreData(activity, obvaDexAD, config);

        //聚合回调
        platFormAdStart(this.mDnBannerProxyListener, mAggregate, 2);

        //初始化msdk
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            // Taken only when mDownLoadTip equals "HAS_DOWNLOAD_TIPS_YES"; null or any other value
            // goes to the else branch. DnGroMoreInit ignores calls after its first successful
            // initialize, so the flag matters only on the first banner in the process.
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }

        // With this check, loadAd runs exactly once per request path: here if the config is ready,
        // otherwise from configLoad after registration.
        if (TTMediationAdSdk.configLoadSuccess()) { //If config load already, loadAd
            DnLogUtils.dPrint("GroMore BannerAd configLoadSuccess and load ad ");
            loadAd();
        } else {
            //If config not load, register config callback
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {

        //传入Activity对象，不要传入ApplicationContext
        mTtBannerViewAd = new TTBannerViewAd(mActivity, mPositionId);
        // The refresh interval, position id, size and ids used below are inherited fields, read as
        // they stand when loadAd runs.
        mTtBannerViewAd.setRefreshTime(mRefreshInterval);
        // 允许显示关闭按钮
        mTtBannerViewAd.setAllowShowCloseBtn(true);
        mTtBannerViewAd.setTTAdBannerListener(new TTAdBannerListener() {
            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("GroMore BannerAd exposure event");
                bannerExposure(mDnBannerProxyListener);

                //上报曝光
                DnUnionBean unionBean = new DnUnionBean();
                // The exposure report carries mCodeId as the position id and mPositionId as the
                // GroMore position id, plus the ecpm and network position id saved in onAdLoaded.
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setGroMorePostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("2");
                unionBean.setCurrentEcpm(mCurrentEcpm);
                unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                bannerStatus(mDnBannerProxyListener, unionBean, 10);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("GroMore BannerAd click event");
                bannerClick(mDnBannerProxyListener);
            }

            @Override
            public void onAdClosed() {
                DnLogUtils.dPrint("GroMore BannerAd onAdClosed");
                bannerClose(mDnBannerProxyListener);
                // Unregistering first keeps a late configLoad from starting a new load after this
                // banner has been closed and destroyed.
                unregisterConfigCallback();
                destroy();
            }

            @Override
            public void onAdLeftApplication() {
                DnLogUtils.dPrint("GroMore BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                DnLogUtils.dPrint("GroMore BannerAd onAdOpened");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.dPrint("GroMore BannerAd showFail,errMsg: " + errMsg);

                // Show failure reports the error and unregisters the callback but does not destroy
                // mTtBannerViewAd, unlike load failure and close.
                platFormAdError(mDnBannerProxyListener, mAggregate, 2, 2, errCode, errMsg);
                bannerError(errCode, errMsg, mDnBannerProxyListener);
                unregisterConfigCallback();
            }
        });
        // The image size comes from mAdWidth and mAdHeight; style and banner size are fixed
        // constants.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(mAdWidth, mAdHeight)
                .build();
        mTtBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("GroMore BannerAd load fail  errCode: " + errCode + ", errMsg: " + errMsg);
                // mIsHaveError lets only the first load failure be reported to the proxy; any
                // later failure is just logged.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnBannerProxyListener, mAggregate, 2, 1, errCode, errMsg);
                    bannerError(errCode, errMsg, mDnBannerProxyListener);

                    //上报底价失败
                    DnGroMoreReportUtils.bannerLoadFail(mTtBannerViewAd, mDnBannerProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }

            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("GroMore BannerAd load success");
                platFormAdSuccess(mDnBannerProxyListener, mAggregate, 2);

                // Emptying the container first makes the new banner replace any earlier view
                // instead of being added beside it.
                mObvaDexAd.getView().removeAllViews();
                if (mTtBannerViewAd != null) {
                    mObvaDexAd.getView().addView(mTtBannerViewAd.getBannerView());

                    //current AD ecpm
                    mCurrentEcpm = mTtBannerViewAd.getPreEcpm();
                    //当前生效的广告ID
                    mCurrentUnionPositionId = mTtBannerViewAd.getAdNetworkRitId();
                    //当前生效的广告平台ID
                    mCurrentPlatFormId = mTtBannerViewAd.getAdNetworkPlatformId();
                    DnLogUtils.dPrint("GroMore BannerAd current ad  platformId: " + mCurrentPlatFormId + "   " +
                            "currentPositionId：" + mCurrentUnionPositionId + "   currentECPM: " + mCurrentEcpm);

                    //返回当前生效的广告信息
                    if (mDnBannerProxyListener != null) {
                        // Sent only when a listener exists, whereas the helper calls around it
                        // receive the listener even when it is null.
                        DnGroMoreBean groMoreBean = new DnGroMoreBean();
                        groMoreBean.setPositionId(mCurrentUnionPositionId);
                        groMoreBean.setEcpm(mCurrentEcpm);
                        groMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnBannerProxyListener.groMoreCurrentAd(groMoreBean);
                    }
                    bannerShow(mDnBannerProxyListener);

                    //上报底价成功
                    DnGroMoreReportUtils.bannerLoadSuccess(mTtBannerViewAd, mCurrentUnionPositionId, mDnBannerProxyListener);
                    //上报底价失败
                    DnGroMoreReportUtils.bannerLoadFail(mTtBannerViewAd, mDnBannerProxyListener);
                }
            }
        });
    }

    private void unregisterConfigCallback() {
        // Called on close and both failure paths; it runs whether or not loadAndShowBannerAd
        // actually registered the callback.
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    private void destroy() {
        if (mTtBannerViewAd != null) {
            mTtBannerViewAd.destroy();
        }
    }
}
