/*
 * Adapts a reward-video ad from the ADSDK library to the mediation framework's base reward ad
 * class. loadRewardVideo stores the proxy listener, lets the base class set up its shared fields
 * through initDnData and sends a start report. If the shared ObvaDexSdkConfig flag says the SDK is
 * not ready, it runs ADSDK.init first and loads only on success. loadAd builds an AdRequest from
 * the ad bean and registers one listener that relays load, show, click, reward, close, cache and
 * report events to the base-class helpers. show replays the stored request and listener, so a load
 * must come first.
 */
package com.obvadex.ads.mediation.v2.opt.reward;

import android.app.Activity;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.ad.sdk.api.AdError;
import com.obvadex.ad.sdk.api.AdRequest;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.opt.util.DnOptReportUtils;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONArray;

/**
 * Opt激励视频
 */
public class DnOptRewardVideo extends DnBaseRewardAd {

    /**
     * Every callback forwards to this proxy. It is assigned before initDnData so the start report
     * and all later events reach the same target.
     */
    private DnRewardVideoProxyListener mDnRewardVideoProxyListener;
    /**
     * Built only inside loadAd and reused by show. It stays null until a load starts, for example
     * while init is pending or after init failed.
     */
    private AdRequest mAdRequest;
    /**
     * The same listener instance is passed to both load and show, so one set of handlers and one
     * pair of mIsHaveError/mIsHaveShow flags cover the whole ad lifecycle.
     */
    private RewardVideoAdListener mRewardVideoAdListener;

