/*
 * Loads and shows a splash ad through ADSDK and passes each SDK callback on to a
 * DnSplashProxyListener through the base class's report helpers. loadAndShowSplashAd stores the
 * listener and fills the shared base fields with initGroMoreData. It then reports a start and
 * calls loadAd, either directly or, when ObvaDexSdkConfig's shared optSdkReady flag is false, only
 * after ADSDK.init succeeds. mTTSplashAd is filled only by onAdStatus codes 10 or 20, and the
 * click and exposure handlers read the ecpm and network ids from it, so those extra reports need a
 * status event first. The inherited flags mIsHaveShow, mIsHaveError and mIsHaveDisMiss decide how
 * repeated error and dismiss callbacks are reported.
 */
package com.obvadex.ads.mediation.v2.opt.splash;

import android.app.Activity;

import com.bytedance.msdk.api.splash.TTSplashAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * 开屏广告
 */
public class DnOptGroMoreSplash extends DnBaseSplashAd {

    /**
     * Set at the start of loadAndShowSplashAd, so the init and SDK callbacks below report to the
     * listener of this request. Direct calls on it are guarded by a null check; the base helpers
     * receive it as is.
     */
    private DnSplashProxyListener mDnSplashProxyListener;
    /**
     * Assigned only in onAdStatus for codes 10 and 20, and only when extraData is a TTSplashAd.
     * While it is null, click and exposure skip the ecpm and network report and still send their
     * plain event.
     */
    private TTSplashAd mTTSplashAd;//GroMore加载的广告类

