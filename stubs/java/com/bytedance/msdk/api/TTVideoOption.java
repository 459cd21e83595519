/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): video options. The
 * stand-in's ads have no sound, so it keeps none.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
