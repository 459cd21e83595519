/*
 * Preloads a Ks splash-screen ad into a view and attaches that view to the host container only
 * when show is called. loadSplashAd fills the base-class fields, reports the start, validates and
 * parses the position id, initialises the SDK and requests a splash ad with the mini window turned
 * off. When the ad loads, it builds the view with a listener that forwards clicks, show, exposure,
 * end and skip to the base class's splash* methods, stores it in mKsView and reports success.
 * mIsHaveError and mIsHaveShow decide whether an SDK error counts as a load failure or a later
 * one.
 */
package com.obvadex.ads.mediation.v2.ks.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.ks.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class DnKsPreLoadSplash extends DnBasePreloadSplashAd {

    @Override
    public void loadSplashAd(Activity mContext, ObvaDexAD obvaDexAD, Object extraObject,
            DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {

        // Fills the base-class fields read below and in the callbacks, so it has to run before the
        // start report.
        initDnData(mContext, obvaDexAD, extraObject);

        // Reported before validation, so a bad id still gives a start followed by an error.
        platFormAdStart(dnSplashPreLoadProxyListener, mDataBean, 1);

        if (TextUtils.isEmpty(mPositionId)) {
            // Null and "" both stop here with POSITIONIDNULL; no SDK call follows.
            platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.POSITIONIDNULL, "广告ID为空");
            return;
        }

        // A non-numeric position id ends the load with error 10009, as an empty one does.
        long ksPosId = 0L;
        try {
            // For example "945000123" becomes 945000123L; text that is not a long throws instead.
            ksPosId = Long.parseLong(mPositionId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, 10009, e.getMessage());
            return;
        }
        KSAdSDKInitUtils.getInstance().initSDK(mContext, mAppId);
        // The scene carries the numeric position id and turns the mini window off.
        KsScene splashScene = new KsScene.Builder(ksPosId).needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(splashScene, new KsLoadManager.SplashScreenAdListener() {
            //SDK拉取开屏广告失败回调
            @Override
            public void onError(int code, String msg) {
                DnLogUtils.dPrint("KS SplashPreLoadAd load fail，errMsg:" + msg + "errCode" + code);
                // Only an error that arrives before any load success, show or click goes out as a
                // single load-stage platform error; once either flag is set, errors go to
                // splashError and a stage-2 platform error.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, code, msg);
                } else {
                    splashError(dnSplashPreLoadProxyListener, code, msg);
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 2, code, msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // The ad count is only logged.
                DnLogUtils.dPrint("KS SplashPreLoadAd  request ad num:" + adNumber);

            }

            //SDK拉取开屏广告成功回调
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {

                // The view and its listener are created here at load time, not in show; show only
                // attaches the stored view.
                mKsView = ksSplashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        DnLogUtils.dPrint("KS SplashPreloadAd downloadTipsDialogDismiss");
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        DnLogUtils.dPrint("KS SplashPreloadAd downloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        DnLogUtils.dPrint("KS SplashPreloadAd downloadTipsDialogCancel");
                    }

                    //开屏广告点击事件
                    @Override
                    public void onAdClicked() {
                        DnLogUtils.dPrint("KS SplashPreloadAd  click event");
                        // A click also marks the ad as shown, which routes later SDK errors down
                        // the second branch of onError.
                        mIsHaveShow = true;
                        splashClick(dnSplashPreLoadProxyListener);
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        DnLogUtils.dPrint("KS SplashPreloadAd  load fail， errMsg:" + extra);
                        // Show errors are not guarded by either flag, so each one is reported to
                        // both channels.
                        platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 2, code, extra);
                        splashError(dnSplashPreLoadProxyListener, code, extra);
                    }


                    /** 广告展示结束
                     */
                    @Override
                    public void onAdShowEnd() {
                        DnLogUtils.dPrint("KS SplashPreloadAd dismiss event");
                        // onAdShowEnd and onSkippedAd both end in splashDismissed, so the listener
                        // sees a skip and a normal end the same way.
                        splashDismissed(dnSplashPreLoadProxyListener);
                    }

                    /** 广告开始展示
                     */
                    @Override
                    public void onAdShowStart() {
                        DnLogUtils.dPrint("KS SplashPreloadAd show event time is:" + System.currentTimeMillis());
                        mIsHaveShow = true;
                        // Show and exposure are reported together, followed by a status report
                        // with code 10 built from the request's ids and platform type "1".
                        splashShow(dnSplashPreLoadProxyListener);
                        splashExposure(dnSplashPreLoadProxyListener);
                        DnUnionBean unionBean = new DnUnionBean();
                        unionBean.setPositionId(mCodeId);
                        unionBean.setAppId(mAppId);
                        unionBean.setCurrentPostionId(mPositionId);
                        unionBean.setReqId(mReqid);
                        unionBean.setPlatFormType("1");
                        splashStatus(dnSplashPreLoadProxyListener, unionBean, 10);
                    }

                    //开屏广告跳过事件
                    @Override
                    public void onSkippedAd() {
                        DnLogUtils.dPrint("KS SplashPreloadAd dismisss event");
                        splashDismissed(dnSplashPreLoadProxyListener);
                    }

                });
                // Setting mIsHaveShow right after loading sends any later onError on this object
                // down the stage-2 path, even before show is called.
                mIsHaveShow = true;
                mKsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Success is reported before splashAdLoad, so the listener learns of the load
                // after the platform success.
                platFormAdSuccess(dnSplashPreLoadProxyListener, mDataBean, 1);
                splashAdLoad(dnSplashPreLoadProxyListener);
            }
        });
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("KS SplashPreLoadAd call show method");
        // Clearing the host container first leaves the splash view as its only child.
        mObvaDexAd.getView().removeAllViews();
        mObvaDexAd.getView().addView(mKsView);
    }

    /**
     * Holds the view built in onSplashScreenAdLoad; null until that callback runs, and show adds
     * it to the container.
     */
    private View mKsView;
}
