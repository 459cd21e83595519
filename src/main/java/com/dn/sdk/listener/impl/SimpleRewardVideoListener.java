/*
 * No-op IAdRewardVideoListener. DnAdLoader's RewardVideoAdapter uses one in place of a null
 * listener, so its forwarding calls need no null check.
 */
package com.dn.sdk.listener.impl;

import com.dn.sdk.listener.IAdRewardVideoListener;

/**
 * An IAdRewardVideoListener that does nothing; override the callbacks you need.
 */
public class SimpleRewardVideoListener implements IAdRewardVideoListener {
    @Override
    public void onAdError(int code, String message) {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoClick() {
    }

    /**
     * Left empty, so a subclass must override this to act on the reward verdict.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClose() {
    }
}
