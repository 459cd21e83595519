/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video's load
 * result.
 */
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);
}
