/*
 * Loads one GroMore express feed-template ad, renders it and passes its events to a
 * DnTemplateProxyListener. loadAndShowTemplateAd stores the listener, starts the SDK, then either
 * loads at once or waits for the SDK's config callback. A successful load takes the first ad, and
 * showAd attaches dislike, express and video listeners before calling render. A rendered view
 * reaches the listener through onAdLoad. Ecpm and network ids are reported along the way, and load
 * failures, render failures and a dislike selection unregister the config callback and destroy the
 * ad.
 */
package com.obvadex.ads.mediation.v2.gromore.template;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.gromore.init.DnGroMoreInit;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreReportUtils;
import com.obvadex.ads.mediation.v2.gromore.util.DnGroMoreVideoOptionUtils;

import java.util.ArrayList;
import java.util.List;

public class DnGroMoreTemplate extends DnBaseTemplateAd {

    /**
     * Receives every callback and report from this ad. It is replaced on each
     * loadAndShowTemplateAd call and is null-checked here only before onAdLoad and
     * groMoreCurrentAd.
     */
    private DnTemplateProxyListener mDnTemplateProxyListener;

    /**
     * Loader created again on each loadAd call. The report helpers also receive it after a load
     * result.
     */
    private TTUnifiedNativeAd mTttUnifiedNativeAd;

    /**
     * The single ad taken from a successful load. It stays null until then, which is why destroy
     * checks it.
     */
    private TTNativeAd mTtNativeAd;


    /**
     * The listener is stored first because initGroMoreData, the start report and every later
     * callback read the field rather than the parameter.
     */
    @Override
    public void loadAndShowTemplateAd(Activity activity,
                                      ObvaDexAD obvaDexAD,
                                      Object paramsObj,
                                      DnTemplateProxyListener dnTemplateProxyListener) {
        this.mDnTemplateProxyListener = dnTemplateProxyListener;
        initGroMoreData(activity, obvaDexAD, paramsObj);

        //上报平台广告开始拉取的数据;
        platFormAdStart(mDnTemplateProxyListener, mAggregate, 2);
        DnLogUtils.dPrint("FeedTemplate GroMore  not init，need call init method");
        // The init flag is true only when mDownLoadTip equals exactly HAS_DOWNLOAD_TIPS_YES.
        // Because the constant is the receiver, a null mDownLoadTip passes false and does not
        // throw.
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            DnGroMoreInit.init(mActivity, true, mAppId);
        } else {
            DnGroMoreInit.init(mActivity, false, mAppId);
        }

