/*
 * Holds the integer resource ID of one string resource.
 */
package com.obvadex.ads.mediation.ks;

public final class R$string {

    public static final int appname2 = 2131689501;

    private R$string() {
    }
}
