/*
 * Builds JSON report records for ad optimization and, for the splash, reward-video, interstitial
 * and banner formats, turns the mediation SDK's per-network load results into DnGroMoreBean lists
 * for the matching proxy listener. The success paths post a task on the shared main handler from
 * ObvaDexSdkConfig. After a fixed delay, that task fetches the loaded network ads, drops the one
 * whose slot id matches the current position, and reports the rest with their eCPM. The failure
 * paths run at once, turning each AdLoadInfo into a bean that carries only its mediation rit.
 * Every method is static and keeps no state of its own; a null listener skips the report but not
 * the log line.
 */
package com.obvadex.ads.mediation.v2.opt.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.base.TTBaseAd;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so separate ad flows share nothing through this class except the main handler
 * they post to.
 */
public class DnOptReportUtils {

    /**
     * 构建广告优化信息
     *
     * @param activity       activity
     * @param appId          sdkAppId
     * @param adId           adID
     * @param adPlatformType adPlatform
     * @param requestId      requestId
     * @return JSONArray
     */
    public static JSONArray createOptAdInfo(Activity activity, String appId, String adId, int adPlatformType, String requestId) {
        // Returns a JSONArray holding exactly one object; the outer catch turns any other failure
        // into a null return, so callers must handle null as well as a normal array.
        try {
            JSONArray optAdInfos = new JSONArray();
            JSONObject optAdInfo = new JSONObject();
            // A JSONException from any put is only printed, and the object is still appended with
            // whatever keys were set before the failure, so the record may be partial.
            try {
                optAdInfo.put("appid", appId);
                optAdInfo.put("adId", adId);
                optAdInfo.put("adPlatform", adPlatformType);
                // pkgName comes from getPackage, which returns the text "exception" instead of
                // throwing, so a failed package lookup never aborts the record.
                optAdInfo.put("pkgName", getPackage(activity));
                optAdInfo.put("requestId", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appending after the inner catch means a non-null result always has exactly one
            // element, even if every put failed.
            optAdInfos.put(optAdInfo);
            return optAdInfos;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the PackageManager for the context's own package and returns its packageName; any
     * Throwable, including one from a null context, yields the literal "exception".
     */
    private static String getPackage(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Throwable e) {
            return "exception";
        }
    }

    /**
     * 构建开屏优化信息，extData 为 "success|mediation|mediationError|"
     *
     * @param activity       activity
     * @param appId          sdkAppId
     * @param adId           adId
     * @param success        success
     * @param mediation      mediation
     * @param mediationError mediationError
     * @param requestId      requestId
     * @return jsonArray
     */
    public static JSONArray createSplashAdInfo(Activity activity, String appId, String adId, int success, String mediation, String mediationError, String requestId) {
        // Same record shape as createOptAdInfo, except that adPlatform is a constant here and an
        // extData field is added.
        try {
            JSONArray optAdInfos = new JSONArray();
            JSONObject optAdInfo = new JSONObject();
            try {
                optAdInfo.put("appid", appId);
                optAdInfo.put("adId", adId);
                optAdInfo.put("adPlatform", 30);
                optAdInfo.put("pkgName", getPackage(activity));
                optAdInfo.put("requestId", requestId);
                // extData joins the three values with a trailing pipe, so success 1, mediation "m"
                // and mediationError "e" give "1|m|e|"; a null string is appended by StringBuilder
                // as "null".
                StringBuilder extBuilder = new StringBuilder();
                extBuilder.append(success).append("|").append(mediation)
                        .append("|").append(mediationError).append("|");
                optAdInfo.put("extData", extBuilder.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            optAdInfos.put(optAdInfo);
            return optAdInfos;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 预加载开屏加载成功后，延迟上报未展示的其他广告位
     */
    public static void splashLoadSuccess(TTSplashAd ttSplashAd, String mCurrentUnionPositionId, DnSplashPreLoadProxyListener dnSplashProxyListener) {
        // The ad list is read when the task runs, 3000 ms after this call, not at call time, so
        // the SDK object must stay usable until then; the Runnable is not kept, so this code gives
        // callers no handle to cancel it.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The second argument selects the ad kind for DnGetTTBaseAdUtils; both splash
                // success paths pass 1.
                List<TTBaseAd> ttBaseAdList = DnGetTTBaseAdUtils.getTTBaseAdList(ttSplashAd, 1);
                List<DnGroMoreBean> groneMoreList = new ArrayList<>();

                if (ttBaseAdList != null && ttBaseAdList.size() > 0) {
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // Skips the ad whose network slot id equals the current position id,
                        // leaving the networks that loaded but were not the one in use; if
                        // mCurrentUnionPositionId is null, equals returns false and every ad is
                        // kept.
                        if (!ttBaseAd.getAdNetworkSlotId().equals(mCurrentUnionPositionId)) {
                            DnGroMoreBean moreBean = new DnGroMoreBean();
                            moreBean.setPositionId(ttBaseAd.getAdNetworkSlotId());
                            // The eCPM is stored as text through String.valueOf of whatever getCpm
                            // returns, so the listener receives a string, not a number.
                            moreBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));
                            moreBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            groneMoreList.add(moreBean);
                        }
                    }
                    // Reports only when at least one other network remains; for example, a list of
                    // two ads where one matches the current position yields a one-bean report,
                    // while a single matching ad yields only the log line.
                    if (groneMoreList.size() > 0) {
                        // A null listener skips only the report; the log line below is still
                        // written.
                        if (dnSplashProxyListener != null) {
                            dnSplashProxyListener.groMoreDataSuccessReport(groneMoreList);
                        }
                        DnLogUtils.dPrint("OptGroMore SplashAd load success but noShow unionInfo: " + groneMoreList.toString());
                    } else {
                        DnLogUtils.dPrint("OptGroMore SplashAd load ad is binding ad or this ad only config one ad");
                    }
                } else {
                    DnLogUtils.dPrint("OptGroMore SplashAd load  ad list is null,this is binding ad");
                }
            }
        }, 3000);
    }

    /**
     * SplashLoadFail 上报
     */
    public static void splashLoadFail(TTSplashAd ttSplashAd, DnSplashPreLoadProxyListener dnSplashProxyListener) {
        // Failure reporting runs synchronously, unlike the delayed success path, and each bean
        // gets only a position id; eCPM and platform stay unset.
        if (ttSplashAd != null && ttSplashAd.getAdLoadInfoList().size() > 0) {//上报
            List<AdLoadInfo> unionInfo = ttSplashAd.getAdLoadInfoList();

            List<DnGroMoreBean> groneMoreList = new ArrayList<>();

            // The list is fetched again from the ad object, so this repeats the emptiness check on
            // the fetched copy before mapping it.
            if (unionInfo != null && unionInfo.size() > 0) {
                for (AdLoadInfo adInfo : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(adInfo.getMediationRit());//广告位
                    groneMoreList.add(moreBean);
                }
                if (dnSplashProxyListener != null) {
                    // The listener receives one bean per AdLoadInfo entry, in the SDK's list
                    // order, with no de-duplication of repeated rits.
                    dnSplashProxyListener.groMoreDataFailReport(groneMoreList);
                }
                DnLogUtils.dPrint("OptGroMore PreloadSplashAd load fail unionInfo: " + unionInfo);
            } else {
                DnLogUtils.dPrint("OptGroMore PreloadSplashAd load fail ad list is null ,this is binding ad");
            }
        } else {
            DnLogUtils.dPrint("OptGroMore PreloadSplashAd load fail ad list is null");
        }
    }


    /**
     * 开屏加载成功后，延迟上报未展示的其他广告位
     */
    public static void splashLoadSuccess(TTSplashAd ttSplashAd, String mCurrentUnionPositionId, DnSplashProxyListener dnSplashProxyListener) {
        // Same filtering as the preload overload above, but with a 4000 ms delay and a
        // DnSplashProxyListener; which overload runs is fixed at compile time by the listener
        // argument's static type.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGetTTBaseAdUtils.getTTBaseAdList(ttSplashAd, 1);
                List<DnGroMoreBean> groneMoreList = new ArrayList<>();

                // When the SDK returns no list or an empty one, only a log line is written and no
                // report is sent.
                if (ttBaseAdList != null && ttBaseAdList.size() > 0) {
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        if (!ttBaseAd.getAdNetworkSlotId().equals(mCurrentUnionPositionId)) {
                            DnGroMoreBean moreBean = new DnGroMoreBean();
                            moreBean.setPositionId(ttBaseAd.getAdNetworkSlotId());
                            moreBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));
                            moreBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            groneMoreList.add(moreBean);
                        }
                    }
                    if (groneMoreList.size() > 0) {
                        if (dnSplashProxyListener != null) {
                            dnSplashProxyListener.groMoreDataSuccessReport(groneMoreList);
                        }
                        DnLogUtils.dPrint("OptGroMore SplashAd load success but noShow unionInfo: " + groneMoreList.toString());
                    } else {
                        DnLogUtils.dPrint("OptGroMore SplashAd load ad is binding ad or this ad only config one ad");
                    }
                } else {
                    DnLogUtils.dPrint("OptGroMore SplashAd load ad list is null ,this is binding ad");
                }
            }
        }, 4000);
    }

    /**
     * SplashLoadFail 上报
     */
    public static void splashLoadFail(TTSplashAd ttSplashAd, DnSplashProxyListener dnSplashProxyListener) {
        // Same mapping as the preload splashLoadFail; only the listener type and log texts differ.
        if (ttSplashAd != null && ttSplashAd.getAdLoadInfoList().size() > 0) {//上报
            List<AdLoadInfo> unionInfo = ttSplashAd.getAdLoadInfoList();

            List<DnGroMoreBean> groneMoreList = new ArrayList<>();

            if (unionInfo != null && unionInfo.size() > 0) {
                for (AdLoadInfo adInfo : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(adInfo.getMediationRit());//广告位
                    groneMoreList.add(moreBean);
                }
                if (dnSplashProxyListener != null) {
                    dnSplashProxyListener.groMoreDataFailReport(groneMoreList);
                }
                DnLogUtils.dPrint("OptGroMore SplashAd load fail unionInfo: " + unionInfo);
            } else {
                DnLogUtils.dPrint("OptGroMore SplashAd load fail ad list is null ,this is binding ad");
            }
        } else {
            DnLogUtils.dPrint("OptGroMore SplashAd load fail ad list is null");
        }
    }

    /**
     * 激励视频加载成功
     */
    public static void rewardVideoLoadSuccess(TTRewardAd ttRewardAd, String mCurrentUnionPositionId, DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        // Waits 5000 ms and then reads the ad list with kind 2.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGetTTBaseAdUtils.getTTBaseAdList(ttRewardAd, 2);
                List<DnGroMoreBean> groneMoreList = new ArrayList<>();

                if (ttBaseAdList != null && ttBaseAdList.size() > 0) {
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        if (!ttBaseAd.getAdNetworkSlotId().equals(mCurrentUnionPositionId)) {
                            DnGroMoreBean moreBean = new DnGroMoreBean();
                            moreBean.setPositionId(ttBaseAd.getAdNetworkSlotId());
                            // Unlike the splash, interstitial and banner paths, reward-video beans
                            // get no platform id, only a position id and eCPM.
                            moreBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));
                            groneMoreList.add(moreBean);
                        }
                    }
                    if (groneMoreList.size() > 0) {
                        if (dnRewardVideoProxyListener != null) {
                            dnRewardVideoProxyListener.groMoreDataSuccessReport(groneMoreList);
                        }
                        DnLogUtils.dPrint("OptGroMore RewardVideoAd load success but noShow unionInfo :" + groneMoreList.toString());
                    } else {
                        DnLogUtils.dPrint("OptGroMore RewardVideoAd load ad is binding ad or this ad only config one ad");
                    }
                } else {
                    DnLogUtils.dPrint("OptGroMore RewardVideoAd load ad  this is binding ad");
                }
            }
        }, 5000);
    }

    /**
     * RewardVideoLoadFail 上报
     */
    public static void rewardVideoLoadFail(TTRewardAd ttRewardAd, DnRewardVideoProxyListener dnRewardVideoProxyListener) {
        // If the ad is null or its load-info list is empty, this method returns without logging,
        // unlike the splash failure paths.
        if (ttRewardAd != null && ttRewardAd.getAdLoadInfoList().size() > 0) {//上报
            List<AdLoadInfo> unionInfo = ttRewardAd.getAdLoadInfoList();

            List<DnGroMoreBean> groneMoreList = new ArrayList<>();

            // A non-empty list produces one position-only bean per entry, which is passed to
            // groMoreDataFailReport when a listener is present.
            if (unionInfo != null && unionInfo.size() > 0) {
                for (AdLoadInfo adInfo : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(adInfo.getMediationRit());//广告位
                    groneMoreList.add(moreBean);
                }
                if (dnRewardVideoProxyListener != null) {
                    dnRewardVideoProxyListener.groMoreDataFailReport(groneMoreList);
                }
                DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail unionInfo: " + unionInfo);
            } else {
                DnLogUtils.dPrint("OptGroMore RewardVideoAd load fail ad list is null");
            }
        }
    }

    //=============================插屏
    public static void interstitialLoadSuccess(TTInterstitialAd ttInterstitialAd, String mCurrentUnionPositionId, DnInterstitialProxyListener dnInterstitialProxyListener) {

        // Interstitial success uses a 5000 ms delay and kind 9; its beans carry position id, eCPM
        // and platform id, as the splash beans do.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGetTTBaseAdUtils.getTTBaseAdList(ttInterstitialAd, 9);
                List<DnGroMoreBean> groneMoreList = new ArrayList<>();

                if (ttBaseAdList != null && ttBaseAdList.size() > 0) {
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // The current position is excluded here too, so the report lists only the
                        // other networks that loaded.
                        if (!ttBaseAd.getAdNetworkSlotId().equals(mCurrentUnionPositionId)) {
                            DnGroMoreBean moreBean = new DnGroMoreBean();
                            moreBean.setPositionId(ttBaseAd.getAdNetworkSlotId());
                            moreBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));
                            moreBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            groneMoreList.add(moreBean);
                        }
                    }
                    if (groneMoreList.size() > 0) {
                        if (dnInterstitialProxyListener != null) {
                            dnInterstitialProxyListener.groMoreDataSuccessReport(groneMoreList);
                        }
                        DnLogUtils.dPrint("OptGroMore Interstitial load success but noShow unionInfo : " + groneMoreList.toString());
                    } else {
                        DnLogUtils.dPrint("OptGroMore Interstitial load ad is binding ad or this ad only config one ad");
                    }
                } else {
                    DnLogUtils.dPrint("OptGroMore Interstitial load ad list is null,this is binding ad");
                }
            }
        }, 5000);
    }


    /**
     * Maps each AdLoadInfo to a position-only bean and reports synchronously; nothing is logged
     * when the ad is null or its list is empty.
     */
    public static void interstitialLoadFail(TTInterstitialAd ttInterstitialAd, DnInterstitialProxyListener dnInterstitialProxyListener) {
        if (ttInterstitialAd != null && ttInterstitialAd.getAdLoadInfoList().size() > 0) {//上报
            List<AdLoadInfo> unionInfo = ttInterstitialAd.getAdLoadInfoList();

            List<DnGroMoreBean> groneMoreList = new ArrayList<>();

            if (unionInfo != null && unionInfo.size() > 0) {
                for (AdLoadInfo adInfo : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(adInfo.getMediationRit());//广告位
                    groneMoreList.add(moreBean);
                }
                if (dnInterstitialProxyListener != null) {
                    dnInterstitialProxyListener.groMoreDataFailReport(groneMoreList);
                }
                DnLogUtils.dPrint("OptGroMore Interstitial load fail unionInfo: " + unionInfo);
            } else {
                DnLogUtils.dPrint("OptGroMore Interstitial load fail ad list is null");
            }
        }
    }


    //=====================================横幅

    public static void bannerLoadSuccess(TTBannerViewAd ttBannerViewAd,
                                         String mCurrentUnionPositionId,
                                         DnBannerProxyListener mDnBannerProxyListener) {

        // Banner success uses a 5000 ms delay and kind 8, with the same exclusion of the current
        // position id.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGetTTBaseAdUtils.getTTBaseAdList(ttBannerViewAd, 8);
                List<DnGroMoreBean> groneMoreList = new ArrayList<>();

                // With a null or empty ad list the banner task ends silently, without the log line
                // the other formats write.
                if (ttBaseAdList != null && ttBaseAdList.size() > 0) {
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        if (!ttBaseAd.getAdNetworkSlotId().equals(mCurrentUnionPositionId)) {
                            DnGroMoreBean moreBean = new DnGroMoreBean();
                            moreBean.setPositionId(ttBaseAd.getAdNetworkSlotId());
                            moreBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));
                            moreBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            groneMoreList.add(moreBean);
                        }
                    }
                    if (groneMoreList.size() > 0) {
                        if (mDnBannerProxyListener != null) {
                            mDnBannerProxyListener.groMoreDataSuccessReport(groneMoreList);
                        }
                        DnLogUtils.dPrint("OptGroMore BannerAd load success but noShow unionInfo : " + groneMoreList.toString());
                    } else {
                        DnLogUtils.dPrint("OptGroMore BannerAd load ad is binding ad or this ad only config one ad");
                    }
                }
            }
        }, 5000);
    }

    /**
     * Same failure mapping as the other formats, but the banner version logs only after a report
     * is sent and is silent in both empty cases.
     */
    public static void bannerLoadFail(TTBannerViewAd ttBannerViewAd, DnBannerProxyListener mDnBannerProxyListener) {

        if (ttBannerViewAd != null && ttBannerViewAd.getAdLoadInfoList().size() > 0) {//上报
            List<AdLoadInfo> unionInfo = ttBannerViewAd.getAdLoadInfoList();

            List<DnGroMoreBean> groneMoreList = new ArrayList<>();

            // The inner check repeats the test on the list fetched a second time, so a list that
            // becomes empty between the two calls produces no report.
            if (unionInfo != null && unionInfo.size() > 0) {
                for (AdLoadInfo adInfo : unionInfo) {
                    DnGroMoreBean moreBean = new DnGroMoreBean();
                    moreBean.setPositionId(adInfo.getMediationRit());//广告位
                    groneMoreList.add(moreBean);
                }
                if (mDnBannerProxyListener != null) {
                    mDnBannerProxyListener.groMoreDataFailReport(groneMoreList);
                }
                DnLogUtils.dPrint("OptGroMore BannerAd load fail unionInfo: " + unionInfo);
            }
        }
    }
}
