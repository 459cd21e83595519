/*
 * Loads a CSJ template interstitial and either shows it right after rendering or keeps it for a
 * later show() call, relaying events through DnInterstitialProxyListener. loadInterstitialAd
 * records the listener and the load type, fills the base-class fields, reports the start and
 * initializes the SDK; initSuccess then calls loadInterstitial, which requests one ad and renders
 * it. The loaded ad is kept in mttNativeExpressAd. On render success it is either displayed at
 * once (load type 1) or marked with mLoadAdSuccess so that show() can display it (load type 2).
 * The inherited mIsHaveError and mIsHaveShow flags decide how load errors are reported.
 */
package com.obvadex.ads.mediation.v2.csj.interstitial;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.csj.TTAdManagerHolder;
import com.obvadex.ads.mediation.v2.csj.listener.DnCsjInitListener;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.List;

/**
 * 穿山甲插页广告对象
 **/
public class DnCsjInterstitial extends DnBaseInterstitialAd {

    //平台事件监听
    private DnInterstitialProxyListener mDnInterstitialProxyListener;
    //穿山甲api对象
    private TTNativeExpressAd mttNativeExpressAd;


    /**
     * 执行模版广告方法
     */
    private void loadInterstitial() {

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);

        //穿山甲需要的参数集中设置对象AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPositionId) //广告位id ,平台服务器下发的postionid
                .setSupportDeepLink(ObvaDexSdkConfig.getInstance().supportDeepLink)
                .setExpressViewAcceptedSize(mAdWidth, mAdHeight) //期望模板广告view的size,平台服务器下发的宽高
                .setAdCount(1) //请求广告数量为1条
                .build();