    /**
     * 加载广告
     */
    private void loadAd() {
        // The JSON describes this request from the fields set by initGroMoreData. When the array
        // is null, setAdData receives null rather than a string.
        JSONArray jsonArray = DnOptReportUtils.createSplashAdInfo(mActivity, mAppId, mPositionId, mAdType, mBaseAppId,
                mBasePositionId, mReqid);
        String jsonData = null;
        if (jsonArray != null) {
            jsonData = jsonArray.toString();
        }
        DnLogUtils.dPrint("OptGroMore Splash jsonData:" + jsonData);
        // The request takes its code id and container view from the ObvaDexAD given to
        // loadAndShowSplashAd and its timeout from mRequestAdTimeOut. The anonymous listener below
        // reads and writes this object's fields.
        ADSDK.loadSplashAd(new AdRequest.Builder(mActivity).setCodeId(mObvaDexAd.getPositionId()).setAdData(jsonData)
                .setAdContainer(mObvaDexAd.getView())
                .setTimeout(mRequestAdTimeOut).build(), new SplashAdListener() {
            @Override
            public void onAdClicked() {
                //开屏广告点击时调用
                DnLogUtils.dPrint("OptGroMore SplashAd click event");
                // In this class only a click sets mIsHaveShow, and it moves every later onAdError
                // into the second-stage report (stage 2).
                mIsHaveShow = true;
                if (mTTSplashAd != null) {
                    // Copies the serving network's pre-ecpm, rit id and platform id into base
                    // fields and hands them to the proxy as a DnGroMoreBean. The exposure handler
                    // does the same.
                    mCurrentEcpm = mTTSplashAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTSplashAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTSplashAd.getAdNetworkPlatformId();
                    if (mDnSplashProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnSplashProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                }
                // The click is forwarded even when mTTSplashAd is still null.
                splashClick(mDnSplashProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("OptGroMore SplashAd dismiss event");
                //开屏广告消失时调用
                if (!mIsHaveDisMiss) {
                    mIsHaveDisMiss = true;
                    splashDismissed(mDnSplashProxyListener);
                }
            }

            @Override
            public void onAdError(AdError adError) {
                //广告出错时调用
                String message = "";
                // With a null adError the reports carry code 0 and an empty message.
                int code = 0;
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMessage();
                }
                DnLogUtils.dPrint("OptGroMore SplashAd load fail:" + message);
                // The first error before any click is reported as stage 1 and sets mIsHaveError;
                // every later error, or any error after a click, is stage 2. Example: two errors
                // with no click give stage 1 and then stage 2.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, code, message);
                } else {
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 2, code, message);
                }
                // splashError is sent for every error, whichever stage was reported.
                splashError(mDnSplashProxyListener, code, message);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("OptGroMore SplashAd exposure event");
                if (mTTSplashAd != null) {
                    mCurrentEcpm = mTTSplashAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTSplashAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTSplashAd.getAdNetworkPlatformId();
                    if (mDnSplashProxyListener != null) {
                        DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                        dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                        dnGroMoreBean.setEcpm(mCurrentEcpm);
                        dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnSplashProxyListener.groMoreCurrentAd(dnGroMoreBean);
                    }
                    // The union bean carries the configured ids (mCodeId, and mPositionId as the
                    // GroMore position) next to the serving network's position and ecpm. It is
                    // sent with platform type "3" and status 10.
                    DnUnionBean dnSdkUnionQueryBean = new DnUnionBean();
                    dnSdkUnionQueryBean.setPositionId(mCodeId);
                    dnSdkUnionQueryBean.setAppId(mAppId);
                    dnSdkUnionQueryBean.setGroMorePostionId(mPositionId);
                    dnSdkUnionQueryBean.setCurrentEcpm(mCurrentEcpm);
                    dnSdkUnionQueryBean.setCurrentPostionId(mCurrentUnionPositionId);
                    dnSdkUnionQueryBean.setReqId(mReqid);
                    dnSdkUnionQueryBean.setPlatFormType("3");
                    splashStatus(mDnSplashProxyListener, dnSdkUnionQueryBean, 10);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentEcpm：" + mCurrentEcpm);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                    DnLogUtils.dPrint("OptGroMore SplashAd mCurrentPlatFormId：" + mCurrentPlatFormId);

                }
                // Exposure is forwarded even when no TTSplashAd was received, in which case the
                // status report above is skipped.
                splashExposure(mDnSplashProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("OptGroMore SplashAd AdLoaded");
                //广告加载完成
                platFormAdSuccess(mDnSplashProxyListener, mAggregate, 2);
                splashAdLoad(mDnSplashProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("OptGroMore SplashAd show event");
                //广告展示
                splashShow(mDnSplashProxyListener);
            }

            @Override
            public void onAdStatus(int code, Object extraData) {
                //广告自定义事件
                DnLogUtils.dPrint("OptGroMore SplashAd onAdStatus:" + code);
                // Codes 10 and 20 both keep the TTSplashAd from extraData. Code 10 reports a load
                // failure; code 20 calls splashLoadSuccess with the current union position id and
                // then splashLoadFail on the same ad.
                if (code == 10) {
                    DnLogUtils.dPrint("OptGroMore SplashAd load fail,code;" + code);
                    if (extraData != null) {
                        if (extraData instanceof TTSplashAd) {
                            mTTSplashAd = (TTSplashAd) extraData;
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashProxyListener);
                        }
                    }
                } else if (code == 20) {
                    DnLogUtils.dPrint("OptGroMore SplashAd load success,code:" + code);
                    if (extraData != null) {
                        if (extraData instanceof TTSplashAd) {
                            mTTSplashAd = (TTSplashAd) extraData;
                            DnOptReportUtils.splashLoadSuccess(mTTSplashAd, mCurrentUnionPositionId, mDnSplashProxyListener);
                            DnOptReportUtils.splashLoadFail(mTTSplashAd, mDnSplashProxyListener);
                        }
                    }
                } else if (code == 90) {
                    DnLogUtils.dPrint("OptGroMore SplashAd disPlayData");
                    if (mDnSplashProxyListener != null) {
                        // Code 90 forwards extraData's text as display data (type 1) and code 100
                        // as click data (type 2); other codes are only logged.
                        mDnSplashProxyListener.optDataReport(extraData.toString(), 1);
                    }
                } else if (code == 100) {
                    DnLogUtils.dPrint("OptGroMore SplashAd clickData");
                    if (mDnSplashProxyListener != null) {
                        mDnSplashProxyListener.optDataReport(extraData.toString(), 2);
                    }
                }
            }
        });
    }

    /**
     * 加载开屏广告并展示
     *
     * @param activity                 Activity
     * @param obvadexAD                 ObvaDexAD
     * @param obj                      Object
     * @param dnSplashProxyListener DnSplashProxyListener
     */
    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD obvadexAD, Object obj, DnSplashProxyListener dnSplashProxyListener) {
        // Stored before init and the start report so that both an init failure and the load
        // callbacks can report to it.
        mDnSplashProxyListener = dnSplashProxyListener;
        initGroMoreData(activity, obvadexAD, obj);
        platFormAdStart(mDnSplashProxyListener, mAggregate, 2);
        // optSdkReady is shared through the ObvaDexSdkConfig singleton. When it is false the load
        // waits for initSuccess, so a failed init never starts a request.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptGroMore SplashAd not init, need call init method again");
            // 如果没有初始化，需要手动进行初始化
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int code, String msg) {
                    DnLogUtils.dPrint("OptGroMore SplashAd initFail：" + msg);
                    // The flag stays false, so the next request tries ADSDK.init again. This
                    // request ends with a stage-1 platform error and a splash error.
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    platFormAdError(mDnSplashProxyListener, mAggregate, 2, 1, code, msg);
                    splashError(mDnSplashProxyListener, code, msg);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("OptGroMore SplashAd initSuccess");
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    // The flag is set and postInit is called before loadAd, so requests made after
                    // this point skip init.
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }
}
