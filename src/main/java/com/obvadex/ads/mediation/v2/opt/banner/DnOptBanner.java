/*
 * Loads a banner through the ADSDK platform into the place's container view and maps its callbacks
 * onto the banner proxy listener. loadAndShowBannerAd fills the shared fields with initDnData and
 * reports the start; if the SDK isn't ready it runs ADSDK.init and loads only after initSuccess,
 * otherwise it loads at once. showBanner builds the request from the place's code id, view size
 * and timeout plus an ad-info JSON array, and each SDK event becomes a proxy report or an app
 * callback. The mIsHaveError and mIsHaveShow flags, set by the first error and by exposure or
 * click, choose how later errors are handled.
 */
package com.obvadex.ads.mediation.v2.opt.banner;

import android.app.Activity;
import android.view.View;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * Non-GroMore banner of the OPT_* platforms. It follows the same flow as DnOptGroMoreBanner but
 * reports with mDataBean and platform 1, and passes mAdType (11, 12 or 17) as the ad platform.
 */
public class DnOptBanner extends DnBaseBannerAd {

    /**
     * Kept so the SDK callbacks, which run after this method returns, report to the same listener.
     */
    private DnBannerProxyListener mDnBannerProxyListener;

    @Override
    public void loadAndShowBannerAd(Activity context, ObvaDexAD obvaDexAD, Object carrier, DnBannerProxyListener listener) {
        mDnBannerProxyListener = listener;
        initDnData(context, obvaDexAD, carrier);
        // Reported with mDataBean and platform 1 before any init, so the start is counted even if
        // init then fails.
        platFormAdStart(mDnBannerProxyListener, mDataBean, 1);
        // The ready flag is shared through ObvaDexSdkConfig, so one successful init lets later
        // banners load directly.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("Opt BannerAd not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMessage) {
                    DnLogUtils.dPrint("Opt BannerAd initFail，errMsg:" + errorMessage);
                    // Left false so the next load tries init again; this load ends with the error
                    // and no banner request.
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, errorCode, errorMessage);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("Opt BannerAd initSuccess");
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    showBanner();
                }
            });
        } else {
            showBanner();
        }
    }

    private void showBanner() {
        String adData = null;
        // adData stays null when createOptAdInfo returns null, and the request is built without ad
        // info.
        JSONArray array = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);
        if (array != null) {
            adData = array.toString();
        }
        ADSDK.loadBannerAd(new AdRequest.Builder(mActivity).setAdData(adData).setCodeId(mObvaDexAd.getPositionId()).setAdContainer(mObvaDexAd.getView()).setViewAcceptedHeight(mAdHeight).setViewAcceptedWidth(mAdWidth).setTimeout(mRequestAdTimeOut).build(), new BannerAdListener() {
            @Override
            public void onAdError(AdError adError) {
                String errorMessage = "";
                // A null AdError is reported with code 0 and an empty message.
                int errorCode = 0;
                if (adError != null) {
                    errorMessage = adError.getErrorMessage();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint("Opt BannerAd load fail，errMsg:" + errorMessage);
                // The first error before any exposure or click only moves the waterfall on; later
                // ones also reach the app.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 1, errorCode, errorMessage);
                } else {
                    platFormAdError(mDnBannerProxyListener, mDataBean, 1, 2, errorCode, errorMessage);
                    bannerError(errorCode, errorMessage, mDnBannerProxyListener);
                }
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("Opt BannerAd adLoad");
                platFormAdSuccess(mDnBannerProxyListener, mDataBean, 1);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("Opt BannerAd exposure event");
                // Marks the banner shown, so errors from here on also reach the app.
                mIsHaveShow = true;
                bannerExposure(mDnBannerProxyListener);
                // On every exposure the proxy also gets status 10 with a bean naming the code id,
                // app id, current position id, request id and platform type "4".
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("4");
                bannerStatus(mDnBannerProxyListener, dnUnionBean, 10);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("Opt BannerAd show event");
                bannerShow(mDnBannerProxyListener);
            }

            @Override
            public void onAdClicked() {
                DnLogUtils.dPrint("Opt BannerAd click event");
                // A click counts as shown too, for the same error rule.
                mIsHaveShow = true;
                bannerClick(mDnBannerProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("Opt BannerAd close event");
                bannerClose(mDnBannerProxyListener);
            }

            // Only 90 (display, type 1) and 100 (click, type 2) are forwarded.
            @Override
            public void onAdStatus(int code, Object object) {
                DnLogUtils.dPrint("Opt BannerAd onAdStatus:" + code);
                // A missing listener or a null object drops the status.
                if (mDnBannerProxyListener != null && object != null) {
                    if (code == 90) {
                        mDnBannerProxyListener.optDataReport(object.toString(), 1);
                    } else if (code == 100) {
                        mDnBannerProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                // Only logged; no report or app callback follows a render.
                DnLogUtils.dPrint("Opt BannerAd renderSuccess");
            }
        });
    }
}
