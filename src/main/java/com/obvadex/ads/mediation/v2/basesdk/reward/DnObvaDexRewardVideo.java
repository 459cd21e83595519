/*
 * Loads a reward video for the ad's position id and forwards each video event to the proxy
 * listener through inherited base-class hooks. loadRewardVideo reports platform start, builds the
 * request, creates the helper with its listener and starts the load. show() later asks the same
 * helper to play. Load, click, close, exposure, reward verification, cache and completion each map
 * to their own hook, and exposure also sends a status report. The helper is the only state kept,
 * so show() before any load does nothing.
 */
package com.obvadex.ads.mediation.v2.basesdk.reward;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.basesdk.bean.ObvaDexAdRequest;
import com.obvadex.ads.mediation.v2.basesdk.helper.ObvadexRewardHelper;
import com.obvadex.ads.mediation.v2.basesdk.listener.ObvaDexRewardVideoListener;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseRewardAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

public class DnObvaDexRewardVideo extends DnBaseRewardAd {

    private ObvadexRewardHelper mDnObvadexRewardHelper;


    @Override
    public void loadRewardVideo(Activity activity, ObvaDexAD obvaDexAD, Object extendObject, final DnRewardVideoProxyListener rewardVideoAdCacheListener) {

        DnLogUtils.dPrint("DNSDK RewardVideo start load");
        platFormAdStart(rewardVideoAdCacheListener, null, 0);

        // The request carries only the position id, without the express view size that the banner
        // and interstitial requests use.
        ObvaDexAdRequest adRequest = new ObvaDexAdRequest.Builder()
                .setPositionId(obvaDexAD.getPositionId())
                .build();

        // Kept in a field so show() can reach it; a later load replaces it.
        mDnObvadexRewardHelper = new ObvadexRewardHelper(activity, adRequest, new ObvaDexRewardVideoListener() {
            @Override
            public void onADLoad() {
                DnLogUtils.dPrint("DNSDK RewardVideo onAdLoad");
                // platFormAdSuccess is sent here only; onVideoCached reports the cache alone.
                platFormAdSuccess(rewardVideoAdCacheListener, null, 0);
                rewardVideoLoad(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdClick() {
                DnLogUtils.dPrint("DNSDK RewardVideo onAdClick");
                rewardVideoClick(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdClose() {
                DnLogUtils.dPrint("DNSDK RewardVideo onAdClose");
                rewardVideoClose(rewardVideoAdCacheListener);
            }

            @Override
            public void onAdError(int errCode, String msg) {
                DnLogUtils.dPrint("DNSDK RewardVideo onAdError:" + msg);
                // Errors go to both platFormAdError and rewardVideoError.
                platFormAdError(rewardVideoAdCacheListener, null, 0, 1, errCode, msg);
                rewardVideoError(errCode, msg, rewardVideoAdCacheListener);
            }

            @Override
            public void onAdExposure() {
                DnLogUtils.dPrint("DNSDK RewardVideo onAdExposure");
                // Exposure is reported as the show event, then status 10 is sent with a bean of
                // the inherited code, position and request ids and platform type "1".
                rewardVideoShow(rewardVideoAdCacheListener);

                DnUnionBean unionBean = new DnUnionBean();
                unionBean.setPositionId(mCodeId);
                unionBean.setCurrentPostionId(mPositionId);
                unionBean.setReqId(mReqid);
                unionBean.setPlatFormType("1");
                rewardVideoStatus(rewardVideoAdCacheListener, unionBean, 10);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DnLogUtils.dPrint("DNSDK RewardVideo onRewardVerify");
                // The flag is passed on unchanged, so a failed verification is reported too.
                rewardVideoRewardVerify(rewardVerify, rewardVideoAdCacheListener);
            }

            @Override
            public void onVideoCached() {
                DnLogUtils.dPrint("DNSDK RewardVideo onVideoCached");
                rewardVideoCached(rewardVideoAdCacheListener);
            }

            @Override
            public void onVideoComplete() {
                DnLogUtils.dPrint("DNSDK RewardVideo onVideoComplete");
                rewardVideoComplete(rewardVideoAdCacheListener);
            }

            // Nothing is reported here; the shown event comes from onAdExposure instead.
            @Override
            public void onAdShow() {

            }
        });
        mDnObvadexRewardHelper.loadRewardVideo();
    }

    @Override
    public void show() {
        DnLogUtils.dPrint("DNSDK RewardVideo show");
        // Null until loadRewardVideo has run, which is why a show() before any load is ignored.
        if (mDnObvadexRewardHelper != null) {
            mDnObvadexRewardHelper.showRewardVideo();
        }
    }
}
