/*
 * Preloads a splash ad from the ad SDK into a held SplashAD and shows it later in the ad's
 * container view. loadSplashAd reports the start, sets the SDK up if needed, builds the SplashAD
 * with a listener and calls fetchAdOnly, so nothing appears until show() is called. The listener
 * passes SDK events to the inherited splash helpers. It also sets the inherited mIsHaveError and
 * mIsHaveShow flags, which decide how a no-ad error is reported. show() needs loadSplashAd to have
 * run first, because it uses mSplashAd.
 */
package com.obvadex.ads.mediation.v2.gdt.splash;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.gdt.utils.DnGDTInitUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

/**
 * @Description 类说明: 广点通预请求开屏
 */
public class DnGdtPreLoadSplash extends DnBasePreloadSplashAd
{
    /**
     * Set by loadSplashAd and read by show(). Until a load has started it is null, and show() then
     * only logs an error.
     */
    private SplashAD mSplashAd;

    @Override
    public void loadSplashAd(Activity context, ObvaDexAD obvaDexAd, Object extra, final DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener)
    {
        initDnData(context, obvaDexAd, extra);
        platFormAdStart(dnSplashPreLoadProxyListener, mDataBean, 1);

        // The SDK is set up only when the shared config says it is not yet initialized.
        if (!ObvaDexSdkConfig.getInstance().gdtInitialized)
        {
            DnGDTInitUtils.initGDT(context, mAppId);
        }
        mSplashAd = new SplashAD(context, mPositionId, new SplashADListener()
        {
            @Override
            public void onADDismissed()
            {
                DnLogUtils.dPrint("YLH splash preload dismiss event");
                splashDismissed(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onNoAD(AdError adError)
            {
                String err = "";
                int errorCode = 0;
                // With a null adError the report carries an empty message and code 0. A null
                // message from the SDK becomes the text "null" through string concatenation.
                if (null != adError)
                {
                    err = err + adError.getErrorMsg();
                    errorCode = adError.getErrorCode();
                }
                DnLogUtils.dPrint("YLH splash preload NoAD: errMsg: " + err + ",errCode: "+ errorCode);
                // A first error, with nothing marked shown, is only passed to platFormAdError with
                // 1. Any later error, or any error after mIsHaveShow is set, is reported with 2
                // and also forwarded through splashError.
                if (!mIsHaveError && !mIsHaveShow)
                {
                    mIsHaveError = true;
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 1, errorCode, err);
                }
                else
                {
                    platFormAdError(dnSplashPreLoadProxyListener, mDataBean, 1, 2, errorCode, err);
                    splashError(dnSplashPreLoadProxyListener, errorCode, err);
                }
            }

            @Override
            public void onADExposure()
            {
                DnLogUtils.dPrint("YLH splash preload exposure event");
                mIsHaveShow = true;
                splashExposure(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onADPresent()
            {
                DnLogUtils.dPrint("YLH splash preload show event");
                mIsHaveShow = true;
                splashShow(dnSplashPreLoadProxyListener);
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                splashStatus(dnSplashPreLoadProxyListener,dnUnionBean,10);
            }

            @Override
            public void onADClicked()
            {
                DnLogUtils.dPrint("YLH splash preload click event");
                splashClick(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onADTick(long millisUntilFinished)
            {
                DnLogUtils.dPrint("YLH splash preload countDown time:" + millisUntilFinished);
            }

            @Override
            public void onADLoaded(long expireTimestamp)
            {
                DnLogUtils.dPrint("YLH splash preload onADLoaded: " +  expireTimestamp);
                // Because the ad is marked shown as soon as it loads, a later onNoAD skips the
                // first-error branch and goes straight to splashError.
                mIsHaveShow = true;
                platFormAdSuccess(dnSplashPreLoadProxyListener, mDataBean, 1);
                splashAdLoad(dnSplashPreLoadProxyListener);
            }
        }, ObvaDexSdkConfig.getInstance().fetchDelay);
        // The ad is only fetched here; it reaches the screen when show() passes the container to
        // showAd.
        mSplashAd.fetchAdOnly();
    }

    @Override
    public void show()
    {
        DnLogUtils.d("YLH Splash preload call show method");
        if (mSplashAd != null)
        {
            // Clears the container first so the splash is the only content placed in it.
            mObvaDexAd.getView().removeAllViews();
            mSplashAd.showAd(mObvaDexAd.getView());
        }
        else
        {
            DnLogUtils.e("YLH Splash preload SplashAD is null");
        }
    }

}
