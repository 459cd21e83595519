/*
 * Requests one CSJ native express (template) ad and passes its life cycle on to a
 * DnTemplateProxyListener. loadAndShowTemplateAd copies the server config into the inherited
 * fields through initDnData, reports a platform start, and initializes the CSJ SDK through
 * TTAdManagerHolder. Only a successful init leads to showCsjTemplate, which loads, renders and
 * wires up the listeners. Platform-level events go through the platFormAd* helpers with ad type 1,
 * and app-level events go through the temp* helpers. The inherited flags mIsHaveError and
 * mIsHaveShow decide how load errors are classed, and the static
 * ObvaDexSdkConfig.exposedRequestIds map, keyed by union position id, holds exposure state across
 * instances.
 */
package com.obvadex.ads.mediation.v2.csj.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DnCsjTemplate extends DnBaseTemplateAd {
    /**
     * Kept in a field because the SDK callbacks fire after loadAndShowTemplateAd has returned;
     * every helper that receives it null-checks it.
     */
    private DnTemplateProxyListener mDnTemplateProxyListener;

    @Override
    public void loadAndShowTemplateAd(Activity activity, ObvaDexAD obvadexAd, Object dataBean, DnTemplateProxyListener proxyListener) {
        mDnTemplateProxyListener = proxyListener;
        // Must run first: it fills mActivity, mAppId, mPositionId, mAdWidth, mAdHeight and
        // mDownLoadTip, which are read below and in showCsjTemplate; a config that is not a
        // DnAdSdkBean.DataBean throws here before any event is reported.
        initDnData(activity, obvadexAd, dataBean);
        // The start event carries the raw config bean and ad type 1, the same pair later passed to
        // the success and error events.
        platFormAdStart(mDnTemplateProxyListener, mDataBean, 1);
        DnLogUtils.dPrint("CSJ FeedTemplate begin call ad ");
        // The two branches differ only in the boolean handed to doInit: true when the download tip
        // equals HAS_DOWNLOAD_TIPS_YES, and false for any other value, including null.
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            TTAdManagerHolder.doInit(activity, mAppId, true, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("CSJ FeedTemplate  init success");
                    showCsjTemplate();
                }

                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("CSJ FeedTemplate  init fail，errMsg:" + errMsg);
                    // An init failure is reported as error kind 1 with CSJINITFAIL, is not passed
                    // to the app's onAdError, and no ad request follows.
                    platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        } else {
            TTAdManagerHolder.doInit(activity, mAppId, false, new DnCsjInitListener() {
                @Override
                public void initSuccess() {
                    DnLogUtils.dPrint("CSJ FeedTemplate init success");
                    showCsjTemplate();
                }

                @Override
                public void initFail(String errMsg) {
                    DnLogUtils.dPrint("CSJ FeedTemplate init fail，errMsg:" + errMsg);
                    platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.CSJINITFAIL, errMsg);
                }
            });
        }
    }

    /**
     * Called only from the init success callbacks above.
     */
    private void showCsjTemplate() {
        // A new TTAdNative is created for each request, bound to the activity saved by initDnData.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Exactly one ad is requested at the configured express size, so only the first list
        // element is used; deep link support follows the global SDK config.
        mTTAdNative.loadNativeExpressAd(
                new AdSlot.Builder().setCodeId(mPositionId)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(mAdWidth, mAdHeight)
                        .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        DnLogUtils.dPrint("CSJ FeedTemplate load fail errMsg, " + message);
                        // The first error, if nothing has shown yet, counts as a load failure:
                        // kind 1 goes to the platform proxy only, and mIsHaveError is set. Any
                        // later error, or one after a show, is kind 2 and also reaches the app
                        // through tempError. For example, two errors before any show give kind 1,
                        // then kind 2 plus onAdError.
                        if (!mIsHaveError && !mIsHaveShow) {
                            mIsHaveError = true;
                            platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 1, code, message);
                        } else {
                            platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 2, code, message);
                            tempError(code, message, mDnTemplateProxyListener);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        DnLogUtils.dPrint("CSJ FeedTemplate load success nativeExpressAdLoad");
                        // A null or empty list is reported as a kind 1 NOAD error, and
                        // mIsHaveError is left unchanged.
                        if (ads == null || ads.size() == 0) {
                            platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.NOAD, "联盟服务器返回的数据列表数据为空!");
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        if (mTTAd != null) {
                            // The render outcome arrives through onRenderSuccess or onRenderFail
                            // of the interaction listener set below.
                            mTTAd.render();
                            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    DnLogUtils.dPrint("CSJ FeedTemplate click event");
                                    tempClick(mDnTemplateProxyListener);
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    // Marks the ad as shown, which makes every later error in
                                    // onError kind 2.
                                    mIsHaveShow = true;
                                    Map<String, Object> extraInfo = mTTAd.getMediaExtraInfo();
                                    String reqId = (String) extraInfo.get("request_id");
                                    // Worked cases: with no stored id for this position, the ad is
                                    // exposed and reqId is stored; stored abc with reqId abc
                                    // skips; stored abc with reqId xyz exposes and replaces it;
                                    // stored abc with an empty reqId skips. The map is static, so
                                    // another instance for the same position sees the stored id.
                                    String requestId = ObvaDexSdkConfig.exposedRequestIds.get(mPositionId);

                                    DnLogUtils.dPrint("CSJ FeedTemplate exposure event ");
                                    // Report exposure only once per request id of this position
                                    if (TextUtils.isEmpty(requestId)) {
                                        tempExposure(mDnTemplateProxyListener);
                                        ObvaDexSdkConfig.exposedRequestIds.put(mPositionId, reqId);
                                    } else {
                                        if (!TextUtils.isEmpty(reqId) && !reqId.equals(requestId)) {
                                            tempExposure(mDnTemplateProxyListener);
                                            ObvaDexSdkConfig.exposedRequestIds.put(mPositionId, reqId);
                                        }
                                    }
                                    // Sent on every onAdShow, even when exposure was suppressed
                                    // above. positionId holds the ObvaDex id (mCodeId) and
                                    // currentPostionId holds the union id.
                                    DnUnionBean dnUnionBean = new DnUnionBean();
                                    dnUnionBean.setPositionId(mCodeId);
                                    dnUnionBean.setAppId(mAppId);
                                    dnUnionBean.setCurrentPostionId(mPositionId);
                                    dnUnionBean.setReqId(mReqid);
                                    dnUnionBean.setPlatFormType("1");
                                    // Status 10 and the union bean reach the app listener as
                                    // onAdStatus(10, bean).
                                    tempStatus(mDnTemplateProxyListener, dnUnionBean, 10);
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    DnLogUtils.dPrint("CSJ FeedTemplate renderFail,errMsg," + msg);
                                    // A render failure is always kind 2 and always reaches the
                                    // app's onAdError, whatever the flags say.
                                    platFormAdError(mDnTemplateProxyListener, mDataBean, 1, 2, code, msg);
                                    tempError(code, msg, mDnTemplateProxyListener);
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    DnLogUtils.dPrint("CSJ FeedTemplate renderSuccess event ");
                                    // Platform success is reported only once rendering succeeds;
                                    // after that the app receives a one-element list holding the
                                    // express view.
                                    platFormAdSuccess(mDnTemplateProxyListener, mDataBean, 1);
                                    List<View> views = new ArrayList<>();
                                    views.add(mTTAd.getExpressAdView());
                                    if (mDnTemplateProxyListener != null) {
                                        mDnTemplateProxyListener.onAdLoad(views);
                                    }
                                }
                            });

                            // Any Throwable from registering the dislike callback is printed and
                            // swallowed, so loading goes on without close handling.
                            try {
                                mTTAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                                    @Override
                                    public void onSelected(int position, String value, boolean enforce) {
                                        DnLogUtils.dPrint("CSJ FeedTemplate close event select option: " + value);
                                        tempClose(mDnTemplateProxyListener);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onShow() {

                                    }
                                });
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
