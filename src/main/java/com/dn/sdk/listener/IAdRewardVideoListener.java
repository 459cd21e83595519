/*
 * Reward video callbacks; unlike splash and interstitial, this set does not extend IAdListener.
 */
package com.dn.sdk.listener;

/**
 * 激励视频回调
 */
public interface IAdRewardVideoListener {
    void onAdError(int code, String message);

    void onAdLoad();

    void onVideoCached();

    void onAdShow();

    void onAdVideoClick();

    void onRewardVerify(boolean rewardVerify);

    void onVideoComplete();

    void onAdClose();
}
