/*
 * Turns the result of a mediated ad load into lists of DnGroMoreBean records and hands them to the
 * matching proxy listener. There is one success/failure pair per ad type: reward video, splash,
 * splash preload, feed template, interstitial and banner. On success, a method waits 5000 ms on
 * the shared main handler and then asks DnGroMoreGetTTBaseListUtils for the ad's candidate
 * TTBaseAd list. It reports every candidate whose network slot id differs from the caller's code
 * id, with that slot id and its cpm. On failure, the report is built at once from the ad's
 * AdLoadInfo list and carries only each entry's mediation rit. A listener is called only when the
 * list is non-empty and the listener is non-null, and the outcome is also written to the debug
 * log.
 */
package com.obvadex.ads.mediation.v2.gromore.util;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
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
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields; the one piece of shared state it uses is the
 * mainHandler of the ObvaDexSdkConfig singleton. Each success call schedules its own delayed task
 * that builds its own result list, so calls for different ads do not share a list.
 */
public class DnGroMoreReportUtils {

    /**
     * 激励视频广告 加载成功后延迟上报未展示的广告位信息
     */
    public static void rewardVideoLoadSuccess(TTRewardAd ttRewardAd, String unionCodeId, DnRewardVideoProxyListener dnRewardVideoProxyListener){
        // The ad list is read inside the runnable, 5 * 1000L = 5000 ms after this call returns, on
        // the config's main handler. The report reflects the ad's state at that moment, and the ad, code
        // id and listener are held until then.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The second argument is passed unchanged to the helper and differs per ad type: 2
                // here, 1 for both splash variants, 4 for feed template, 9 for interstitial and 8
                // for banner. The returned list may be null or empty, and both cases fall to the
                // final else branch.
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttRewardAd, 2);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // Skips the candidate whose slot id equals unionCodeId, so only the other
                        // candidates are reported. For example, candidates with slots A, B and C
                        // and a unionCodeId of B give a report of A and C. A null unionCodeId
                        // matches nothing, so every candidate is kept.
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            infoBeanList.add(infoBean);
                        }
                    }

                    // The list is empty when every candidate matched unionCodeId, for instance
                    // when only one candidate came back. In that case nothing reaches the listener
                    // and only the log line below is written.
                    if(infoBeanList.size() > 0){
                        // The listener is optional; without it the report is still built and
                        // logged, but not delivered.
                        if(dnRewardVideoProxyListener != null){
                            dnRewardVideoProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore RewardVideoAd load success，not display unionInfo: " + infoBeanList.toString());
                    }else {
                        DnLogUtils.dPrint("GroMore RewardVideoAd load ad is binding ad or this ad only config one ad ");
                    }
                }else {
                    // Reached when the helper returns null or an empty list; no report is sent and
                    // no bean is built.
                    DnLogUtils.dPrint("GroMore RewardVideoAd load ad this is binding ad ");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * 激励视频广告 加载失败信息上报
     */
    public static void rewardVideoLoadFail(TTRewardAd ttRewardAd, DnRewardVideoProxyListener dnRewardVideoProxyListener){
        // When the ad is null, the method returns without reporting or logging anything. Otherwise
        // its load info list is fetched again below and turned into beans.
        if(ttRewardAd != null && ttRewardAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttRewardAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    // Failure beans carry only the mediation rit. Cpm and platform are never set
                    // here, whereas success reports always set the cpm.
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }
                if(dnRewardVideoProxyListener != null){
                    // Gets one bean per AdLoadInfo entry, in the order the SDK's list gives them;
                    // three recorded load attempts give three beans.
                    dnRewardVideoProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore RewardVideoAd load fail unionInfo:: " + unionInfo);
            }else{
                DnLogUtils.dPrint("GroMore RewardVideoAd load fail ad list is null");
            }
        }
    }

    /**
     * 开屏广告
     */
    public static void splashLoadSuccess(TTSplashAd ttSplashAd, String unionCodeId, DnSplashProxyListener dnSplashProxyListener){
        // Follows the same steps as the reward-video success report. After 5000 ms on the main
        // handler, the candidate list is read and every candidate other than unionCodeId is
        // reported with its slot id and cpm.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttSplashAd, 1);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // The same exclusion rule applies: only slots that differ from unionCodeId
                        // end up in the splash report.
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            infoBeanList.add(infoBean);
                        }
                    }

                    // An empty report here means the single candidate, or all candidates, matched
                    // unionCodeId, so the splash listener is not called.
                    if(infoBeanList.size() > 0){
                        if(dnSplashProxyListener != null){
                            dnSplashProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore SplashAd load success， not display unionInfo: " + infoBeanList.toString());
                    }else{
                        DnLogUtils.dPrint("GroMore SplashAd load ad is binding ad or this ad only config one ad");
                    }
                }else {
                    DnLogUtils.dPrint("GroMore SplashAd load ad this is binding ad");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * 开屏广告 加载失败信息上报
     */
    public static void splashLoadFail(TTSplashAd ttSplashAd, DnSplashProxyListener dnSplashProxyListener){
        // Null splash ads produce neither a report nor a log line; a non-empty load info list is
        // converted entry by entry.
        if(ttSplashAd != null && ttSplashAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttSplashAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }

                // The fail report for splash contains only position ids taken from each
                // AdLoadInfo's mediation rit.
                if(dnSplashProxyListener != null){
                    dnSplashProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore SplashAd load fail unionInfo: " + unionInfo);
            }else{
                DnLogUtils.dPrint("GroMore SplashAd load fail ad list is null");
            }
        }
    }

    /**
     * 开屏广告 预加载
     */
    public static void splashLoadSuccess(TTSplashAd ttSplashAd, String unionCodeId, DnSplashPreLoadProxyListener dnSplashProxyListener){
        // This overload differs from the splash method above only in taking a preload listener and
        // in its log tags. Java chooses between the two by the static type of the listener
        // argument.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttSplashAd, 1);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // Excludes the preload slot matching unionCodeId, as in the other success
                        // reports.
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            infoBeanList.add(infoBean);
                        }
                    }

                    // Only a non-empty report reaches the preload listener's
                    // groMoreDataSuccessReport.
                    if(infoBeanList.size() > 0){
                        if(dnSplashProxyListener != null){
                            dnSplashProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore SplashPreLoadAd load success， not display unionInfo: " + infoBeanList.toString());
                    }else{
                        DnLogUtils.dPrint("GroMore SplashPreLoadAd load ad is binding ad or this ad only config one ad");
                    }
                }else {
                    DnLogUtils.dPrint("GroMore SplashPreLoadAd load ad  this is binding ad");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * 开屏广告 预加载 加载失败信息上报
     */
    public static void splashLoadFail(TTSplashAd ttSplashAd, DnSplashPreLoadProxyListener dnSplashProxyListener){
        // This is the failure counterpart for the preload listener, also selected at compile time
        // by the listener argument's type.
        if(ttSplashAd != null && ttSplashAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttSplashAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }

                // The preload listener receives one bean per load info entry, each holding only
                // the mediation rit.
                if(dnSplashProxyListener != null){
                    dnSplashProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore SplashPreLoadAd load fail unionInfo: " + unionInfo);
            }else{
                DnLogUtils.dPrint("GroMore SplashPreLoadAd load fail ad list is null");
            }
        }
    }

    /**
     * 广告模板 信息流
     */
    public static void templateLoadSuccess(TTUnifiedNativeAd ttUnifiedNativeAd, String unionCodeId, DnTemplateProxyListener dnTemplateProxyListener){
        // Feed template success: the candidate list is read 5000 ms after the call, so the report
        // reflects the ad's state at that moment.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttUnifiedNativeAd, 4);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // As for the other types, the slot equal to unionCodeId is dropped; the
                        // remaining template candidates keep their list order.
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            infoBeanList.add(infoBean);
                        }
                    }

                    // When no candidate remains after exclusion, the template listener is not
                    // called and only a log line is written.
                    if(infoBeanList.size() > 0){
                        if(dnTemplateProxyListener != null){
                            dnTemplateProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore FeedTemplate load success，but not display unionInfo:" + infoBeanList.toString());
                    }else{
                        DnLogUtils.dPrint("GroMore FeedTemplate load ad is binding ad or this ad only config one ad");
                    }
                }else {
                    DnLogUtils.dPrint("GroMore FeedTemplate load ad this is binding ad");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * 广告模板 信息流 加载失败信息上报
     */
    public static void templateLoadFail(TTUnifiedNativeAd ttUnifiedNativeAd, DnTemplateProxyListener dnTemplateProxyListener){
        // Template failures are reported only for a non-null ad with a non-empty load info list; a
        // null ad is silently ignored.
        if(ttUnifiedNativeAd != null && ttUnifiedNativeAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttUnifiedNativeAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }

                if(dnTemplateProxyListener != null){
                    dnTemplateProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore FeedTemplate load fail unionInfo: " + unionInfo);
            }else{
                DnLogUtils.dPrint("GroMore FeedTemplate load fail ad list is null");
            }
        }
    }

    /**
     * 插屏广告 加载成功后延迟上报未展示的广告位信息
     */
    public static void interstitialLoadSuccess(TTInterstitialAd ttInterstitialAd, String unionCodeId, DnInterstitialProxyListener dnInterstitialProxyListener){
        // Interstitial success follows the same delayed flow but builds richer beans, as noted
        // below.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttInterstitialAd, 9);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            // Interstitial and banner success reports also record the network
                            // platform id on each bean. The reward video, splash and template
                            // reports leave it unset.
                            infoBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            infoBeanList.add(infoBean);
                        }
                    }

                    // A listener call happens only when at least one non-matching interstitial
                    // candidate exists.
                    if(infoBeanList.size() > 0){
                        if(dnInterstitialProxyListener != null){
                            dnInterstitialProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore Interstitial load success but noShow unionInfo : " + infoBeanList.toString());
                    }else {
                        DnLogUtils.dPrint("GroMore Interstitial load ad is binding ad or this ad only config one ad");
                    }
                }else {
                    DnLogUtils.dPrint("GroMore Interstitial load ad this is binding ad");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * 插屏广告 加载失败信息上报
     */
    public static void interstitialLoadFail(TTInterstitialAd ttInterstitialAd, DnInterstitialProxyListener dnInterstitialProxyListener){
        // Here the empty-list log sits on the outer else, so it is written when the ad is null or
        // its load info list is empty. The inner check has no else branch.
        if(ttInterstitialAd != null && ttInterstitialAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttInterstitialAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }

                // The interstitial fail report lists each load attempt's mediation rit, with no
                // cpm or platform.
                if(dnInterstitialProxyListener != null){
                    dnInterstitialProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore Interstitial load fail unionInfo: " + unionInfo);
            }
        }else {
            DnLogUtils.dPrint("GroMore Interstitial load fail ad list is null");
        }
    }

    /**
     * bannerAd 加载成功后延迟上报未展示的广告位信息
     */
    public static void bannerLoadSuccess(TTBannerViewAd ttBannerViewAd, String unionCodeId, DnBannerProxyListener dnBannerProxyListener){
        // Banner success uses the same 5000 ms delay on the main handler before the candidate list
        // is read.
        ObvaDexSdkConfig.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<TTBaseAd> ttBaseAdList = DnGroMoreGetTTBaseListUtils.getTTBaseAdList(ttBannerViewAd, 8);

                List<DnGroMoreBean> infoBeanList = new ArrayList<>();
                if(ttBaseAdList != null && ttBaseAdList.size() > 0){
                    for (TTBaseAd ttBaseAd : ttBaseAdList) {
                        // The banner slot equal to unionCodeId is left out; every other candidate
                        // is reported.
                        if(!ttBaseAd.getAdNetworkSlotId().equals(unionCodeId)){
                            DnGroMoreBean infoBean = new DnGroMoreBean();
                            infoBean.setPositionId(ttBaseAd.getAdNetworkSlotId());  // 广告位Id
                            infoBean.setEcpm(String.valueOf(ttBaseAd.getCpm()));    // ecpm
                            // As for interstitials, banner beans carry the platform id in addition
                            // to the slot id and cpm.
                            infoBean.setPlatFrom(ttBaseAd.getAdNetworkPlatformId());
                            infoBeanList.add(infoBean);
                        }
                    }

                    if(infoBeanList.size() > 0){
                        if(dnBannerProxyListener != null){
                            dnBannerProxyListener.groMoreDataSuccessReport(infoBeanList);
                        }

                        DnLogUtils.dPrint("GroMore BannerAd load success ，not display unionInfo : " + infoBeanList.toString());
                    }else{
                        DnLogUtils.dPrint("GroMore BannerAd load ad is binding ad or this ad only config one ad");
                    }
                }else {
                    DnLogUtils.dPrint("GroMore BannerAd load ad this is binding ad");
                }
            }
        }, 5 * 1000L);
    }

    /**
     * bannerAd 加载失败信息上报
     */
    public static void bannerLoadFail(TTBannerViewAd ttBannerViewAd, DnBannerProxyListener dnBannerProxyListener){
        // A banner failure is converted only when the ad exists and its load info list is
        // non-empty; each entry becomes one bean.
        if(ttBannerViewAd != null && ttBannerViewAd.getAdLoadInfoList().size() > 0){
            List<AdLoadInfo> unionInfo = ttBannerViewAd.getAdLoadInfoList();
            List<DnGroMoreBean> infoBeanList = new ArrayList<>();
            if(unionInfo != null && unionInfo.size() > 0){
                for (AdLoadInfo info : unionInfo) {
                    DnGroMoreBean infoBean = new DnGroMoreBean();
                    infoBean.setPositionId(info.getMediationRit());    // 广告位Id
                    infoBeanList.add(infoBean);
                }

                if(dnBannerProxyListener != null){
                    dnBannerProxyListener.groMoreDataFailReport(infoBeanList);
                }

                DnLogUtils.dPrint("GroMore BannerAd load fail unionInfo: " + unionInfo);
            }
        }else {
            // Reached when the banner ad is null or has no load info, so only this log line is
            // written and the listener is not called.
            DnLogUtils.dPrint("GroMore BannerAd load fail ad list is null");
        }
    }
}
