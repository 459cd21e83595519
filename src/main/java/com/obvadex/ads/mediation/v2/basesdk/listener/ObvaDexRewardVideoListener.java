/*
 * Reward video events from the in-house engine: load, cache, show, click, reward verdict,
 * completion, close and errors.
 */
package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Callbacks of ObvadexRewardHelper.
 */
public interface ObvaDexRewardVideoListener {

    void onADLoad();

    void onAdClick();

    void onAdClose();

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdShow();

    void onRewardVerify(boolean rewardVerify);

    void onVideoCached();

    void onVideoComplete();
}