    /**
     * The start report is sent before init or load, so a later init failure or load error always
     * follows a matching start.
     */
    @Override
    public void loadRewardVideo(Activity pActivity, ObvaDexAD pObvaDexAD, Object pObjExpand, DnRewardVideoProxyListener pRewardVideoProxyListener) {
        mDnRewardVideoProxyListener = pRewardVideoProxyListener;
        initDnData(pActivity, pObvaDexAD, pObjExpand);
        // The start report goes out even when init later fails, which keeps start and error
        // reports paired.
        platFormAdStart(mDnRewardVideoProxyListener, mDataBean, 1);

        // The flag lives in a shared singleton, so once any ad instance has initialised the SDK,
        // later loads skip straight to loadAd.
        if (!ObvaDexSdkConfig.getInstance().optSdkReady) {
            DnLogUtils.dPrint("Opt RewardVideoAd not init, need call init method again");
            ADSDK.init(mActivity, new ADSDK.InitListener() {
                @Override
                public void initFailed(int errorCode, String errorMessage) {
                    // Only types 11 and 12 get their own label here; any other type, including 17,
                    // is logged under the KS label.
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd initFail，errMsg:" + errorMessage);
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd initFail，errMsg:" + errorMessage);
                    } else {
                        DnLogUtils.dPrint("OptKS RewardVideoAd initFail，errMsg:" + errorMessage);
                    }
                    // Clearing the flag makes the next loadRewardVideo call try init again. The
                    // error is reported with the same 1,1 arguments as a first load error, and no
                    // load is attempted.
                    ObvaDexSdkConfig.getInstance().optSdkReady = false;
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 1, errorCode, errorMessage);
                }

                @Override
                public void initSuccess() {
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd initSuccess");
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd initSuccess");
                    } else {
                        DnLogUtils.dPrint("OptKS RewardVideoAd initSuccess");
                    }
                    // The order matters: set the flag, run postInit, then load, so postInit
                    // completes before the first request.
                    ObvaDexSdkConfig.getInstance().optSdkReady = true;
                    ObvaDexSdkConfig.getInstance().postInit();
                    loadAd();
                }
            });
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        // The report info may be null, in which case the request carries an empty string as its ad
        // data.
        JSONArray jsonArray = DnOptReportUtils.createOptAdInfo(mActivity, mAppId, mPositionId, mAdType, mReqid);

        String optData = "";
        if (jsonArray != null) {
            optData = jsonArray.toString();
        }
        // Reward fields come from the ad bean. Appending an empty string turns the reward name
        // into a String, so a null name is sent as the text null. Orientation is read from the
        // activity's configuration at load time, not at show time.
        mAdRequest = new AdRequest.Builder(mActivity)
                .setAdData(optData)
                .setCodeId(mObvaDexAd.getPositionId())
                .setRewardAmount(mObvaDexAd.getRewardAmount())
                .setRewardName(mObvaDexAd.getRewardName() + "")
                .setRewardUserID(mObvaDexAd.getUserID())
                .setRewardExtra("")
                .setRewardOrientation(mActivity.getResources().getConfiguration().orientation).build();


        mRewardVideoAdListener = new RewardVideoAdListener() {
            @Override
            public void onAdError(AdError error) {
                // If the SDK passes a null error, the report falls back to code 0 and an empty
                // message.
                int errorCode = 0;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMessage();
                }

                DnLogUtils.dPrint("Opt激励视频广告  发生了错误:" + errorMsg);
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd load fail，errMsg:" + errorMsg);
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  load fail，errMsg:" + errorMsg);
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  load fail，errMsg:" + errorMsg);
                }
                // Only the first error that arrives before any show-type event counts as a load
                // failure (second argument 1). Any other error is reported with 2 and also goes
                // through rewardVideoError. For example, a failed request gives 1, but an error
                // after onAdShow gives 2 plus rewardVideoError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 1, errorCode, errorMsg);
                } else {
                    platFormAdError(mDnRewardVideoProxyListener, mDataBean, 1, 2, errorCode, errorMsg);
                    rewardVideoError(errorCode, errorMsg, mDnRewardVideoProxyListener);
                }
            }

            @Override
            public void onAdLoaded() {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  AdLoaded");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  AdLoaded");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  AdLoaded");
                }
                // The platform success report is sent before the proxy learns that the ad is
                // loaded.
                platFormAdSuccess(mDnRewardVideoProxyListener, mDataBean, 1);
                rewardVideoLoad(mDnRewardVideoProxyListener);

            }

            /**
             * 页面关闭时回调
             */
            @Override
            public void onAdDismissed() {
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd close event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  close event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  close event");
                }
                // Closing does not reset mIsHaveShow or mIsHaveError, so a later error on this
                // instance is still treated as a post-show error.
                rewardVideoClose(mDnRewardVideoProxyListener);
            }

            /**
             * 广告被点击时回调
             */
            @Override
            public void onAdClicked() {
                // Click, show, exposure, completion and reward all set mIsHaveShow. This makes any
                // later onAdError take the post-show branch.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  click event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  click event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  click event");
                }
                rewardVideoClick(mDnRewardVideoProxyListener);
            }

            /**
             * 激励视频广告页面展示时回调
             */
            @Override
            public void onAdShow() {
                // Only the flag is set and a log written here; the proxy's show notification is
                // sent from onAdExposure.
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  show event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  show event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  show event");
                }

            }

            /**
             * 广告曝光时回调
             */
            @Override
            public void onAdExposure() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  exposure event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  exposure event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  exposure event");
                }
                // Exposure is the point where the proxy is told the ad showed. It is then sent a
                // status-10 record built from the ids stored by initDnData, tagged with platform
                // type "4".
                rewardVideoShow(mDnRewardVideoProxyListener);
                DnUnionBean unionBean = new DnUnionBean();
                // The bean's position id takes mCodeId and its current position id takes
                // mPositionId, so the two fields can differ.
                unionBean.setPositionId(mCodeId);
                unionBean.setAppId(mAppId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("4");
                rewardVideoStatus(mDnRewardVideoProxyListener, unionBean, 10);
            }

            @Override
            public void onAdVideoCompleted() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd  VideoCompleted");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  VideoCompleted");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd VideoCompleted");
                }
                // Completion only relays the event; the reward itself is reported separately
                // through onAdReward.
                rewardVideoComplete(mDnRewardVideoProxyListener);
            }

            /**
             * 广告获得激励
             */
            @Override
            public void onAdReward() {
                mIsHaveShow = true;
                if (mAdType == 11) {
                    DnLogUtils.dPrint("OptYLH RewardVideoAd reward event");
                } else if (mAdType == 12) {
                    DnLogUtils.dPrint("OptCSJ RewardVideoAd  reward event");
                } else if (mAdType == 17) {
                    DnLogUtils.dPrint("OptKS RewardVideoAd  reward event");
                }
                // The reward is always reported as verified; the callback carries no data that
                // could decide otherwise.
                rewardVideoRewardVerify(true, mDnRewardVideoProxyListener);

            }

            @Override
            public void onAdStatus(int status, Object data) {
                DnLogUtils.dPrint("Opt RewardVideo onAdStatus AD_CACHEED:" + status);
                // Only statuses 1000, 90 and 100 are acted on; any other status is logged and
                // dropped.
                if (status == 1000) {
                    if (mAdType == 11) {
                        DnLogUtils.dPrint("OptYLH RewardVideoAd cacheSuccess ");
                    } else if (mAdType == 12) {
                        DnLogUtils.dPrint("OptCSJ RewardVideoAd  cacheSuccess ");
                    } else if (mAdType == 17) {
                        DnLogUtils.dPrint("OptKS RewardVideoAd  cacheSuccess ");
                    }
                    rewardVideoCached(mDnRewardVideoProxyListener);
                } else if (status == 90) {
                    DnLogUtils.dPrint("Opt RewardVideoAd disPlayData");
                    if (null != mDnRewardVideoProxyListener) {
                        // Status 90 forwards the data's text to the proxy with report type 1, and
                        // status 100 uses type 2. Both are skipped when no proxy is set.
                        mDnRewardVideoProxyListener.optDataReport(data.toString(), 1);
                    }
                } else if (status == 100) {
                    DnLogUtils.dPrint("Opt RewardVideoAd clickData");
                    if (null != mDnRewardVideoProxyListener) {
                        mDnRewardVideoProxyListener.optDataReport(data.toString(), 2);
                    }
                }
            }
        };
        // 加载激励视频广告
        ADSDK.loadRewardVideoAdData(mAdRequest, mRewardVideoAdListener);
    }

    @Override
    public void show() {
        if (mAdType == 11) {
            DnLogUtils.dPrint("call OptYLH RewardVideoAd show method");
        } else if (mAdType == 12) {
            DnLogUtils.dPrint("call OptCSJ RewardVideoAd show method");
        } else if (mAdType == 17) {
            DnLogUtils.dPrint("call OptKS RewardVideoAd show 方法");
        }
        // Calling show before loadAd has built the request and listener does nothing and raises no
        // error.
        if (mAdRequest != null && mRewardVideoAdListener != null) {
            ADSDK.showRewardVideoAd(mAdRequest, mRewardVideoAdListener);
        }
    }

}