        // When the SDK config is already available the ad loads now. Otherwise
        // mSettingConfigCallback is registered and calls loadAd once the config arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            DnLogUtils.dPrint("GroMore FeedTemplate configLoadSuccess and load ad");
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 配置加载完成回调接口
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        // The callback stays registered until a failure, render error or dislike path calls
        // unregisterConfigCallback. The success path does not unregister it.
        @Override
        public void configLoad() {
            DnLogUtils.dPrint("GroMore FeedTemplate start load ad，load ad in config callback ");
            //config配置拉取成功，再进行广告加载
            loadAd();
        }
    };

    /**
     * 加载广告
     */
    private void loadAd() {
        //设置请求广告的参数
        mTttUnifiedNativeAd = new TTUnifiedNativeAd(mActivity, mPositionId);
        TTVideoOption ttVideoOption = DnGroMoreVideoOptionUtils.getTemplateTTVideoOption();
        // Asks for one ad of style type 1 at the inherited width and height, using the template
        // video option.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setAdStyleType(1)
                .setImageAdSize(mAdWidth, mAdHeight)
                .setAdCount(1)
                .build();

        /*** 开始加载广告  */
        mTttUnifiedNativeAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    DnLogUtils.dPrint("GroMore FeedTemplate load fail,reason ad list is null!");
                    // mIsHaveError makes only the first load failure report an error. An empty
                    // list unregisters the config callback and destroys nothing.
                    unregisterConfigCallback();
                    if (!mIsHaveError) {
                        mIsHaveError = true;
                        platFormAdError(mDnTemplateProxyListener, mAggregate,
                                2, 1,
                                DnCMInfo.AdErrorCode.NOAD,
                                "GroMore信息流模板广告获取到的list为null");
                        tempError(DnCMInfo.AdErrorCode.NOAD, "GroMore信息流模板广告获取到的list为null", mDnTemplateProxyListener);
                    }
                    return;
                }

                // Only element 0 is used, matching the slot's ad count of 1.
                platFormAdSuccess(mDnTemplateProxyListener, mAggregate, 2);
                mTtNativeAd = ads.get(0);
                //展示广告；
                showAd();
                // These values are read after showAd has attached the listeners and called render.
                // The click and exposure handlers read them again.
                mCurrentEcpm = mTtNativeAd.getPreEcpm();
                mCurrentUnionPositionId = mTtNativeAd.getAdNetworkRitId();
                mCurrentPlatFormId = mTtNativeAd.getAdNetworkPlatformId();
                DnLogUtils.dPrint("GroMore  FeedTemplate mCurrentPlatFormId: " + mCurrentPlatFormId
                        + "   mCurrentUnionPositionId：" + mCurrentUnionPositionId + "   mCurrentECPM: " + mCurrentEcpm);

                if (mDnTemplateProxyListener != null) {
                    DnGroMoreBean dnGroMoreBean = new DnGroMoreBean();
                    dnGroMoreBean.setPositionId(mCurrentUnionPositionId);
                    dnGroMoreBean.setEcpm(mCurrentEcpm);
                    dnGroMoreBean.setPlatFrom(mCurrentPlatFormId);
                    mDnTemplateProxyListener.groMoreCurrentAd(dnGroMoreBean);
                }

                // Combines the configured ids and request id with the served ecpm and network
                // position for tempStatus. Platform type is the string 2, the same 2 passed to the
                // platform reports.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setGroMorePostionId(mPositionId);
                dnUnionBean.setCurrentEcpm(mCurrentEcpm);
                dnUnionBean.setCurrentPostionId(mCurrentUnionPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("2");
                tempStatus(mDnTemplateProxyListener, dnUnionBean, 10);
                DnGroMoreReportUtils.templateLoadSuccess(mTttUnifiedNativeAd, mCurrentUnionPositionId, mDnTemplateProxyListener);
                DnGroMoreReportUtils.templateLoadFail(mTttUnifiedNativeAd, mDnTemplateProxyListener);
            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.e("GroMore FeedTemplate load fail，errCode : " + adError.code + ", errMsg"
                        + adError.message);
                // Only the first load failure reports and tears down, and later ones are only
                // logged. Unlike the empty-list case, this path also destroys the ad, although no
                // ad has been stored by this load.
                if (!mIsHaveError) {
                    mIsHaveError = true;
                    platFormAdError(mDnTemplateProxyListener, mAggregate, 2,
                            1, errCode, errMsg);
                    tempError(errCode, errMsg, mDnTemplateProxyListener);
                    DnGroMoreReportUtils.templateLoadFail(mTttUnifiedNativeAd, mDnTemplateProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }
            }
        });
    }

    /**
     * 广告展示；
     */
    private void showAd() {
        // 设置dislike回调
        if (mTtNativeAd.hasDislike()) {
            DnLogUtils.d("GroMore FeedTemplate exist dislike");
            // Choosing a dislike option counts as a close. The listener gets tempClose, then the
            // callback is unregistered and the ad is released. Show, cancel and refuse do nothing.
            mTtNativeAd.setDislikeCallback(mActivity, new TTDislikeCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value) {
                    DnLogUtils.d("GroMore FeedTemplate close event select option: " + value);
                    tempClose(mDnTemplateProxyListener);
                    unregisterConfigCallback();
                    destroy();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {
                }
            });
        }

        mTtNativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("GroMore FeedTemplate click event");
                // Ecpm and network position are read again before each click or exposure is
                // reported, so the inherited fields hold the ad's latest values.
                mCurrentEcpm = mTtNativeAd.getPreEcpm();
                mCurrentUnionPositionId = mTtNativeAd.getAdNetworkRitId();
                tempClick(mDnTemplateProxyListener);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("GroMore FeedTemplate exposure event");
                mCurrentEcpm = mTtNativeAd.getPreEcpm();
                mCurrentUnionPositionId = mTtNativeAd.getAdNetworkRitId();
                tempExposure(mDnTemplateProxyListener);
            }

            @Override
            public void onRenderFail(View view, String msg, int errCode) {
                // Reports with 2 where load failures pass 1. This handler does not consult
                // mIsHaveError, so it reports every time it fires, and then it tears down like a
                // load failure.
                DnLogUtils.dPrint("GroMore FeedTemplate renderFail, errMsg: " + msg);

                //上报平台广告渲染失败
                platFormAdError(mDnTemplateProxyListener, mAggregate, 2,
                        2, errCode, msg);
                tempError(errCode, msg, mDnTemplateProxyListener);
                unregisterConfigCallback();
                destroy();

            }

            @Override
            public void onRenderSuccess(float width, float height) {
                DnLogUtils.dPrint("GroMore FeedTemplate renderSuccess");
                // The listener receives a one-element list that holds the rendered express view.
                List<View> list = new ArrayList<>();
                list.add(mTtNativeAd.getExpressView());
                if (mDnTemplateProxyListener != null) {
                    mDnTemplateProxyListener.onAdLoad(list);
                }
            }
        });
        mTtNativeAd.setTTVideoListener(new TTVideoListener() {
            @Override
            public void onVideoStart() {
                DnLogUtils.dPrint("GroMore FeedTemplate VideoStart");
            }

            @Override
            public void onVideoResume() {
                DnLogUtils.dPrint("GroMore FeedTemplate VideoResume");
            }

            @Override
            public void onVideoPause() {
                DnLogUtils.dPrint("GroMore FeedTemplate onVideoPause");
            }

            @Override
            public void onVideoError(AdError adError) {
                int errCode = adError.code;
                String errMsg = adError.message;
                DnLogUtils.dPrint("GroMore FeedTemplate VideoError, errMsg:" + errMsg);
                // A video error is reported like a render failure but is not guarded by
                // mIsHaveError. It leaves the config callback registered and the ad alive.
                platFormAdError(mDnTemplateProxyListener, mAggregate, 2, 2,
                        errCode, errMsg);
                tempError(errCode, errMsg, mDnTemplateProxyListener);
            }

            @Override
            public void onVideoCompleted() {
                DnLogUtils.dPrint("GroMore FeedTemplate VideoCompleted");
            }
        });
        // Called last, once every listener above is attached, so the render outcome reaches
        // onRenderSuccess or onRenderFail.
        mTtNativeAd.render();
    }

    /**
     * 反注册广告加载回调监听
     */
    private void unregisterConfigCallback() {
        // Calls the SDK even if the callback was never registered, as happens when the config had
        // already loaded in loadAndShowTemplateAd.
        if (mSettingConfigCallback != null) {
            TTMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 广告销毁方法
     */
    private void destroy() {
        // Does nothing when no ad has been received. The empty-list path never calls this method.
        if (mTtNativeAd != null) {
            mTtNativeAd.destroy();
        }
    }
}
