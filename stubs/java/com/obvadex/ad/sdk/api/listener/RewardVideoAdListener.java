/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): rewarded video events.
 */
package com.obvadex.ad.sdk.api.listener;

public interface RewardVideoAdListener extends AdListener {
    void onAdReward();

    void onAdVideoCompleted();
}
