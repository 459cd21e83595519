/*
 * Holds integer resource IDs for three styles: fullscreen, no-animation and no-title.
 */
package com.obvadex.ads.mediation.ks;

public final class R$style {

    public static final int ObvaDexFullscreenStyle = 2131755257;

    public static final int ObvaDexNOAnimationStyle = 2131755258;

    public static final int ObvaDexNoTitleStyle = 2131755259;

    private R$style() {
    }
}
