/*
 * Splash callbacks: the shared IAdListener set plus a dismiss notice.
 */
package com.dn.sdk.listener;

/**
 * 开屏广告回调
 */
public interface IAdSplashListener extends IAdListener {
    void onAdDismiss();
}
