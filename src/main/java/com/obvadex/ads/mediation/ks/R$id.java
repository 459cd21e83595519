/*
 * Holds integer resource IDs for the views that this package's layouts declare, such as the ad
 * root layout, the splash group and the skip bar.
 */
package com.obvadex.ads.mediation.ks;

public final class R$id {

    public static final int ad_arrow_imgview = 2131230803;

    public static final int ad_desc_tv = 2131230804;

    public static final int ad_item_btn = 2131230807;

    public static final int ad_splash_skipbar = 2131230808;

    public static final int ad_splash_viewgroup = 2131230809;

    public static final int obvadex_ad_root_layout = 2131231016;

    private R$id() {
    }
}
