/*
 * Gathers shared constants: implementation class names per ad type and per source, class names
 * grouped for checking, channel and mediation-type labels, error codes and Chinese error messages.
 * There is no state and no method; each nested interface is only a namespace. Several groups
 * mirror one another, so editing a value in one group may need a matching edit in another.
 */
package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Interface fields are implicitly public, static and final, so these are compile-time constants
 * that other classes may inline; a changed value only reaches them once they are recompiled.
 */
public interface DnCMInfo {

    /**
     * 广告类名
     */
    interface ClassName {

        /**
         * 通用
         */
        String SPLASH_BASE_SDK = "com.obvadex.ads.mediation.v2.basesdk.splash.DnObvaDexSplash";
        /**
         * Each entry is a fully qualified class name held as text, so moving or renaming the named
         * class is not caught at compile time and the string must be edited by hand.
         */
        String REWARD_VIDEO_BASE_SDK =
                "com.obvadex.ads.mediation.v2.basesdk.reward.DnObvaDexRewardVideo";
        String INTERSTIAL_BASE_SDK =
                "com.obvadex.ads.mediation.v2.basesdk.interstitial.DnObvaDexInterstitial";
        String FEED_BASE_SDK = "com.obvadex.ads.mediation.v2.basesdk.feed.DnObvaDexFeed";
        String TEMPLATE_BASE_SDK =
                "com.obvadex.ads.mediation.v2.basesdk.template.DnObvadexTemplate";
        String PRE_SPLASH_BASE_SDK =
                "com.obvadex.ads.mediation.v2.basesdk.splash.DnObvaDexPreLoadSplash";
        String BANNER_BASE_SDK =
                "com.obvadex.ads.mediation.v2.basesdk.banner.DnObvadexBanner";

        /**
         * 穿山甲
         */
        String SPLASH_CSJ = "com.obvadex.ads.mediation.v2.csj.splash.DnCsjSplash";
        /**
         * This group has no feed entry, which CSJADTYPEERROR's text describes, and it lists two
         * interstitial classes, INTERSTIAL_CSJ and INTERSTIAL_CSJ2.
         */
        String REWARD_VIDEO_CSJ =
                "com.obvadex.ads.mediation.v2.csj.reward.DnCsjRewardVideo";
        String INTERSTIAL_CSJ =
                "com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjInterstitial";
        String INTERSTIAL_CSJ2 =
                "com.obvadex.ads.mediation.v2.csj.interstitial.DnCsjNewInterstitial";
        String TEMPLATE_CSJ =
                "com.obvadex.ads.mediation.v2.csj.template.DnCsjTemplate";
        String BANNER_CSJ =
                "com.obvadex.ads.mediation.v2.csj.banner.DnCsjBanner";
        String PRE_SPLASH_CSJ =
                "com.obvadex.ads.mediation.v2.csj.splash.DnCsjPreLoadSplash";
        /**
         * Gro More
         */
        String SPLASH_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.splash.DnGroMoreSplash";
        /**
         * No feed entry here either, in line with GMADTYPEERROR.
         */
        String REWARD_VIDEO_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.reward.DnGroMoreRewardVideo";
        String INTERSTIAL_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.interstitial.DnGroMoreInterstitial";
        String TEMPLATE_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.template.DnGroMoreTemplate";
        String BANNER_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.banner.DnGroMoreBanner";
        String PRE_SPLASH_GRO_MORE =
                "com.obvadex.ads.mediation.v2.gromore.splash.DnGroMorePreLoadSplash";
        /**
         * GDT
         */
        String SPLASH_GDT = "com.obvadex.ads.mediation.v2.gdt.splash.DnGdtSplash";
        /**
         * Apart from the base group, this is the only group listing both FEED and BANNER.
         */
        String REWARD_VIDEO_GDT = "com.obvadex.ads.mediation.v2.gdt.reward.DnGdtRewardVideo";
        String INTERSTIAL_GDT = "com.obvadex.ads.mediation.v2.gdt.interstitial.DnGdtInterstitial";
        String TEMPLATE_GDT = "com.obvadex.ads.mediation.v2.gdt.template.DnGdtTemplate";
        String FEED_GDT = "com.obvadex.ads.mediation.v2.gdt.feed.DnGdtFeed";
        String BANNER_GDT = "com.obvadex.ads.mediation.v2.gdt.banner.DnGdtBanner";
        String PRE_SPLASH_GDT =
                "com.obvadex.ads.mediation.v2.gdt.splash.DnGdtPreLoadSplash";
        /**
         * KS
         */
        String SPLASH_KS = "com.obvadex.ads.mediation.v2.ks.splash.DnKsSplash";
        /**
         * A feed class but no banner, matching KSADTYPEERROR.
         */
        String REWARD_VIDEO_KS = "com.obvadex.ads.mediation.v2.ks.reward.DnKsRewardVideo";
        String INTERSTIAL_KS = "com.obvadex.ads.mediation.v2.ks.interstitial.DnKsInterstitial";
        String TEMPLATE_KS = "com.obvadex.ads.mediation.v2.ks.template.DnKsTemplate";
        String FEED_KS = "com.obvadex.ads.mediation.v2.ks.feed.DnKsFeed";
        String PRE_SPLASH_KS = "com.obvadex.ads.mediation.v2.ks.splash.DnKsPreLoadSplash";

