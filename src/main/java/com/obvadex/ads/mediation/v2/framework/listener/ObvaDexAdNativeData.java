package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * One self-rendered feed ad handed to ObvaDexNativesListener.onAdLoad.
 */
public interface ObvaDexAdNativeData {
}
