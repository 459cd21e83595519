/*
 * Loads and at once shows a splash ad from the SDK's own engine, passing each engine callback to
 * the mediation proxy listener through base-class report methods. The request carries only the
 * view taken from the ObvaDexAD. The helper's listener reports start, success, exposure, click,
 * dismissal and errors. On load success the listener calls show on the same helper, so callers
 * have no separate show step.
 */
package com.obvadex.ads.mediation.v2.basesdk.splash;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvaDexSplashHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexSplashListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseSplashAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

/**
 * 自有引擎开屏
 */
public class DnObvaDexSplash extends DnBaseSplashAd {

    /**
     * Assigned before loadSplash runs, so by the time onLoadSuccess fires the field already holds
     * the helper that it shows.
     */
    private ObvaDexSplashHelper mDnObvadexSplashHelper;

    @Override
    public void loadAndShowSplashAd(Activity activity, ObvaDexAD dnObvadexAd, Object config, final DnSplashProxyListener dnSplashProxyListener) {
        // Start is reported first, ahead of any success or error for this request.
        platFormAdStart(dnSplashProxyListener, null, 0);
        ObvaDexAdRequest obvadexAdRequest =new ObvaDexAdRequest.Builder()
                .setView(dnObvadexAd.getView())
                .build();
        mDnObvadexSplashHelper = new ObvaDexSplashHelper(activity, obvadexAdRequest, new ObvaDexSplashListener() {
            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DNSDK  Splash onAdExposure");
                splashExposure(dnSplashProxyListener);
                // Packs the code, app, position and request ids with platform type "1" and reports
                // them as status 10, along with the exposure event.
                DnUnionBean dnUnionBean = new DnUnionBean();
                dnUnionBean.setPositionId(mCodeId);
                dnUnionBean.setAppId(mAppId);
                dnUnionBean.setCurrentPostionId(mPositionId);
                dnUnionBean.setReqId(mReqid);
                dnUnionBean.setPlatFormType("1");
                splashStatus(dnSplashProxyListener, dnUnionBean, 10);
            }

            @Override
            public void onAdShow() {
                DnLogUtils.dPrint("DNSDK  Splash onAdShow");
                splashShow(dnSplashProxyListener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DNSDK Splash onAdExposure");
                splashClick(dnSplashProxyListener);
            }

            @Override
            public void onAdDismissed() {
                DnLogUtils.dPrint("DNSDK  Splash onAdDismissed");
                splashDismissed(dnSplashProxyListener);
            }

            @Override
            public void onAdError(int code, String msg) {
                DnLogUtils.dPrint("DNSDK   Splash onAdDismissed");
                splashError(dnSplashProxyListener, code, msg);
                // Errors reach the listener twice: first as a splash error, then as a platform
                // failure with the same code and message.
                platFormAdError(dnSplashProxyListener, null, 0, 1, code, msg);

            }

            @Override
            public void onLoadSuccess() {
                DnLogUtils.dPrint("DNSDK  Splash onLoadSuccess");
                platFormAdSuccess(dnSplashProxyListener, null, 0);
                splashAdLoad(dnSplashProxyListener);
                // Display follows straight after the load reports, because this variant combines
                // loading and showing.
                mDnObvadexSplashHelper.show();
            }
        });
        mDnObvadexSplashHelper.loadSplash();
    }
}
