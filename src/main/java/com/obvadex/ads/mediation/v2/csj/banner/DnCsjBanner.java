/*
 * Loads and shows a CSJ template (express) banner and relays its events to the mediation layer
 * through DnBannerProxyListener. loadAndShowBannerAd stores the listener, fills the base-class
 * fields from the ObvaDexAD config, reports the request start, then initializes the SDK with a
 * download-tip flag taken from mDownLoadTip. Only after initSuccess does showCsjBanner request a
 * single ad sized by mAdWidth and mAdHeight, render it, and place the rendered view into
 * mObvaDexAd's container. The inherited flags mIsHaveError and mIsHaveShow, set inside the SDK
 * callbacks, decide whether a load error is only reported or is also raised as a banner error.
 */
package com.obvadex.ads.mediation.v2.csj.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.List;

/**
 *
 * 支持穿山甲横幅广告
 *
 */
public class DnCsjBanner extends DnBaseBannerAd {

    //平台的横幅广告事件监听
    private DnBannerProxyListener mDnBannerProxyListener;


    /**
     * 第三方横幅广告初始化完成，以下展示穿山甲广告
     */
    private void showCsjBanner() {
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        //穿山甲需要的参数集中设置对象AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId)//广告位id ,平台服务器下发的postionid
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight) //期望模板广告view的size,平台服务器下发的宽高
                .setAdCount(1) //请求广告数量为1条
                .build();

        //调用广告请求接口
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            /**
             * 请求失败回调
             * @param code 状态码
             * @param message 信息
             */
            @Override
            public void onError(int code, String message) {
                //输出日志
                DnLogUtils.dPrint("CSJ BannerAd load fail errMsg, " + message);
                // The first load error before any exposure is only reported, with second flag 1,
                // and it sets mIsHaveError; it does not reach bannerError. Any later error, or one
                // that comes after an exposure, is reported with flag 2 and also raised. Example:
                // a fresh instance that fails twice sends (1,1) first, then (1,2) plus
                // bannerError.
                if(!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(mDnBannerProxyListener,mDataBean,1,1,code, message);
                }else {
                    //上报平台请求广告报错
                    platFormAdError(mDnBannerProxyListener,mDataBean,1,2,code, message);
                    //请求出错，上抛
                    bannerError(code, message,mDnBannerProxyListener);
                }


            }