        /**
         * OPT
         */
        /**
         * 多牛优选
         */
        String SPLASH_OPT = "com.obvadex.ads.mediation.v2.opt.splash.DnOptSplash";
        /**
         * No feed or template entry; DNOPTADTYPEERROR covers the feed case.
         */
        String REWARD_VIDEO_OPT =
                "com.obvadex.ads.mediation.v2.opt.reward.DnOptRewardVideo";
        String INTERSTIAL_OPT =
                "com.obvadex.ads.mediation.v2.opt.interstitial.DnOptInterstitial";
        String BANNER_OPT = "com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner";
        String PRE_SPLASH_OPT =
                "com.obvadex.ads.mediation.v2.opt.splash.DnOptPreLoadSplash";

        /**
         * 优选 GroMore
         */
        String SPLASH_OPT_GRO_MORE =
                "com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMoreSplash";
        /**
         * Each name shares its package with the OPT counterpart above and differs only by GroMore
         * in the class name; the absent feed entry matches ADTYPEERROR.
         */
        String REWARD_VIDEO_OPT_GRO_MORE =
                "com.obvadex.ads.mediation.v2.opt.reward.DnOptGroMoreRewardVideo";
        String INTERSTIAL_OPT_GRO_MORE =
                "com.obvadex.ads.mediation.v2.opt.interstitial.DnOptGroMoreInterstitial";
        String BANNER_OPT_GRO_MORE =
                "com.obvadex.ads.mediation.v2.opt.banner.DnOptGroMoreBanner";
        String PRE_SPLASH_OPT_GRO_MORE =
                "com.obvadex.ads.mediation.v2.opt.splash.DnOptGroMorePreLoadSplash";
    }

    /**
     * 检查类
     */
    interface AdapterClassName {

        /**
         * 检查开屏
         **/
        String DNZK = "com.obvadex.ads.mediation.v2.basesdk.splash.DnObvaDexSplash";
        /**
         * The constant names CHUANSHANJIA, YOULIANGHUI and KUAISHOU equal, word for word, the
         * values of PlatForm.CSJ_3, YLH_5 and KS_16.
         */
        String CHUANSHANJIA = "com.bytedance.sdk.openadsdk.TTAdSdk";
        String YOULIANGHUI = "com.qq.e.comm.managers.GDTAdSdk";
        String KUAISHOU = "com.kwad.sdk.api.KsAdSDK";
        /**
         * DNZK repeats ClassName.SPLASH_BASE_SDK and OPT repeats ClassName.BANNER_OPT exactly, so
         * moving either class means editing both interfaces.
         */
        String OPT = "com.obvadex.ads.mediation.v2.opt.banner.DnOptBanner";
    }

    /**
     * 渠道名称
     */
    interface PlatForm {

        /**
         * The digits in the constant names never appear in the values, so matching must use the
         * value text.
         */
        String YLH_5 = "YOULIANGHUI";
        String CSJ_3 = "CHUANSHANJIA";
        String KS_16 = "KUAISHOU";
        /**
         * Each OPT entry is its plain counterpart prefixed with OPT_, for example OPTCSJ_12 is
         * OPT_ followed by CSJ_3's CHUANSHANJIA.
         */
        String OPTYLH_11 = "OPT_YOULIANGHUI";
        String OPTCSJ_12 = "OPT_CHUANSHANJIA";
        String OPTKS_17 = "OPT_KUAISHOU";

    }

    /**
     * 检查Sdk版本日志
     */
    interface Msg {

        /**
         * Two names for the same helper class, one from the Android support library and one from
         * AndroidX; SUPPORTV4ERROR's text is about an app that has neither.
         */
        String SUPPORTV4 = "android.support.v4.content.ContextCompat";
        String ANDROIDXV4 = "androidx.core.content.ContextCompat";
    }

    /**
     * AdError
     */

    interface AdErrorCode {

