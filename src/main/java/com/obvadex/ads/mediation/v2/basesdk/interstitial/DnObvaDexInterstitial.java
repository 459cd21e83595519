/*
 * Loads an interstitial through a helper and forwards its events to the proxy listener through
 * inherited base-class hooks, with the display mode set by loadType. Loading stores the mode,
 * reports platform start, builds a request from the express view size and starts the helper. With
 * loadType 1 the ad is shown as soon as it loads. Otherwise success is recorded in mLoadAdSuccess
 * and show() displays the ad later, but only for loadType 2. The helper is kept in a field because
 * both onAdLoad and show() use it after loading.
 */
package com.obvadex.ads.mediation.v2.basesdk.interstitial;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvadexInterstitalHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexInterstitiaListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseInterstitialAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

public class DnObvaDexInterstitial extends DnBaseInterstitialAd {

    private ObvadexInterstitalHelper mObvadexInterstitalHelper;

    @Override
    public void loadInterstitialAd(Activity activity, ObvaDexAD obvaDexAD, Object object, int loadType, final DnInterstitialProxyListener dnInterstitialProxyListener) {

        // Stored before loading because onAdLoad and show() both read it.
        mLoadType = loadType;

        int expressViewWidth = (int) obvaDexAD.getExpressViewWidth();
        int expressViewHeight = (int) obvaDexAD.getExpressViewHeight();

        platFormAdStart(dnInterstitialProxyListener, null, 0);

        ObvaDexAdRequest adRequest = new ObvaDexAdRequest.Builder()
                .setExpressViewWidth(expressViewWidth)
                .setExpressViewHeight(expressViewHeight)
                .build();

        mObvadexInterstitalHelper = new ObvadexInterstitalHelper(activity, adRequest, new ObvaDexInterstitiaListener() {
            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DNSDK Interstitial onAdClick");
                interstitialClick(dnInterstitialProxyListener);
            }

            @Override
            public void onAdClose() {
                DnLogUtils.dPrint("DNSDK Interstitial onAdClose");
                interstitialClosed(dnInterstitialProxyListener);
            }

            @Override
            public void onAdError(int errCode, String errMsg) {
                DnLogUtils.dPrint("DNSDK Interstitial errCode:" + errCode + ",errMsg:" + errMsg);
                // Errors are reported twice: first as a platform error, then as an interstitial
                // error.
                platFormAdError(dnInterstitialProxyListener, null, 0, 1, errCode, errMsg);
                interstitialError(dnInterstitialProxyListener, errCode, errMsg);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DNSDK Interstitial onAdExposure");
                interstitialExposure(dnInterstitialProxyListener);

                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("1");
                interstitialStatus(dnInterstitialProxyListener, unionBean, 10);
            }

            @Override
            public void onAdLoad() {
                platFormAdSuccess(dnInterstitialProxyListener, null, 0);
                if (mLoadType == 1) {
                    interstitialAdLoad(dnInterstitialProxyListener);
                    // Type 1 shows right after reporting the load and never sets mLoadAdSuccess,
                    // so show() does nothing afterwards for this mode.
                    mObvadexInterstitalHelper.show();
                } else {
                    // Set before interstitialAdLoad, so a show() made from within that report
                    // already sees the load as done.
                    mLoadAdSuccess = true;
                    interstitialAdLoad(dnInterstitialProxyListener);
                }
            }
        });

        mObvadexInterstitalHelper.loadInterstital();
    }

    @Override
    public void show() {
        // Only loadType 2 with a finished load shows here, so a call before onAdLoad, or with any
        // other type such as 0 or 3, is ignored.
        if (mLoadType == 2 && mLoadAdSuccess) {
            if (mObvadexInterstitalHelper != null) {
                mObvadexInterstitalHelper.show();
            }
        }
    }
}
