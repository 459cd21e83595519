/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): one ad request. The stand-in uses
 * the context, code id, ad data and container; the sizes, timeout and reward details have nothing
 * to act on here.
 */
package com.obvadex.ad.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class AdRequest {

    final Context context;
    String codeId;
    String adData;
    ViewGroup container;
    /** Set by a preload, cleared by the show that uses it. */
    boolean loaded;

    private AdRequest(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final AdRequest request;

        public Builder(Context context) {
            request = new AdRequest(context);
        }

        public Builder setAdData(String adData) {
            request.adData = adData;
            return this;
        }

        public Builder setCodeId(String codeId) {
            request.codeId = codeId;
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            request.container = container;
            return this;
        }

        public Builder setViewAcceptedWidth(int width) {
            return this;
        }

        public Builder setViewAcceptedHeight(int height) {
            return this;
        }

        public Builder setTimeout(int timeout) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardUserID(String userId) {
            return this;
        }

        public Builder setRewardExtra(String extra) {
            return this;
        }

        public Builder setRewardOrientation(int orientation) {
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
