/*
 * Gathers everything an ad load needs from the app into one object that adapters read through
 * getters. Only the nested Builder can write the fields, so a request is put together by chaining
 * setters and then calling build.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's ad request: the place id, the container to show in and the ad's options. Built with
 * {@link Builder}.
 */
public class ObvaDexAD {

    private String positionId;
    private ViewGroup view;
    private View skipView;
    private int timeOut;
    private float expressViewWidth;
    private float expressViewHeight;
    private int orientation;
    /**
     * Defaults to one ad when the builder never calls setAdCount; the other numbers default to
     * zero and the references to null.
     */
    private int adCount = 1;
    private String rewardName;
    private int rewardAmount;
    private String userID;

    public String getPositionId() {
        return positionId;
    }

    public ViewGroup getView() {
        return view;
    }

    public View getSkipView() {
        return skipView;
    }

    /** Milliseconds; 0 means the config's default. */
    public int getTimeOut() {
        return timeOut;
    }

    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    /** 1 portrait, 2 landscape; 0 means portrait. */
    public int getOrientation() {
        return orientation;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getUserID() {
        return userID;
    }

    public static class Builder {
        /**
         * The builder creates one instance up front, and every setter writes straight into it, so
         * setters can be called in any order and the last call for a field wins.
         */
        private final ObvaDexAD ad = new ObvaDexAD();

        public Builder setPositionId(String positionId) {
            ad.positionId = positionId;
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public Builder setSkipView(View skipView) {
            ad.skipView = skipView;
            return this;
        }

        /**
         * Stored as given, with no range check, so a negative value is kept as it is.
         */
        public Builder setTimeOut(int timeOut) {
            ad.timeOut = timeOut;
            return this;
        }

        public Builder setExpressViewWidth(float width) {
            ad.expressViewWidth = width;
            return this;
        }

        public Builder setExpressViewHeight(float height) {
            ad.expressViewHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            ad.adCount = adCount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            ad.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            ad.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            ad.userID = userID;
            return this;
        }

        /**
         * Returns that same instance every time, not a copy. Calling setTimeOut(3000) after build
         * changes the ad already handed out, and two build calls give one shared object.
         */
        public ObvaDexAD build() {
            return ad;
        }
    }
}
