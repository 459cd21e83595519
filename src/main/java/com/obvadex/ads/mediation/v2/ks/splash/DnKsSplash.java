/*
 * Loads a Ks splash-screen ad and puts it on screen in the host container as soon as it arrives,
 * relaying its events to the framework listener. loadAndShowSplashAd fills the base-class fields,
 * reports the start, validates and parses the position id, initialises the SDK and requests a
 * splash ad with the mini window off. The load callback builds the ad view, swaps it into
 * mObvaDexAd's container and reports success; the view's listener forwards clicks, show, exposure,
 * end and skip to the base class's splash* methods. Only mIsHaveError decides whether an SDK error
 * is treated as the first load failure or a later one.
 */
package com.obvadex.ads.mediation.v2.ks.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.ks.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class DnKsSplash extends DnBaseSplashAd {


    @Override
    public void loadAndShowSplashAd(Activity mContext, ObvaDexAD obvaDexAD, Object extraObject
            , DnSplashProxyListener dnSplashProxyListener) {


        // Must run first: it fills the position, app id, data bean and mObvaDexAd used below.
        initDnData(mContext, obvaDexAD, extraObject);

        // The start is reported before validation, so even a missing or bad id gives a start
        // followed by an error.
        platFormAdStart(dnSplashProxyListener, mDataBean, 1);

        if (TextUtils.isEmpty(mPositionId)) {
            // Null and "" both stop here with POSITIONIDNULL; the SDK is not touched.
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.POSITIONIDNULL, "广告ID为空");
            return;
        }

        // A non-numeric position id ends the load with error 10009, as an empty one does.
        long ksPosId = 0L;
        try {
            // For example "945000123" becomes 945000123L, while "abc" throws and takes the catch
            // branch.
            ksPosId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, 10009, e.getMessage());
            return;
        }

        // SDK initialisation runs on every load, with the app id from initDnData.
        KSAdSDKInitUtils.getInstance().initSDK(mContext, mAppId);
        KsScene splashScene = new KsScene.Builder(ksPosId).needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(splashScene, new KsLoadManager.SplashScreenAdListener() {
            //SDK拉取开屏广告失败回调
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("KS SplashAd load fail，errMsg:" + msg + "errCode" + code);
                // The first error goes out only as a load-stage platform error; every later one on
                // this object adds splashError and uses stage 2.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(dnSplashProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    platFormAdError(dnSplashProxyListener, mDataBean, 1, 2, code, msg);
                    splashError(dnSplashProxyListener, code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

                // The ad count is only logged.
                DnLogUtils.dPrint("KS SplashAd  request ad num:" + adNumber);
            }

            //SDK拉取开屏广告成功回调
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // The view is requested with an interaction listener that reports through
                // dnSplashProxyListener; the view is attached to the container below in this same
                // callback.
                View adView = ksSplashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onDownloadTipsDialogDismiss() {

                        DnLogUtils.dPrint("KS SplashAd downloadTipsDialogDismiss");
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                        DnLogUtils.dPrint("KS SplashAd downloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                        DnLogUtils.dPrint("KS SplashAd downloadTipsDialogCancel");
                    }

                    //开屏广告点击事件
                    @Override
                    public void onAdClicked() {

                        DnLogUtils.dPrint("KS SplashAd  click event");
                        splashClick(dnSplashProxyListener);
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {

                        DnLogUtils.dPrint("KS SplashAd  load fail， errMsg:" + extra);
                        // Show errors are not guarded by mIsHaveError, so each one is reported to
                        // both channels.
                        platFormAdError(dnSplashProxyListener, mDataBean, 1, 2, code, extra);
                        splashError(dnSplashProxyListener, code, extra);
                    }


                    /** 广告展示结束
                     */
                    @Override
                    public void onAdShowEnd() {
                        DnLogUtils.dPrint("KS SplashAd dismiss event");
                        // Both a normal end and a skip lead to splashDismissed.
                        splashDismissed(dnSplashProxyListener);
                    }

                    /** 广告开始展示
                     */
                    @Override
                    public void onAdShowStart() {

                        DnLogUtils.dPrint("KS SplashAd show event time is:" + System.currentTimeMillis());
                        // Show and exposure are reported together, followed by a status report
                        // with code 10 built from the request's ids and platform type "1".
                        splashShow(dnSplashProxyListener);
                        splashExposure(dnSplashProxyListener);
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAppId);
                        unionBean.setCurrentPostionId(mPositionId);
                        unionBean.setReqId(mReqid);
                        unionBean.setPlatFormType("1");
                        splashStatus(dnSplashProxyListener, unionBean, 10);
                    }

                    //开屏广告跳过事件
                    @Override
                    public void onSkippedAd() {
                        DnLogUtils.dPrint("KS SplashAd dismisss event");
                        splashDismissed(dnSplashProxyListener);
                    }

                });
                // Fill-parent layout parameters let the ad take the whole container.
                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Anything already in the host container is removed first, so the splash becomes
                // its only child.
                mObvaDexAd.getView().removeAllViews();
                mObvaDexAd.getView().addView(adView);
                // Success and splashAdLoad are reported only after the view is in the container.
                platFormAdSuccess(dnSplashProxyListener, mDataBean, 1);
                splashAdLoad(dnSplashProxyListener);
            }
        });
    }
}
