/*
 * Feed loader for the in-house engine. It reports the start at once, then posts to the main
 * handler. There it reports success and gives the listener a list holding one anonymous
 * ObvaDexAdNativeData item.
 */
package com.obvadex.ads.mediation.v2.basesdk.feed;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseFeedAd;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;

import java.util.Collections;

/**
 * 自有引擎自渲染信息流: hands the app one native ad item on the main looper.
 */
public class DnObvaDexFeed extends DnBaseFeedAd {

    @Override
    public void loadFeedAd(Activity activity, ObvaDexAD obvaDexAd, Object config, final DnFeedAdProxyListener proxyListener) {
        // The start is reported on the calling thread, before the posted success.
        platFormAdStart(proxyListener, null, 0);
        ObvaDexSdkConfig.getInstance().mainHandler.post(() -> {
            DnLogUtils.dPrint("DNSDK Feed onAdLoad");
            platFormAdSuccess(proxyListener, null, 0);
            // A null listener is allowed; the platform success above is still reported.
            if (proxyListener != null) {
                proxyListener.onAdLoad(Collections.singletonList(new ObvaDexAdNativeData() {
                }));
            }
        });
    }
}
