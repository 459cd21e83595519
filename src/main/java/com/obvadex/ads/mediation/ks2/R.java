package com.obvadex.ads.mediation.ks2;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int dn_ad_logo = 2131165383;

        public static final int dn_back_iv = 2131165384;

        public static final int dn_banner = 2131165385;

        public static final int dn_close_iv = 2131165386;

        public static final int dn_interstital = 2131165390;

        public static final int dn_interstital_close_iv = 2131165391;

        public static final int dn_ka_ad_logo = 2131165392;

        public static final int dn_loading = 2131165393;

        public static final int dn_play_video = 2131165394;

        public static final int dn_reward_icon = 2131165395;

        public static final int dn_rewardvideo_banner_downloadbg = 2131165396;

        public static final int dn_rewardvideo_bannerbg = 2131165397;

        public static final int dn_rewardvideo_closebg = 2131165398;

        public static final int dn_rewardvideo_countdownbg = 2131165399;

        public static final int dn_rewardvideo_novoiceiv = 2131165400;

        public static final int dn_rewardvideo_voicebg = 2131165401;

        public static final int dn_rewardvideo_voiceiv = 2131165402;

        public static final int dn_splash = 2131165403;

        public static final int dn_splash_skip_bg = 2131165404;

        public static final int dn_temp_tv_bg = 2131165405;

        public static final int dn_template = 2131165406;

        public static final int obvadex_sdk_arrow = 2131165407;

        private drawable() {
        }
    }

    public static final class id {

        public static final int ad_arrow_imgview = 2131230803;

        public static final int ad_desc_tv = 2131230804;

        public static final int ad_item_btn = 2131230807;

        public static final int ad_splash_skipbar = 2131230808;

        public static final int ad_splash_viewgroup = 2131230809;

        public static final int dn_ad_banner_iv = 2131230987;

        public static final int dn_ad_logo_iv = 2131230988;

        public static final int dn_banner_close_iv = 2131230989;

        public static final int dn_banner_logo_iv = 2131230990;

        public static final int dn_dialog_iv = 2131230991;

        public static final int dn_interstital_close_iv = 2131230992;

        public static final int dn_interstital_fl = 2131230993;

        public static final int dn_interstital_iv = 2131230994;

        public static final int dn_interstital_ll = 2131230995;

        public static final int dn_interstital_logo_iv = 2131230996;

        public static final int dn_loading_fl = 2131230997;

        public static final int dn_loading_iv = 2131230998;

        public static final int dn_rewardvide_openvoice_iv = 2131230999;

        public static final int dn_rewardvide_openvoice_ll = 2131231000;

        public static final int dn_rewardvideo_banner_destv = 2131231001;

        public static final int dn_rewardvideo_banner_rl = 2131231002;

        public static final int dn_rewardvideo_bannerdes_tv = 2131231003;

        public static final int dn_rewardvideo_bannericon_iv = 2131231004;

        public static final int dn_rewardvideo_bannertitle_tv = 2131231005;

        public static final int dn_rewardvideo_bg_iv = 2131231006;

        public static final int dn_rewardvideo_close_ll = 2131231007;

        public static final int dn_rewardvideo_countdown_tv = 2131231008;

        public static final int dn_rewardvideo_textureview = 2131231009;

        public static final int dn_temp_big_iv = 2131231010;

        public static final int dn_temp_big_rl = 2131231011;

        public static final int dn_temp_close_iv = 2131231012;

        public static final int dn_temp_fl = 2131231013;

        public static final int dn_temp_logo_iv = 2131231014;

        public static final int dn_temp_tv = 2131231015;

        public static final int obvadex_ad_root_layout = 2131231016;

        private id() {
        }
    }

    public static final class layout {

        public static final int dn_banner_layout = 2131427403;

        public static final int dn_interstital = 2131427405;

        public static final int dn_rewardvideo = 2131427406;

        public static final int dn_rewardvideo_loading = 2131427407;

        public static final int dn_template_layout = 2131427408;

        public static final int obvadex_sdk_opt_container = 2131427409;

        public static final int obvadex_sdk_opt_splash = 2131427410;

        private layout() {
        }
    }

    public static final class string {

        public static final int appname2 = 2131689501;

        private string() {
        }
    }

    public static final class style {

        public static final int ObvaDexFullscreenStyle = 2131755257;

        public static final int ObvaDexNOAnimationStyle = 2131755258;

        public static final int ObvaDexNoTitleStyle = 2131755259;

        public static final int dnRewardAnimDialogStyle = 2131755780;

        public static final int dnRewardVideoNoAnimation = 2131755781;

        public static final int dnRewardVideoTheme = 2131755782;

        private style() {
        }
    }
}
