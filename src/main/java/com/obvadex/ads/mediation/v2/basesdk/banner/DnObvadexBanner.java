/*
 * Loads one banner through a helper and reports each stage to the proxy listener through the
 * inherited base-class hooks. A platform start is reported first. Then a request sized from the
 * ad's express view is built and the load begins. On load success the first banner gets a listener
 * that forwards click, close, error, exposure and render results, and the banner is then rendered.
 * A successful render reports platform success and puts the rendered view into the ad's container.
 * No fields are kept: the anonymous listeners capture obvaDexAD and bannerADListener for the later
 * callbacks.
 */
package com.obvadex.ads.mediation.v2.basesdk.banner;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexBanner;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvaDexBannerHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexBannerListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseBannerAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;

import java.util.List;

/**
 * Banner adapter that loads one banner, renders it and places the rendered view into the container
 * held by the ObvaDexAD.
 */
public class DnObvadexBanner extends DnBaseBannerAd {

    @Override
    public void loadAndShowBannerAd(Activity activity, final ObvaDexAD obvaDexAD, Object extendObject, final DnBannerProxyListener bannerADListener) {

        // The casts drop any fraction toward zero, so a width of 320.7 becomes 320.
        int expressViewWidth = (int) obvaDexAD.getExpressViewWidth();
        int expressViewHeight = (int) obvaDexAD.getExpressViewHeight();

        // Start is reported before the load begins, so every later success or error report follows
        // it.
        platFormAdStart(bannerADListener, null, 0);

        ObvaDexAdRequest adSlot = new ObvaDexAdRequest.Builder()
                .setExpressViewWidth(expressViewWidth)
                .setExpressViewHeight(expressViewHeight)
                .build();

        ObvaDexBannerHelper bannerHelper = new ObvaDexBannerHelper(activity, adSlot, new ObvaDexBannerListener() {

            @Override
            public void onLoadSuccess(List<ObvaDexBanner> list) {


                // Only the first banner is used and any others are ignored; if it is null, no
                // listener is set and no success or error is reported for this load.
                ObvaDexBanner bannerBean = list.get(0);
                if (bannerBean != null) {
                    // The listener is attached before render() is called, so render results reach
                    // it.
                    bannerBean.setBannerListener(new ObvaDexBanner.BannerListener() {

                        @Override
                        public void onAdClick() {

                            DnLogUtils.dPrint("DnSDK BannerAd onAdClick");
                            bannerClick(bannerADListener);
                        }

                        @Override
                        public void onAdClose() {

                            DnLogUtils.dPrint("DnSDK BannerAd onAdClose");
                            bannerClose(bannerADListener);
                        }

                        @Override
                        public void onAdError(String msg) {

                            DnLogUtils.dPrint("DnSDK BannerAd onAdClose");
                            // This callback carries only a message, so the fixed code 10005 is
                            // reported with it.
                            bannerError(10005, msg, bannerADListener);
                        }

                        @Override
                        public void onAdExposure() {

                            DnLogUtils.dPrint("DnSDK BannerAd onAdExposure");
                            bannerExposure(bannerADListener);

                            // Exposure also sends status 10 with a bean built from the inherited
                            // code, position and request ids and platform type "1".
                            DnUnionBean unionBean = new DnUnionBean();
                            unionBean.setPositionId(mCodeId);
                            unionBean.setCurrentPostionId(mPositionId);
                            unionBean.setReqId(mReqid);
                            unionBean.setPlatFormType("1");
                            bannerStatus(bannerADListener, unionBean, 10);
                        }

                        @Override
                        public void onRenderFail(String msg, int code) {

                            DnLogUtils.dPrint("DnSDK BannerAd onRenderFail:" + msg);
                            bannerError(code, msg, bannerADListener);
                        }

                        @Override
                        public void onRenderSuccess(View view, int width) {

                            DnLogUtils.dPrint("DnSDK BannerAd onRenderSuccess");
                            // Platform success is reported on render, not on load, so a banner
                            // that loads but fails to render reports only an error.
                            platFormAdSuccess(bannerADListener, null, 0);
                            if (obvaDexAD == null) {
                                return;
                            }
                            if (obvaDexAD.getView() != null) {
                                // Clearing first leaves the container holding just this banner and
                                // replaces any earlier view; with no container the view is not
                                // shown.
                                obvaDexAD.getView().removeAllViews();
                                obvaDexAD.getView().addView(view);
                            }
                        }
                    });

                    bannerBean.render();
                }
            }

            @Override
            public void onLoadFail(int code, String msg) {

                DnLogUtils.dPrint("DnSDK Banner load fail：" + msg);
                // Load failure goes to bannerError with the SDK's own code; no platform error
                // report is made here.
                bannerError(code, msg, bannerADListener);
            }
        });
        bannerHelper.loadBanner();
    }
}
