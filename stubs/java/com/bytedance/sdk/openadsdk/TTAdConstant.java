/*
 * Stand-in for the CSJ ad-network SDK (com.bytedance.sdk.openadsdk), which no registry serves: only
 * the members the app's CSJ adapters call. Its ads are one placeholder view (adstub.AdPlaceholder)
 * and its callbacks come later on the main looper.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
