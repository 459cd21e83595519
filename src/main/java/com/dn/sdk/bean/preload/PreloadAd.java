package com.dn.sdk.bean.preload;

import com.dn.sdk.bean.PreloadAdState;

/**
 * An ad loaded ahead of time: its load state follows the load callbacks, and showAd shows it.
 */
public abstract class PreloadAd {
    private PreloadAdState loadState = PreloadAdState.Loading;

    public PreloadAdState getLoadState() {
        return loadState;
    }

    public void setLoadState(PreloadAdState loadState) {
        this.loadState = loadState;
    }

    public abstract void showAd();
}
