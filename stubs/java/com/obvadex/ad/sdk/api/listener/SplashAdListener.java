/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): splash events.
 */
package com.obvadex.ad.sdk.api.listener;

public interface SplashAdListener extends AdListener {
}
