/*
 * Loads a splash ad from the ad SDK and shows it at once, keeping no object afterwards.
 * loadAndShowSplashAd reports the start and sets the SDK up if the shared config says it is not
 * initialized. It then builds a SplashAD whose listener passes dismiss, exposure, show, click and
 * load events to the inherited splash helpers, and calls fetchAndShowIn with the ad's container
 * view. Unlike the preload variant, it passes mRequestAdTimeOut as the timing argument and never
 * sets mIsHaveShow.
 */
package com.obvadex.ads.mediation.v2.gdt.splash;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.gdt.utils.DnGDTInitUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * @Description 类说明: 广点通 开屏广告
 */
public class DnGdtSplash extends DnBaseSplashAd
{
    @Override
    public void loadAndShowSplashAd(Activity context, ObvaDexAD obvaDexAd, Object extra, final DnSplashProxyListener dnSplashProxyListener)
    {
        initDnData(context, obvaDexAd, extra);
        platFormAdStart(dnSplashProxyListener, mDataBean, 1);

        if (!ObvaDexSdkConfig.getInstance().gdtInitialized)
        {
            DnGDTInitUtils.initGDT(context, mAppId);
        }
        // The SplashAD is not stored. It fetches and displays straight into mObvaDexAd's view, so
        // there is no separate show step.
        new SplashAD(context, mPositionId, new SplashADListener()
        {
            @Override
            public void onADDismissed()
            {
                DnLogUtils.dPrint("YLH splash dismiss event");
                splashDismissed(dnSplashProxyListener);
            }

            @Override
            public void onNoAD(AdError adError)
            {
                String err = "";
                int errorCode = 0;
                // A null adError leaves the message empty and the code 0.
                if (null != adError)
                {
                    err = err + adError.getErrorMsg();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint("YLH splash NoAD: errMsg: " + err + ",errCode: "+ errorCode);
                // Only mIsHaveError decides the branch here. The first no-ad error goes to
                // platFormAdError with 1 and is not forwarded to splashError. A second one is
                // reported with 2 and forwarded, so a single failure with code 0 and an empty
                // message triggers only the first call.
                if (!mIsHaveError)
                {
                    mIsHaveError = true;
                    platFormAdError(dnSplashProxyListener,mDataBean,1,1,errorCode,err);
                }
                else
                {
                    platFormAdError(dnSplashProxyListener,mDataBean,1,2,errorCode,err);
                    splashError(dnSplashProxyListener, errorCode, err);
                }
            }

            @Override
            public void onADExposure()
            {
                DnLogUtils.dPrint("YLH splash exposure event");
                splashExposure(dnSplashProxyListener);
            }

            @Override
            public void onADPresent()
            {
                DnLogUtils.dPrint("YLH splash show event");
                splashShow(dnSplashProxyListener);
                // After splashShow, a DnUnionBean holding this request's code id, app id, position
                // id, request id and platform type "1" is handed to splashStatus with 10.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                splashStatus(dnSplashProxyListener,dnUnionBean,10);
            }

            @Override
            public void onADClicked()
            {
                DnLogUtils.dPrint("YLH splash click event");
                splashClick(dnSplashProxyListener);
            }

            @Override
            public void onADTick(long millisUntilFinished)
            {
                DnLogUtils.dPrint("YLH splash  countDown time:" + millisUntilFinished);
            }

            @Override
            public void onADLoaded(long expireTimestamp)
            {
                DnLogUtils.dPrint("YLH splash  onADLoaded: " +  expireTimestamp);
                // Here splashAdLoad runs before platFormAdSuccess, the reverse of the preload
                // variant's order.
                splashAdLoad(dnSplashProxyListener);
                platFormAdSuccess(dnSplashProxyListener,mDataBean,1);
            }
        },mRequestAdTimeOut).fetchAndShowIn(mObvaDexAd.getView());
    }

}
