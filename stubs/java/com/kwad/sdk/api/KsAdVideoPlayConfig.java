/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

/** How a feed ad's video plays; the placeholder ads play no video. */
public class KsAdVideoPlayConfig {

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