            /**
             * 请求成功回调
             * @param ads 广告
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //输出日志
                DnLogUtils.dPrint("CSJ bannerAd load success");

                //请求成功，渲染广告
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);

                //设置广告划走时间间隔
                if (mRefreshInterval != 0) {
                    // The interval is multiplied by 1000 before it is passed, so 30 becomes 30000;
                    // a value of zero skips the call and leaves the SDK's own setting.
                    ttNativeExpressAd.setSlideIntervalTime(mRefreshInterval * 1000);
                }

                if (ttNativeExpressAd != null) {
                    //监听广告交互事件
                    ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            //穿山甲广告 点击事件
                            DnLogUtils.dPrint("CSJ bannerAd click event");
                            bannerClick(mDnBannerProxyListener);

                        }

                        @Override
                        public void onAdDismiss() {
                            //穿山甲广告 关闭事件
                            DnLogUtils.dPrint("CSJ bannerAd close event");
                            // Both the SDK's own dismiss and the dislike selection below end in
                            // bannerClose.
                            bannerClose(mDnBannerProxyListener);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            //输出日志
                            DnLogUtils.dPrint("CSJ bannerAd exposure event");
                            // Marking the exposure sends any later onError to the branch that
                            // reports and raises, instead of the first-error branch.
                            mIsHaveShow = true;
                            //曝光回调
                            bannerExposure(mDnBannerProxyListener);
                            // The status record combines the server code id, app id, current
                            // position id and request id, tagged with platform type "1", and is
                            // passed to bannerStatus with status 10.
                            DnUnionBean mCacheObject = new DnUnionBean();
                            mCacheObject.setPositionId(mCodeId);
                            mCacheObject.setAppId(mAppId);
                            mCacheObject.setCurrentPostionId(mPositionId);
                            mCacheObject.setReqId(mReqid);
                            mCacheObject.setPlatFormType("1");
                            bannerStatus(mDnBannerProxyListener,mCacheObject,10);
                        }

                        // A render failure is always reported with flag 2 and raised, whatever the
                        // state of mIsHaveError or mIsHaveShow.
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            //输出日志
                            DnLogUtils.dPrint("CSJ bannerAd onRenderFail, errMsg:" + msg);
                            //上报平台请求广告报错
                            platFormAdError(mDnBannerProxyListener,mDataBean,1,2,code, msg);
                            //渲染失败上抛
                            bannerError(code, msg,mDnBannerProxyListener);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //输出日志
                            DnLogUtils.dPrint("CSJ bannerAd onRenderSuccess and onAdShow，time is: " + System.currentTimeMillis());
                            //渲染成功，把获取到的view添加给第三方
                            mObvaDexAd.getView().removeAllViews();
                            // The container was emptied just above, so it holds only this rendered
                            // view and not an earlier banner.
                            mObvaDexAd.getView().addView(view);
                            // Success is reported only once rendering has produced a view, and
                            // bannerShow follows after the view is attached.
                            platFormAdSuccess(mDnBannerProxyListener,mDataBean, 1);
                            //第三方横幅广告开始渲染，展示广告
                            bannerShow(mDnBannerProxyListener);
                        }
                    });

                    //调用render()接口开始渲染广告
                    ttNativeExpressAd.render();

                    //监听TTAdDislike接口
                    ttNativeExpressAd.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {

                            //穿山甲广告 关闭事件
                            DnLogUtils.dPrint("CSJ bannerAd close event select " + position + " option：" + value);
                            //广告关闭回调，移除广告
                            bannerClose(mDnBannerProxyListener);
                            // Releases the loaded ad once the user has picked a dislike option and
                            // the close has been forwarded.
                            ttNativeExpressAd.destroy();
                        }

                        @Override
                        public void onCancel() {

                        }

                    });

                }
            }
        });
    }

    /**
     * 加载并且展示穿山甲横幅广告
     * @param activity 上下文
     * @param obvaDexAD 配置信息
     * @param extraObject 透传参数Object
     * @param dnBannerProxyListener 横幅广告的事件反馈
     */
    @Override
    public void loadAndShowBannerAd(Activity activity, ObvaDexAD obvaDexAD, Object extraObject, DnBannerProxyListener dnBannerProxyListener) {
        //成员变量赋值
        mDnBannerProxyListener = dnBannerProxyListener;
        //初始化平台传递的参数
        initDnData(activity, obvaDexAD, extraObject);
        //上报平台开始请求广告
        platFormAdStart(mDnBannerProxyListener,mDataBean, 1);
        // The two branches below differ only in the download-tip flag passed to doInit, and both
        // start the ad request from initSuccess.
        DnLogUtils.dPrint("DnSdk begin to call CSJ Banner Ad");
        //是否开启下载提示
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            //开启下载提示 执行穿山甲的init方法
            TTAdManagerHolder.doInit(mActivity, mAppId, true, new DnCsjInitListener() {
                // An init failure is reported with the CSJINITFAIL code and flag 1, but it is not
                // raised through bannerError, and no ad is requested.
                @Override
                public void initFail(String errMsg) {
                    //输出日志
                    DnLogUtils.dPrint("CSJ BannerAd init fail, reason is:" + errMsg);
                    //回调平台初始化报错
                    platFormAdError(mDnBannerProxyListener,mDataBean,1,1,DnCMInfo.AdErrorCode.CSJINITFAIL,errMsg);
                }

                // showCsjBanner calls TTAdManagerHolder.get(), which needs isInit to be set, so
                // the request must start only from this callback.
                @Override
                public void initSuccess() {
                    //输出日志
                    DnLogUtils.dPrint("CSJ BannerAd init success");
                    //初始化成功，开始请求接口
                    showCsjBanner();
                }
            });
        } else {
            //不开启下载提示 执行穿山甲的init方法
            TTAdManagerHolder.doInit(mActivity, mAppId, false, new DnCsjInitListener() {
                // Same handling as the download-tip branch above.
                @Override
                public void initFail(String errMsg) {
                    //输出日志
                    DnLogUtils.dPrint("CSJ BannerAd init fail, reason is:" + errMsg);
                    //回调平台初始化报错
                    platFormAdError(mDnBannerProxyListener,mDataBean,1,1,DnCMInfo.AdErrorCode.CSJINITFAIL,errMsg);
                }

                @Override
                public void initSuccess() {
                    //输出日志
                    DnLogUtils.dPrint("CSJ BannerAd init success");
                    //初始化成功，开始请求接口
                    showCsjBanner();
                }
            });
        }
    }
}
