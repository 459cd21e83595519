/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

/** The init settings; the stand-in needs none of them. */
public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
