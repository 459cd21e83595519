/*
 * Stand-in for the GDT ad-network SDK (com.qq.e), which no registry serves: only the members the
 * app's GDT adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.qq.e.ads.cfg;

/** Video settings; the placeholder ads play no video. */
public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