        //调用广告请求接口
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            /**
             * 请求失败回调
             * @param code 状态码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                //输出日志
                DnLogUtils.dPrint("CSJ InterstitialAd V1 load fail errMsg, " + message);
                // As in the banner, the first error before any exposure is only reported with flag
                // 1 and sets mIsHaveError. Later errors, or errors after an exposure, are reported
                // with flag 2 and also raised through interstitialError.
                if(!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    //上报平台请求广告报错
                    platFormAdError(mDnInterstitialProxyListener,mDataBean, 1,1,code, message);
                }else {
                    //上报平台请求广告报错
                    platFormAdError(mDnInterstitialProxyListener,mDataBean, 1,2,code, message);

                    //请求出错，上抛
                    interstitialError(mDnInterstitialProxyListener,code, message);
                }


            }

            /**
             * 请求成功回调
             * @param ads 返回的广告集合
             */

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {


                //输出日志
                DnLogUtils.dPrint("CSJ Interstitial V1 load success");

                // A null or empty result is reported as kind 1 with code 10003, as in the template.
                if (ads == null || ads.size() <= 0) {
                    platFormAdError(mDnInterstitialProxyListener, mDataBean, 1, 1, DnCMInfo.AdErrorCode.NOAD, "联盟服务器返回的数据列表数据为空!");
                    // Returning here keeps ads.get(0) from running on an empty list, and the
                    // listener gets no interstitialError in this case.
                    return;
                }

                //请求成功，显示插页广告
                mttNativeExpressAd = ads.get(0);

                //与广告交互
                mttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        //输出日志
                        DnLogUtils.dPrint("CSJ interstitialAd V1 click event");
                        interstitialClick(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onAdDismiss() {
                        //输出日志
                        DnLogUtils.dPrint("CSJ interstitialAd V1 close event");
                        //广告关闭回调，需要移除广告
                        interstitialClosed(mDnInterstitialProxyListener);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        //输出日志
                        DnLogUtils.dPrint("CSJ interstitialAd V1 exposure event");
                        // Setting mIsHaveShow sends any later onError to the branch that reports
                        // and raises.
                        mIsHaveShow = true;
                        //第三方插页广告开始渲染，展示广告
                        interstitialShow(mDnInterstitialProxyListener);
                        //第三方插页广告开始展示，曝光回调
                        interstitialExposure(mDnInterstitialProxyListener);
                        // On exposure both interstitialShow and interstitialExposure fire. A
                        // status record with the ids and platform type "1" then goes to
                        // interstitialStatus with status 10.
                        DnUnionBean mCacheObject = new DnUnionBean();
                        mCacheObject.setPositionId(mCodeId);
                        mCacheObject.setAppId(mAppId);
                        mCacheObject.setCurrentPostionId(mPositionId);
                        mCacheObject.setReqId(mReqid);
                        mCacheObject.setPlatFormType("1");
                        interstitialStatus(mDnInterstitialProxyListener,mCacheObject,10);
                    }

                    // The platform report uses the fixed code 10008, while interstitialError
                    // receives the SDK's own code. In both cases a render failure is reported with
                    // flag 2 and raised.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        //输出日志
                        DnLogUtils.dPrint("CSJ interstitialAd V1 onRenderFail, errMsg:" + msg);
                        //上报平台请求广告报错
                        platFormAdError(mDnInterstitialProxyListener,mDataBean, 1,2,10008, msg);

                        //渲染失败上抛
                        interstitialError(mDnInterstitialProxyListener,code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //输出日志
                        DnLogUtils.dPrint("CSJ interstitialAd V1 onRenderSuccess ");
                        // Render success is reported before the load type is checked, so it is
                        // sent for both load types.
                        platFormAdSuccess(mDnInterstitialProxyListener,mDataBean, 1);
                        //加载类型为1时，加载成功后直接展示广告
                        if (mLoadType == 1) {
                            //回调广告加载成功
                            interstitialAdLoad(mDnInterstitialProxyListener);
                            // Load type 1: interstitialAdLoad fires and the ad is shown at once
                            // with mActivity, and mLoadAdSuccess is not set here.
                            mttNativeExpressAd.showInteractionExpressAd(mActivity);
                        } else {//其他加载类型，等待调用show()展示广告
                            // For any other load type the success flag is stored first, so a
                            // show() call made from inside the interstitialAdLoad callback already
                            // finds mLoadAdSuccess true.
                            mLoadAdSuccess = true;
                            interstitialAdLoad(mDnInterstitialProxyListener);
                        }
                    }
                });
                //调用render()接口开始渲染广告
                mttNativeExpressAd.render();
            }
        });
    }


    /**
     * 加载插页广告，根据需要，是否直接展示广告
     * @param activity 上下文
     * @param obvaDexAD 调用接口供应的广告信息
     * @param extraObject 开发者透传数据
     * @param loadType 加载类型，1为加载成功后直接展示，2为调用show()后展示
     * @param dnInterstitialProxyListener 平台自身的事件监听
     */
    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object extraObject, int loadType, DnInterstitialProxyListener dnInterstitialProxyListener) {
        //赋值开发者监听
        mDnInterstitialProxyListener = dnInterstitialProxyListener;
        //广告类型
        mLoadType = loadType;
        //赋值服务器下发的基本参数
        initDnData(activity, obvaDexAD, extraObject);
        // The start is reported before initialization, so any init failure below always follows a
        // start report.
        platFormAdStart(mDnInterstitialProxyListener,mDataBean, 1);

        DnLogUtils.dPrint("DnSdk CSJ Interstitial V1 begin execute nit method");

        //是否开启下载提示
        if ("HAS_DOWNLOAD_TIPS_YES".equals(mDownLoadTip)) {
            //开启下载提示 执行穿山甲的init方法
            TTAdManagerHolder.doInit(activity, mAppId, true, new DnCsjInitListener() {
                // An init failure is only reported, with CSJINITFAIL and flag 1; no
                // interstitialError is raised and no ad is requested.
                @Override
                public void initFail(String errMsg) {
                    //输出日志
                    DnLogUtils.dPrint("CSJ Interstitial V1 init fail, reason is:" + errMsg);
                    //回调初始化错误
                    platFormAdError(mDnInterstitialProxyListener,mDataBean, 1,1 ,DnCMInfo.AdErrorCode.CSJINITFAIL,errMsg);
                }

                // loadInterstitial calls TTAdManagerHolder.get(), which works only because isInit
                // is set before this callback runs.
                @Override
                public void initSuccess() {
                    //输出日志
                    DnLogUtils.dPrint("CSJ Interstitial V1 init success");
                    //初始化成功，开始请求广告接口
                    loadInterstitial();
                }
            });
        } else {
            //不开启下载提示 执行穿山甲的init方法
            TTAdManagerHolder.doInit(activity, mAppId, false, new DnCsjInitListener() {
                // Same handling as the download-tip branch, and only the flag passed to doInit
                // differs.
                @Override
                public void initFail(String errMsg) {
                    //输出日志
                    DnLogUtils.dPrint("CSJ Interstitial V1 init fail, reason is:" + errMsg);
                    //回调初始化错误
                    platFormAdError(mDnInterstitialProxyListener,mDataBean, 1,1 ,DnCMInfo.AdErrorCode.CSJINITFAIL,errMsg);
                }

                @Override
                public void initSuccess() {
                    //输出日志
                    DnLogUtils.dPrint("CSJ Interstitial V1 init success");
                    //初始化成功，开始请求广告接口
                    loadInterstitial();
                }
            });
        }

    }


    /**
     * 插页广告展示
     */
    @Override
    public void show() {

        // Only load type 2 is shown here. With type 1 the ad was already displayed after
        // rendering, so show() does nothing.
        if (mLoadType == 2) {//加载类型为2时，需要手动展示广告
            // A call made before render success only logs, and it does not queue a later show.
            if (mLoadAdSuccess) {//广告加载成功，才进行广告展示
                // Reuses the ad kept in mttNativeExpressAd and the mActivity recorded during
                // loading.
                mttNativeExpressAd.showInteractionExpressAd(mActivity);
            } else {
                DnLogUtils.dPrint("CSJ Interstitial not load success, please try it again");
            }
        }

    }
}
