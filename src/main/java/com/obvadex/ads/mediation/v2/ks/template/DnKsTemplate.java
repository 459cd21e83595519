/*
 * Loads one Ks ad SDK feed template ad for the configured position and hands its view to a
 * DnTemplateProxyListener. The call first runs initDnData and reports the start, then checks that
 * the position id is present and numeric. It initializes the SDK through KSAdSDKInitUtils and
 * requests a single ad. The load callbacks report success, failure, exposure, click and close
 * through the inherited platForm* and temp* helpers. The mIsHaveError flag decides how a failure
 * is reported on this object.
 */
package com.obvadex.ads.mediation.v2.ks.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.ks.utils.KSAdSDKInitUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手模版实现管理类
 */
public class DnKsTemplate extends DnBaseTemplateAd {

    @Override
    public void loadAndShowTemplateAd(final Activity activity, ObvaDexAD adBean, Object object,
                                      final DnTemplateProxyListener dnTemplateProxyListener) {
        initDnData(activity, adBean, object);
        platFormAdStart(dnTemplateProxyListener, mDataBean, 1);
        if (TextUtils.isEmpty(mPositionId)) {
            platFormAdError(dnTemplateProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.POSITIONIDNULL,
                    "广告ID为空");
        } else {
            // A non-numeric mPositionId ends the load with error 10009, as an empty one does.
            long pID = 0;
            try {
                pID = Long.parseLong(mPositionId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                platFormAdError(dnTemplateProxyListener, mDataBean, 1, 1, 10009, e.getMessage());
                return;
            }

            // Initialization runs only on the first call in the process, because the singleton
            // keeps a flag; later calls only log the SDK version.
            KSAdSDKInitUtils.getInstance().initSDK(activity, mAppId);

            // Only one ad is requested, and onFeedAdLoad uses just the first entry of the list.
            KsScene scene = new KsScene.Builder(pID)
                    .adNum(1)
                    .build();
            KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    DnLogUtils.dPrint("KS FeedTemplate  load fail，errMsg" + msg);
                    // The first failure sets mIsHaveError and reports with the value 1 only. Any
                    // later failure on this object reports with 2 and also calls tempError.
                    if (!mIsHaveError) {
                        mIsHaveError = true;
                        platFormAdError(dnTemplateProxyListener, mDataBean, 1, 1, code, msg);
                    } else {
                        platFormAdError(dnTemplateProxyListener, mDataBean, 1, 2, code, msg);
                        tempError(code, msg, dnTemplateProxyListener);
                    }
                }

                @Override
                public void onFeedAdLoad(List<KsFeedAd> list) {
                    // A null or empty list is treated as a failure with the NOAD code, not as a
                    // success.
                    if (list != null && list.size() > 0) {
                        platFormAdSuccess(dnTemplateProxyListener, mDataBean, 1);
                        KsFeedAd ad = list.get(0);
                        // The video starts muted and dataFlowAutoStart is off. This config is set
                        // before getFeedView builds the view.
                        ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                                        .videoSoundEnable(false)
                                        .dataFlowAutoStart(false)
                                        .build()
                        );
                        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                DnLogUtils.dPrint("KS FeedTemplate click event");
                                tempClick(dnTemplateProxyListener);
                            }

                            @Override
                            public void onAdShow() {
                                DnLogUtils.dPrint("KS FeedTemplate exposure event");
                                tempExposure(dnTemplateProxyListener);
                                // Each exposure builds a fresh DnUnionBean from the current ids
                                // and platform type "1", then passes it to tempStatus with status
                                // 10.
                                DnUnionBean unionBean = new DnUnionBean();
                                unionBean.setPositionId(mCodeId);
                                unionBean.setAppId(mAppId);
                                unionBean.setCurrentPostionId(mPositionId);
                                unionBean.setReqId(mReqid);
                                unionBean.setPlatFormType("1");
                                tempStatus(dnTemplateProxyListener, unionBean, 10);
                            }

                            @Override
                            public void onDislikeClicked() {
                                DnLogUtils.dPrint("KS FeedTemplate close event");
                                tempClose(dnTemplateProxyListener);
                            }
                        });
                        // The ad's single view is wrapped in a list because onAdLoad takes a list
                        // of views.
                        List<View> lists = new ArrayList<>();
                        lists.add(ad.getFeedView(activity));

                        // With a null listener the view is still built, but nothing receives it.
                        if (dnTemplateProxyListener != null) {
                            dnTemplateProxyListener.onAdLoad(lists);
                        }
                    } else {
                        DnLogUtils.dPrint("KS FeedTemplate load fail，errMsg : ad list is null");
                        // Unlike onError, an empty result after an earlier error reports nothing.
                        if (!mIsHaveError) {
                            mIsHaveError = true;
                            platFormAdError(dnTemplateProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.NOAD,
                                    "SDK服务器返回的数据列表数据为空!");
                            tempError(DnCMInfo.AdErrorCode.NOAD,"SDK服务器返回的数据列表数据为空!",dnTemplateProxyListener);
                        }
                    }
                }
            });
        }
    }
}
