/*
 * Loads and shows a rewarded video through ADSDK and passes the SDK callbacks on to a
 * DnRewardVideoProxyListener, using reporting helpers inherited from DnBaseRewardAd.
 * loadRewardVideo stores the listener and request data. It then loads at once, or first runs
 * ADSDK.init when ObvaDexSdkConfig reports the SDK is not ready. loadAd builds the AdRequest and
 * the callback object and keeps both in fields, because show() passes the same pair back to ADSDK.
 * The callbacks share the mIsHaveShow and mIsHaveError flags, which decide how an error is
 * reported. They also share mTTRewardAd, which is captured from status events and feeds the
 * exposure report.
 */
package com.obvadex.ads.mediation.v2.opt.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.TTRewardAd;
import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

public class DnOptGroMoreRewardVideo extends DnBaseRewardAd {
    /**
     * Built by loadAd and reused by show(). It stays null until loadAd runs, and when init is
     * needed that happens only after initSuccess.
     */
    private AdRequest mAdRequest;
    /**
     * Has the same lifecycle as mAdRequest, and show() needs both to be non-null.
     */
    private RewardVideoAdListener mRewardVideoAdListener;
    /**
     * Set only by onAdStatus for status 10 or 20 when the payload is a TTRewardAd. Otherwise it
     * stays null, and onAdExposure then skips the eCPM and union report.
     */
    private TTRewardAd mTTRewardAd;
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;

    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object config,
                                DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        // Stored before init, so both the asynchronous init callbacks and the ad callbacks report
        // to this listener.
        this.mDnRewardVideoProxyListener = dnRewardVideoProxyListener;
        initGroMoreData(activity, obvaDexAD, config);
        // The start is reported once per load request and before the readiness check, so a later
        // init failure still follows a start report.
        platFormAdStart(mDnRewardVideoProxyListener, mAggregate, 2);
        // The readiness flag lives on the shared singleton. A successful init here sets it, so
        // later loads skip init, and a failure clears it, so the next load tries init again.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("OptGroMore RewardVideoAd not init, need call init method again");
            // Initialization is asynchronous and loadAd runs only from initSuccess, so no request
            // exists until the SDK reports success.
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMessage) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd initFail：" + errorMessage);
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    // When init fails, no request is built, so mAdRequest stays null and a later
                    // show() does nothing.
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate,
                            2, 1, errorCode, errorMessage);
                }

                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd initSuccess");
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    // postInit runs before loadAd, so whatever it prepares is in place for the
                    // first request.
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        JSONArray jsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, 30, mReqid);
        String thirdStr = "";
        // If createOptAdInfo returns null, setAdData gets an empty string rather than null.
        if (jsonArray != null) {
            thirdStr = jsonArray.toString();
        }
        // 创建广告请求参数
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(thirdStr)
                .setCodeId(mObvaDexAd.getPositionId())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setRewardName("" + mObvaDexAd.getRewardName())
                .setRewardUserID(mObvaDexAd.getUserID())
                .setRewardExtra("")
                .setRewardOrientation(mActivity.getResources().getConfiguration().orientation)
                .build();
        // Kept in a field because show() hands this same listener back to ADSDK, so display, click
        // and reward events also arrive here.
        mRewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdClicked() {
                // Click, reward and completion also set mIsHaveShow, so a later onAdError takes
                // the second branch even if onAdExposure never fired.
                mIsHaveShow = true;
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  click event");
                rewardVideoClick(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  close event");
                rewardVideoClose(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdError(AdError adError) {
                // 广告加载失败
                int errorCode = 0;
                String errorMsg = "";
                // A null AdError is reported with code 0 and an empty message.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMessage();
                }
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  loadfail，errMsg:" + errorMsg);
                // Only the first error before any show is reported with 1. Repeat errors, or
                // errors after a click, exposure, reward or completion, are reported with 2.
                // Example: a load error on a fresh instance passes 1 and sets mIsHaveError, so a
                // second error on the same instance passes 2.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2,
                            1, errorCode, errorMsg);
                } else {
                    platFormAdError(mDnRewardVideoProxyListener, mAggregate, 2,
                            2, errorCode, errorMsg);
                }
                // rewardVideoError is called for every error, whichever branch ran above.
                rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  exposure event");
                // The flag is set before the null check, so it holds even when no TTRewardAd was
                // captured.
                mIsHaveShow = true;
                if (mTTRewardAd != null) {
                    // These values are read from the TTRewardAd captured in onAdStatus and stored
                    // in inherited fields for the reports below.
                    mCurrentEcpm = mTTRewardAd.getPreEcpm();
                    mCurrentUnionPositionId = mTTRewardAd.getAdNetworkRitId();
                    mCurrentPlatFormId = mTTRewardAd.getAdNetworkPlatformId();
                    if (mDnRewardVideoProxyListener != null) {
                        DnGroMoreBean groMoreBean = new DnGroMoreBean();
                        groMoreBean.setPositionId(mCurrentUnionPositionId);
                        groMoreBean.setEcpm(mCurrentEcpm);
                        groMoreBean.setPlatFrom(mCurrentPlatFormId);
                        mDnRewardVideoProxyListener.groMoreCurrentAd(groMoreBean);
                    }
                    DnUnionBean unionBean = new DnUnionBean();
                    // The union report carries both mCodeId and the mediation mPositionId, with
                    // the network's own placement id as the current position.
                    unionBean.setPositionId(mCodeId);
                    unionBean.setAppId(mAppId);
                    unionBean.setCurrentEcpm(mCurrentEcpm);
                    unionBean.setCurrentPostionId(mCurrentUnionPositionId);
                    unionBean.setGroMorePostionId(mPositionId);
                    unionBean.setReqId(mReqid);
                    unionBean.setPlatFormType("3");
                    rewardVideoStatus(mDnRewardVideoProxyListener, unionBean, 10);
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd mCurrentEcpm：" + mCurrentEcpm);
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd mCurrentUnionPositionId：" + mCurrentUnionPositionId);
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd mCurrentPlatFormId：" + mCurrentPlatFormId);
                }
                // rewardVideoShow fires on exposure whether or not mTTRewardAd is set, while
                // onAdShow below only logs.
                rewardVideoShow(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdLoaded() {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  AdLoaded");
                // Load success is reported twice: first as platform success, then as a
                // reward-video load.
                platFormAdSuccess(mDnRewardVideoProxyListener, mAggregate, 2);
                rewardVideoLoad(mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdReward() {
                mIsHaveShow = true;
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  reward event");
                rewardVideoRewardVerify(true, mDnRewardVideoProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd  show event");
            }

            @Override
            public void onAdStatus(int status, Object object) {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd onAdStatus code:" + status);
                // Codes are matched by exact value, and any code other than 1000, 10, 20, 90 or
                // 100 is only logged.
                if (status == 1000) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd cache success");
                    rewardVideoCached(mDnRewardVideoProxyListener);
                } else if (status == 10) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail,code:" + status);
                    if (object != null) {
                        if (object instanceof TTRewardAd) {
                            // Captured here so that onAdExposure can later read the eCPM and
                            // network ids. Payloads of other types are ignored.
                            mTTRewardAd = (TTRewardAd) object;
                            DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);
                        }
                    }
                } else if (status == 20) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd  load success，code:" + status);
                    if (object != null) {
                        if (object instanceof TTRewardAd) {
                            // Replaces any ad captured by an earlier status event, so the exposure
                            // report uses the most recent one.
                            mTTRewardAd = (TTRewardAd) object;
                            DnOptReportUtils.rewardVideoLoadSuccess(mTTRewardAd,
                                    mCurrentUnionPositionId, mDnRewardVideoProxyListener);
                            DnOptReportUtils.rewardVideoLoadFail(mTTRewardAd, mDnRewardVideoProxyListener);
                        }
                    }
                } else if (status == 90) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd disPlayData");
                    if (mDnRewardVideoProxyListener != null) {
                        // The payload is forwarded as its string form, tagged 1 here and 2 for
                        // status 100.
                        mDnRewardVideoProxyListener.optDataReport(object.toString(), 1);
                    }
                } else if (status == 100) {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd clickData");
                    if (mDnRewardVideoProxyListener != null) {
                        mDnRewardVideoProxyListener.optDataReport(object.toString(), 2);
                    }
                }
            }

            @Override
            public void onAdVideoCompleted() {
                mIsHaveShow = true;
                DnLogUtils.dPrint("OptGroMore RewardVideoAd VideoCompleted");
                rewardVideoComplete(mDnRewardVideoProxyListener);
            }
        };
        // The load call hands over the request, and load, status, error and display results come
        // back through the listener built above.
        ADSDK.loadRewardVideoAdData(mAdRequest, mRewardVideoAdListener);
    }


    @Override
    public void show() {
        DnLogUtils.dPrint("OptGroMore RewardVideoAd call show method");
        // Calling show() before loadAd has built the request, or after an init failure, does
        // nothing and reports nothing.
        if (mAdRequest != null && mRewardVideoAdListener != null) {
            ADSDK.showRewardVideoAd(mAdRequest, mRewardVideoAdListener);
        }
    }
}
