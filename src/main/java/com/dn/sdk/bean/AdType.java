/*
 * The three ad kinds an AdRequest carries, fixed at construction.
 */
package com.dn.sdk.bean;

/**
 * 广告类型
 */
public enum AdType {
    SPLASH,
    INTERSTITIAL,
    REWARD_VIDEO
}
