/*
 * No-op IAdInterstitialListener. DnAdLoader's InterstitialAdapter puts one in place of a null
 * listener, so its forwarding calls need no null check.
 */
package com.dn.sdk.listener.impl;

import com.dn.sdk.listener.IAdInterstitialListener;

/**
 * An IAdInterstitialListener that does nothing; override the callbacks you need.
 */
public class SimpleInterstitialListener implements IAdInterstitialListener {
    @Override
    public void onAdError(int code, String message) {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
