/*
 * Interstitial callbacks: the shared IAdListener set plus a close notice.
 */
package com.dn.sdk.listener;

/**
 * 插屏广告回调
 */
public interface IAdInterstitialListener extends IAdListener {
    void onAdClosed();
}