        /**
         * 传入的对象为null;
         */
        int OBJECTNULL = 1000;
        /**
         * SDK 异常
         */
        int ERRORVIDEO = 10001;
        /**
         * 不支持的广告类型
         */
        int ADTYPEERROR = 10002;
        /**
         * 服务端或者请求 无广告返回
         */
        int NOAD = 10003;
        /**
         * 广告加载超时
         */
        int TIMEOUT = 10004;
        /**
         * 广告加载失败
         */
        int FAILAD = 10005;
        /**
         * 广告渲染失败
         */
        int RENDERFAIL = 10006;
        /**
         * 开屏View为null
         */
        int SPLASHVIEWNULL = 10007;
        /**
         * 穿山甲sdk初始化失败
         */
        int CSJINITFAIL = 10008;
        /**
         * 广告ID为空
         */
        int POSITIONIDNULL = 10009;

        /**
         * 广告View为空
         */
        int BANNERVIEWNULL = 10010;
    }

    interface AdErrorMsg {

        /**
         * Nothing here ties a message to an AdErrorCode value; six names are shared with codes
         * (OBJECTNULL, TIMEOUT, SPLASHVIEWNULL, POSITIONIDNULL, BANNERVIEWNULL, ADTYPEERROR), yet
         * ADTYPEERROR's text covers only the optimized GroMore feed case.
         */
        String SUPPORTV4ERROR = "当前App缺少SupportV4包支持或者AndroidX编译环境包支持，请看SDK文档说明！";
        String ADTYPEERROR = "优化Gromore不支持信息流广告，请检查对应的配置选项！";

        String GMADTYPEERROR = "Gromore不支持信息流自渲染广告，请检查对应的配置选项！";
        String CSJADTYPEERROR = "CSJ不支持自渲染信息流广告，请检查对应的配置选项！";
        String GROMOREVIDEOFAIL = "GroMore激励视频播放出现了错误";
        String VIDEOERROR = "视频广告播放发生了错误！";
        String KSADTYPEERROR = "KS不支持Banner广告，请检查对应的配置选项！";
        String DNOPTADTYPEERROR = "多牛Opt不支持信息流广告，请检查对应的配置选项！";
        /**
         * The fifteen-second limit exists only inside this text; no matching number is defined in
         * this interface.
         */
        String GROMORENOCALLBACK = "调用GroMore SDK Show方法后，十五秒之内SDK没有返回给回调!";
        String INSTERSTIALRENDFAIL = "插屏广告渲染错误！";
        String TEMPLATERENDFAIL = "信息流模板广告渲染错误！";
        String GROMORETEMPLATERELISTNULL = "GroMore信息流模板广告获取到的list为null";
        /**
         * 传入的对象为null;
         */
        String OBJECTNULL = "App传入对象DoNewsAD为null";
        /**
         * SDK 超时
         */
        String TIMEOUT = "广告请求超时!";
        /**
         * 开屏View为null
         */
        String SPLASHVIEWNULL = "开屏传入的View容器为null!";
        /**
         * 广告ID为空
         */
        String POSITIONIDNULL = "广告ID为空";
        /**
         * 广告View为空
         */
        String BANNERVIEWNULL = "Banner传入的View容器为null!";
        /**
         * 当前未识别聚合类型，请检查是否选择规定选项
         */
        String SDKUNKNOWNMEDIATION = "联盟服务器返回的广告类型是UNKNOWN_MEDIATION_TYPE,请检查是否选择聚合类型选项！";

        /**
         * 服务器返回数据为空
         */
        String SDKSERVERDATANULL = "SDK服务器返回的数据列表数据为空!";

        /**
         * 没有获取到对应平台的开屏对象，请检查是否添加SDK要求添加的aar文件
         */
        String SPLASHOBJECTNULL = "没有获取到对应平台的开屏对象，请检查是否添加SDK要求添加的aar文件";
        /**
         * 服务器返回数据为空
         */
        String SDKUNIONDATANULL = "联盟服务器返回的数据列表数据为空!";
    }

    /**
     * 聚合类型
     */
    interface MediationType {

        /**
         * Values equal their constant names except OPTGROMORE, whose value is OPT_GROMORE;
         * UNKNOWN_MEDIATION_TYPE is also written into AdErrorMsg.SDKUNKNOWNMEDIATION, so renaming
         * it leaves that message out of step.
         */
        String OBVADEX = "OBVADEX";
        String GROMORE = "GROMORE";
        String UNKNOWN_MEDIATION_TYPE = "UNKNOWN_MEDIATION_TYPE";
        String ZK = "ZK";
        /**
         * 优化类型
         */
        String OPTGROMORE = "OPT_GROMORE";
    }

    /**
     * 是否已下载弹框提示
     * */
    interface DownLoadTip{
        /**
         * Only a YES marker is defined, so this interface offers no opposite value to compare
         * against.
         */
        String YES = "HAS_DOWNLOAD_TIPS_YES";
    }
}
