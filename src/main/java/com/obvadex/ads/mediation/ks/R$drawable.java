/*
 * Holds integer resource IDs for two drawables used by this package.
 */
package com.obvadex.ads.mediation.ks;

public final class R$drawable {

    public static final int dn_ka_ad_logo = 2131165392;

    public static final int obvadex_sdk_arrow = 2131165407;

    private R$drawable() {
    }
}
