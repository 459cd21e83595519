/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): interstitial events.
 */
package com.obvadex.ad.sdk.api.listener;

public interface InterstitialAdListener extends AdListener {
}
