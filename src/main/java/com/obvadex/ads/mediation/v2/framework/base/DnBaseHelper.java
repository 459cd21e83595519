/*
 * Runs one ad request for a single format. checkUserId stores the activity, the ad and the format
 * code, then starts SDK initialisation; on success requestAd fetches the placement's configuration
 * from MediationApi. The reply fills the entry list, the aggregate and the mediation type, and
 * loadUnionAd routes on that type. It either takes the next entry and builds a per-platform
 * adapter by reflection (a getter followed by callDnAdShow), or builds and loads an aggregate
 * adapter directly. State lives in public fields shared with subclasses, which supply the proxy
 * listeners and handle init failure, config failure and the no-entry fallback through the abstract
 * methods.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnReflectUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnCMInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnFeedAdProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashPreLoadProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnSplashProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.obvadex.ads.mediation.v2.mix.control.MediationApi;

import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import java.util.List;

public abstract class DnBaseHelper {

    /**
     * Values of the entry's interstitialVersion that getCsjAd maps to its two interstitial adapter
     * classes.
     */
    private static final String INTERSTITIAL_V1 = "PLACE_ATTRIBUTE_INTERSTITIAL_V1";
    private static final String INTERSTITIAL_V2 = "PLACE_ATTRIBUTE_INTERSTITIAL_V2";

    /**
     * One adapter slot per format. The getters and the GROMORE loaders overwrite only the slot for
     * mAdType, and a slot keeps its instance across later loadUnionAd passes until it is replaced.
     */
    public DnBaseSplashAd mDnBaseSplashAd;
    public DnBasePreloadSplashAd mDnBasePreloadSplashAd;
    public DnBaseRewardAd mDnBaseRewardAd;
    public DnBaseBannerAd mDnBaseBannerAd;
    public DnBaseTemplateAd mDnBaseTemplateAd;
    public DnBaseFeedAd mDnBaseFeedAd;
    public DnBaseInterstitialAd mDnBaseInterstitialAd;

    /**
     * Callback targets, one per format. onErrorListener and several rejection branches call them
     * without null checks, so the one matching mAdType must be non-null by the time loadUnionAd
     * runs. The OPT and KUAISHOU rejections check for null and stay silent when the listener is
     * absent.
     */
    public DnSplashProxyListener mSplashProxyListener;
    public DnSplashPreLoadProxyListener mDnSplashPreLoadProxyListener;
    public DnRewardVideoProxyListener mDnRewardVideoProxyListener;
    public DnBannerProxyListener mDnBannerProxyListener;
    public DnTemplateProxyListener mDnTemplateProxyListener;
    public DnFeedAdProxyListener mFeedAdProxyListener;
    public DnInterstitialProxyListener mDnInterstitialProxyListener;


    public Activity mActivity;
    // 1开屏 2预加载开屏 3激励视频 4Banner 5模板信息流 6自渲染信息流 7插屏
    public int mAdType;
    /**
     * Set only in requestAd's success callback. loadUnionAd calls equals on it, so loadUnionAd
     * must not run before that callback.
     */
    public String mMediationType;
    /**
     * Aggregate settings from the reply. When no entries arrive, its groMoreAppId chooses between
     * loadBaseAd and loadUnionAd, and the GROMORE adapters receive it in place of a DataBean.
     */
    public DnAdSdkBean.Aggregate mAggregate;
    /**
     * Entry currently being tried, taken out of mDataBeanList by loadUnionAd. The OBVADEX adapters
     * load with it, and getCsjAd reads its interstitial version.
     */
    public DnAdSdkBean.DataBean mDataBean;

    /**
     * Entries still to try, in reply order. Each OBVADEX pass removes one, so the list shrinks to
     * empty and then leads to the error path.
     */
    public List<DnAdSdkBean.DataBean> mDataBeanList;

    public ObvaDexAD mObvaDexAd;
    /**
     * This class only reads mErrorCode and mErrorMsg. onErrorListener sends mErrorCode with every
     * error, and loadUnionAd passes mErrorMsg once the entries run out. Both keep the Java
     * defaults 0 and null unless something assigns them.
     */
    public int mErrorCode;
    public String mErrorMsg;
    public String mPositionId;
    public boolean preLoadSuccess = false;//判断 开屏Ad是否预加载成功
    public int mListAdPosition = 0;//记录数据下标

    /**
     * Called from the initSdkOnce error callback; requestAd is never reached in that case.
     */
    public abstract void initFail(DnErrorInfo mErrorInfo);

    /**
     * Called when the ad request fails after initialisation has succeeded.
     */
    public abstract void loadAdConfigFail(DnErrorInfo mErrorInfo);

    /**
     * Called when the reply has no entries and no aggregate app id, so neither loadUnionAd route
     * applies.
     */
    public abstract void loadBaseAd();

    /**
     * getPositionId runs first, so a null obvaDexAd throws before any field changes. The fields
     * are stored before initSdkOnce because requestAd, run later from its success callback, reads
     * this activity, ad and format.
     */
    public void checkUserId(Activity activity, ObvaDexAD obvaDexAd, int adType) {
        mPositionId = obvaDexAd.getPositionId();
        //初始化 传值
        this.mActivity = activity;
        this.mObvaDexAd = obvaDexAd;
        this.mAdType = adType;
        MediationApi.initSdkOnce(activity, new DnHttpCallBack<String>() {

            @Override
            public void onSuccess(String success) {
                DnLogUtils.dPrint("DnSdk ad config request success");
                requestAd();
            }

            @Override
            public void onError(DnErrorInfo info) {
                DnLogUtils.dPrint("DnSdk ad config request fail,errMsg is：" + info.getMessage());
                initFail(info);
            }
        });
    }

    /**
     * Maps mAdType to the placement attribute sent with the request. Codes 1 and 2 both send the
     * splash attribute, and 5 and 6 both send feed, so the request carries no difference between
     * those pairs. A code outside 1 to 7 sends null.
     */
    private void requestAd() {
        DnPlaceAttribute dnPlaceAttribute = null;
        switch (mAdType) {
            case 1:
            case 2:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH;
                break;
            case 3:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO;
                break;
            case 4:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_BANNER;
                break;
            case 5:
            case 6:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_FEED;
                break;
            case 7:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL;
                break;
            default:
                break;
        }
        // Each successful reply replaces mDataBeanList and mAggregate, so a second request drops
        // any entries not yet tried.
        MediationApi.requestAd(mActivity, mPositionId, dnPlaceAttribute, new DnHttpCallBack<DnAdSdkBean>() {
            @Override
            public void onSuccess(DnAdSdkBean adSdkBean) {
                mDataBeanList = adSdkBean.data;
                mAggregate = adSdkBean.aggregate;
                // A reply without a mediation type counts as UNKNOWN_MEDIATION_TYPE, which
                // loadUnionAd reports to the listener.
                mMediationType = mAggregate != null && mAggregate.mediationType != null
                        ? mAggregate.mediationType : "UNKNOWN_MEDIATION_TYPE";
                DnLogUtils.dPrint("DnSdk request ad success mMediationType: " + mMediationType);
                // The shared config gets the activity before any adapter is created further down.
                ObvaDexSdkConfig.getInstance().setActivity(mActivity);
                // With no entries, a non-empty groMoreAppId still leads to loadUnionAd, where the
                // GROMORE types load from mAggregate and OBVADEX goes straight to onErrorListener.
                // For example, an empty data list with an empty groMoreAppId calls loadBaseAd,
                // while an empty list with groMoreAppId set and type GROMORE calls
                // getAndCallGroMoreAd.
                if (mDataBeanList == null || mDataBeanList.size() == 0) {
                    DnLogUtils.dPrint("DnSdk mDataBeanList is null or size is 0: ");
                    if (mAggregate == null || TextUtils.isEmpty(mAggregate.groMoreAppId)) {
                        DnLogUtils.dPrint("DnSdk gromore appId is null");
                        loadBaseAd();
                    } else {
                        DnLogUtils.dPrint("DnSdk start call union ad ");
                        loadUnionAd();
                    }
                    return;
                }
                DnLogUtils.dPrint("DnSdk start call union ad ");
                loadUnionAd();
            }

            @Override
            public void onError(DnErrorInfo info) {
                DnLogUtils.dPrint("DnSdk request Ad fail: " + info.getMessage());
                loadAdConfigFail(info);
            }
        });
    }

    /**
     * 通过平台类型调用平台广告
     */
    public void loadUnionAd() {
        // For OBVADEX each call takes the entry at mListAdPosition and removes it from the list, so
        // calling this again tries the next entry. For example, with the list [A, B, C] and index
        // 0, the first call uses A and leaves [B, C], and a later call uses B. Once the list is
        // empty, the error goes to the format's listener with mErrorCode and mErrorMsg.
        if (mMediationType.equals("OBVADEX")) {
            DnLogUtils.dPrint("DnSdk ad type : " + mMediationType);
            if (mDataBeanList == null || mDataBeanList.size() == 0) {
                onErrorListener(mErrorMsg);
                return;
            }
            // mListAdPosition must be below the list size or get throws IndexOutOfBoundsException.
            // get runs before remove because remove shifts later entries down into that index.
            mDataBean = mDataBeanList.get(mListAdPosition);
            mDataBeanList.remove(mListAdPosition);
        }

        // Types other than OBVADEX skip the entry handling above, so mDataBean keeps whatever
        // value it already had.
        switch (mMediationType) {
            case "OBVADEX":
                // The entry is already removed at this point, so a platform value with no case
                // below uses up its entry without creating an adapter or calling any listener.
                String platForm = mDataBean.platform;
                DnLogUtils.dPrint("DnSdk begin to call Ad, platForm is：" + platForm);
                switch (platForm) {
                    // The YOULIANGHUI getter has an adapter for all seven format codes, so no
                    // format is rejected on this branch.
                    case "YOULIANGHUI":
                        DnLogUtils.dPrint("DnSdk begin to call YLH Ad, time is：" + System.currentTimeMillis());
                        // The getter must run first: it fills the slot for mAdType, which
                        // callDnAdShow then loads with mDataBean.
                        getYlhAd();
                        callDnAdShow();
                        break;
                    case "CHUANSHANJIA":
                        DnLogUtils.dPrint("DnSdk begin to call CSJ Ad, time is：" + System.currentTimeMillis());
                        // getCsjAd has no self-render adapter, so code 6 stops here. The feed
                        // listener is called without a null check.
                        if (mAdType == 6) {
                            DnLogUtils.dPrint("DnSdk CSJ Ad not support feed ad, errMsg：CSJ不支持自渲染信息流广告，请检查对应的配置选项！");
                            mFeedAdProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "CSJ不支持自渲染信息流广告，请检查对应的配置选项！");
                            return;
                        }
                        getCsjAd();
                        callDnAdShow();
                        break;

                    // The three OPT platforms share getOptAd, which has no adapter for 5 or 6.
                    // These rejections check the listener for null and return without any callback
                    // when it is missing.
                    case "OPT_KUAISHOU":
                    case "OPT_CHUANSHANJIA":
                    case "OPT_YOULIANGHUI":
                        DnLogUtils.dPrint("DnSdk begin to call Opt Ad , time is：" + System.currentTimeMillis());
                        if (mAdType == 5) {
                            DnLogUtils.dPrint("DnSdk Opt Ad not support FeedTemplate ad, errMsg：SampleOpt不支持信息流广告，请检查对应的配置选项！");
                            if (mDnTemplateProxyListener != null) {
                                mDnTemplateProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "SampleOpt不支持信息流广告，请检查对应的配置选项！");
                            }
                            return;
                        }
                        if (mAdType == 6) {
                            DnLogUtils.dPrint("DnSdk Opt Ad not support Feed ad, errMsg：SampleOpt不支持信息流广告，请检查对应的配置选项！");
                            if (mFeedAdProxyListener != null) {
                                mFeedAdProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "SampleOpt不支持信息流广告，请检查对应的配置选项！");
                            }
                            return;
                        }
                        getOptAd();
                        callDnAdShow();
                        break;
                    case "KUAISHOU":
                        DnLogUtils.dPrint("DnSdk begin to call KS Ad, time is：" + System.currentTimeMillis());
                        // getKsAd has no banner case, so code 4 stops here before an adapter is
                        // built.
                        if (mAdType == 4) {
                            DnLogUtils.dPrint("DnSdk KS Ad not support banner ad, errMsg：KS不支持Banner广告，请检查对应的配置选项！");
                            if (mDnBannerProxyListener != null) {
                                mDnBannerProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "KS不支持Banner广告，请检查对应的配置选项！");
                            }
                            return;
                        }
                        getKsAd();
                        callDnAdShow();
                        break;
                    default:
                        break;
                }
                break;

            // 联盟
            case "GROMORE":
                // GROMORE rejects only code 6, and it calls the feed listener without a null
                // check.
                if (mAdType == 6) {
                    mFeedAdProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "Gromore不支持信息流自渲染广告，请检查对应的配置选项！");
                    return;
                }
                getAndCallGroMoreAd();

                break;

            case "OPT_GROMORE":
                // OPT_GROMORE rejects 5 and 6 without null checks, the two codes that
                // getAndCallOptGroMoreAd has no case for.
                if (mAdType == 5) {
                    DnLogUtils.dPrint("DnSdk OptGroMore Ad not support FeedTemplate ad, errMsg：优化Gromore不支持信息流广告，请检查对应的配置选项！");
                    mDnTemplateProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "优化Gromore不支持信息流广告，请检查对应的配置选项！");
                    return;
                }
                if (mAdType == 6) {
                    DnLogUtils.dPrint("DnSdk OptGroMore Ad not support Feed ad, errMsg：优化Gromore不支持信息流广告，请检查对应的配置选项！");
                    mFeedAdProxyListener.onAdError(DnCMInfo.AdErrorCode.ADTYPEERROR, "优化Gromore不支持信息流广告，请检查对应的配置选项！");
                    return;
                }
                getAndCallOptGroMoreAd();
                break;

            // requestAd sets this value when the aggregate lacks a mediation type. Any other
            // unmatched type falls to default and does nothing.
            case "UNKNOWN_MEDIATION_TYPE":
                onErrorListener("联盟服务器返回的广告类型是UNKNOWN_MEDIATION_TYPE,请检查是否选择聚合类型选项！");
                break;
            default:
                break;
        }
    }

    /**
     * 获取广点通平台广告实例
     */
    private void getYlhAd() {
        // Fills only the slot for mAdType; nothing loads until callDnAdShow. Each adapter is
        // created by DnReflectUtils from its fully qualified class name and cast to the slot's
        // base type.
        DnLogUtils.dPrint("DnSdk begin to ylh Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.splash.DnGdtSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.reward.DnGdtRewardVideo");
                break;
            case 7:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.interstitial.DnGdtInterstitial");
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.banner.DnGdtBanner");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.template.DnGdtTemplate");
                break;
            case 6:
                mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.feed.DnGdtFeed");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gdt.splash.DnGdtPreLoadSplash");
                break;
            default:
                break;
        }
    }

    /**
     * 获取穿山甲平台广告实例
     */
    private void getCsjAd() {
        // No case 6, because loadUnionAd rejects self-render first. Case 7 reads mDataBean, so it
        // depends on loadUnionAd having just set the current entry.
        DnLogUtils.dPrint("DnSdk begin to csj Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.splash.DnCsjSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.reward.DnCsjRewardVideo");
                break;
            case 7:
                // An interstitialVersion that matches neither INTERSTITIAL_V1 nor INTERSTITIAL_V2
                // assigns nothing here.
                String interstitialVersion = mDataBean.interstitialVersion;
                DnLogUtils.dPrint("DnSdk CSJ Interstitial Ad interstitialVersion:" + interstitialVersion);
                // equals is called on the entry's value, so interstitialVersion must be non-null
                // whenever the format is interstitial.
                if (interstitialVersion.equals(INTERSTITIAL_V1)) {
                    mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjInterstitial");
                } else if (interstitialVersion.equals(INTERSTITIAL_V2)) {
                    mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjNewInterstitial");
                }
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.banner.DnCsjBanner");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.template.DnCsjTemplate");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.csj.splash.DnCsjPreLoadSplash");
                break;
            default:
                break;
        }
    }

    /**
     * 获取快手平台广告实例
     */
    private void getKsAd() {
        // No banner case; loadUnionAd stops code 4 for KUAISHOU before calling this.
        DnLogUtils.dPrint("DnSdk begin to ks Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.splash.DnKsSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.reward.DnKsRewardVideo");
                break;
            case 7:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.interstitial.DnKsInterstitial");
                break;
            case 5:
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.template.DnKsTemplate");
                break;
            case 6:
                mDnBaseFeedAd = (DnBaseFeedAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.feed.DnKsFeed");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.ks.splash.DnKsPreLoadSplash");
                break;
            default:
                break;
        }
    }

    /**
     * 获取优化SDK广告实例
     */
    private void getOptAd() {
        // No template or feed case; loadUnionAd stops codes 5 and 6 for the OPT platforms before
        // calling this.
        DnLogUtils.dPrint("DnSdk begin to opt Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptSplash");
                break;
            case 3:
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.reward.DnOptRewardVideo");
                break;
            case 7:
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptInterstitial");
                break;
            case 4:
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner");
                break;
            case 2:
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptPreLoadSplash");
                break;
            default:
                break;
        }
    }

    /**
     * 获取并调用Gro More 平台Ad引擎广告
     */
    private void getAndCallGroMoreAd() {
        // Unlike the OBVADEX adapters, these load at once and get mAggregate rather than a
        // DataBean, since this path can run with an empty DataBean list. There is no case 6
        // because loadUnionAd rejects self-render feed for GROMORE first.
        DnLogUtils.dPrint("DnSdk begin to groMore Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                DnLogUtils.dPrint("DnSdk begin to call GroMore splashAd, time is：" + System.currentTimeMillis());
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.splash.DnGroMoreSplash");
                // The new instance is used at once, without the null check that callDnAdShow
                // applies.
                mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mAggregate, mSplashProxyListener);
                break;
            case 3:
                DnLogUtils.dPrint("DnSdk begin to call GroMore rewardVideoAd, time is：" + System.currentTimeMillis());
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.reward.DnGroMoreRewardVideo");
                mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mAggregate, mDnRewardVideoProxyListener);

                break;
            case 7:
                DnLogUtils.dPrint("DnSdk begin to call GroMore interstitialAd, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.interstitial.DnGroMoreInterstitial");
                // Interstitial loads pass the same fixed argument 1 that callDnAdShow passes.
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 1, mDnInterstitialProxyListener);
                break;
            case 4:
                DnLogUtils.dPrint("DnSdk begin to call GroMore bannerAd time is：" + System.currentTimeMillis());
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.banner.DnGroMoreBanner");
                mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mAggregate, mDnBannerProxyListener);
                break;
            case 5:
                DnLogUtils.dPrint("DnSdk begin to call GroMore FeedTemplateAd, time is：" + System.currentTimeMillis());
                mDnBaseTemplateAd = (DnBaseTemplateAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.template.DnGroMoreTemplate");
                mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, mAggregate, mDnTemplateProxyListener);
                break;
            case 2:
                DnLogUtils.dPrint("DnSdk begin to call GroMore splashAd preload, time is：" + System.currentTimeMillis());
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.gromore.splash.DnGroMorePreLoadSplash");
                mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mAggregate, mDnSplashPreLoadProxyListener);
                break;
            default:
                break;
        }
    }

    /**
     * 获取并调用优化Gro More 平台Ad引擎广告
     */
    private void getAndCallOptGroMoreAd() {
        // Follows the same steps as getAndCallGroMoreAd with the opt adapter classes. It has no
        // case 5 or 6 because loadUnionAd rejects both for OPT_GROMORE.
        DnLogUtils.dPrint("DnSdk begin to optGroMore Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore splashAd, time is：" + System.currentTimeMillis());
                mDnBaseSplashAd = (DnBaseSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMoreSplash");
                mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mAggregate, mSplashProxyListener);
                break;
            case 3:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore rewardVideoAd, time is：" + System.currentTimeMillis());
                mDnBaseRewardAd = (DnBaseRewardAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.reward.DnOptGroMoreRewardVideo");
                mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mAggregate, mDnRewardVideoProxyListener);
                break;
            case 7:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore interstitialAd, time is：" + System.currentTimeMillis());
                mDnBaseInterstitialAd = (DnBaseInterstitialAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitial");
                mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mAggregate, 1, mDnInterstitialProxyListener);
                break;
            case 4:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore bannerAd time is：" + System.currentTimeMillis());
                mDnBaseBannerAd = (DnBaseBannerAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.banner.DnOptGroMoreBanner");
                mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mAggregate, mDnBannerProxyListener);
                break;
            case 2:
                DnLogUtils.dPrint("DnSdk begin to call OptGroMore splashAd preload, time is：" + System.currentTimeMillis());
                mDnBasePreloadSplashAd = (DnBasePreloadSplashAd) DnReflectUtils.getClassInstance("com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMorePreLoadSplash");
                mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mAggregate, mDnSplashPreLoadProxyListener);
                break;
            default:
                break;
        }
    }

    /**
     * 开始调用广告sdk 加载广告
     */
    private void callDnAdShow() {
        // Runs right after a getter and loads the slot for mAdType with the current entry. A slot
        // that was never set is skipped, so no listener hears anything. A slot set on an earlier
        // pass is loaded again with the new entry unless the getter replaced it.
        DnLogUtils.dPrint("DnSdk begin to call Sample Ad, mAdType is：" + mAdType);
        switch (mAdType) {
            case 1:
                if (mDnBaseSplashAd != null) {
                    mDnBaseSplashAd.loadAndShowSplashAd(mActivity, mObvaDexAd, mDataBean, mSplashProxyListener);
                }
                break;
            case 3:
                if (mDnBaseRewardAd != null) {
                    mDnBaseRewardAd.loadRewardVideo(mActivity, mObvaDexAd, mDataBean, mDnRewardVideoProxyListener);
                }
                break;
            case 7:
                if (mDnBaseInterstitialAd != null) {
                    mDnBaseInterstitialAd.loadInterstitialAd(mActivity, mObvaDexAd, mDataBean, 1, mDnInterstitialProxyListener);
                }
                break;
            case 4:
                if (mDnBaseBannerAd != null) {
                    mDnBaseBannerAd.loadAndShowBannerAd(mActivity, mObvaDexAd, mDataBean, mDnBannerProxyListener);
                }
                break;
            case 5:
                if (mDnBaseTemplateAd != null) {
                    mDnBaseTemplateAd.loadAndShowTemplateAd(mActivity, mObvaDexAd, mDataBean, mDnTemplateProxyListener);
                }
                break;
            case 2:
                if (mDnBasePreloadSplashAd != null) {
                    mDnBasePreloadSplashAd.loadSplashAd(mActivity, mObvaDexAd, mDataBean, mDnSplashPreLoadProxyListener);
                }
                break;
            case 6:
                if (mDnBaseFeedAd != null) {
                    mDnBaseFeedAd.loadFeedAd(mActivity, mObvaDexAd, mDataBean, mFeedAdProxyListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends mErrorCode and the given message to the listener that matches mAdType. A code outside
     * 1 to 7 sends nothing, and the matching listener must be non-null because it is called
     * unchecked.
     */
    private void onErrorListener(String errorMsg) {
        switch (mAdType) {
            case 1:
                mSplashProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 2:
                mDnSplashPreLoadProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 3:
                mDnRewardVideoProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 7:
                mDnInterstitialProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 6:
                mFeedAdProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 4:
                mDnBannerProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            case 5:
                mDnTemplateProxyListener.onAdError(mErrorCode, errorMsg);
                break;
            default:
                break;
        }
    }
}
