/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): the reward of a watched
 * video.
 */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
