/*
 * Holds integer resource IDs for the container and splash layouts.
 */
package com.obvadex.ads.mediation.ks;

public final class R$layout {

    public static final int obvadex_sdk_opt_container = 2131427409;

    public static final int obvadex_sdk_opt_splash = 2131427410;

    private R$layout() {
    }
}
