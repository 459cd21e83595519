/*
 * Loads a splash ad from the SDK's own engine without showing it, and passes each engine callback
 * on to the mediation proxy listener through the base class's report methods. loadSplashAd builds
 * a request that carries the caller's view. It then creates a helper whose listener relays load,
 * exposure, show, click, dismissal and error events, and starts loading. The helper is kept in a
 * field so that a later show() call can display the loaded ad. Calling show() before loadSplashAd
 * does nothing.
 */
package com.obvadex.ads.mediation.v2.basesdk.splash;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvaDexSplashHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexSplashListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBasePreloadSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;

/**
 * 自有引擎开屏
 */
public class DnObvaDexPreLoadSplash extends DnBasePreloadSplashAd {

    /**
     * Set only by loadSplashAd, and each call replaces the previous helper; show() acts on
     * whichever helper was created last.
     */
    private ObvaDexSplashHelper dnObvadexSplashHelper;

    @Override
    public void loadSplashAd(Activity activity, ObvaDexAD obvaDexAd, Object config, final DnSplashPreLoadProxyListener dnSplashPreLoadProxyListener) {
        // The platform start is reported before the helper exists, so it comes before any success
        // or error report for this request.
        platFormAdStart(dnSplashPreLoadProxyListener, null, 0);
        ObvaDexAdRequest obvadexAdRequest =new ObvaDexAdRequest.Builder()
                .setView(obvaDexAd.getView())
                .build();
        dnObvadexSplashHelper = new ObvaDexSplashHelper(activity, obvadexAdRequest, new ObvaDexSplashListener() {
            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DNSDK  Splash onAdExposure");
                splashExposure(dnSplashPreLoadProxyListener);
                // Besides the exposure event, packs the base class's code, app, position and
                // request ids with platform type "1" and reports them as status 10.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                splashStatus(dnSplashPreLoadProxyListener, dnUnionBean, 10);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("DNSDK  Splash onAdShow");
                splashShow(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DNSDK  Splash onAdExposure");
                splashClick(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("DNSDK  Splash onAdDismissed");
                splashDismissed(dnSplashPreLoadProxyListener);
            }

            @Override
            public void onAdError(int code, String msg) {
                DnLogUtils.dPrint("DNSDK  Splash onAdDismissed");
                splashError(dnSplashPreLoadProxyListener,code, msg);
                // An engine error is reported twice, as a splash error to the listener and as a
                // platform failure, both with the same code and message.
                platFormAdError(dnSplashPreLoadProxyListener, null, 0, 1, code, msg);

            }

            @Override
            public void onLoadSuccess() {
                DnLogUtils.dPrint("DNSDK  Splash onLoadSuccess");
                // Platform success is reported before the load callback. Nothing is displayed
                // here; display waits for show().
                platFormAdSuccess(dnSplashPreLoadProxyListener, null, 0);
                splashAdLoad(dnSplashPreLoadProxyListener);
            }
        });
        // Starts the request, and results arrive only through the listener attached above.
        dnObvadexSplashHelper.loadSplash();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DNSDK Splash show");
        // Guards against show() running before loadSplashAd has created a helper.
        if (dnObvadexSplashHelper != null) {
            dnObvadexSplashHelper.show();
        }
    }


}
