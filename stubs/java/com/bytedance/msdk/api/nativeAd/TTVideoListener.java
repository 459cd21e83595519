/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): video events of a native
 * ad.
 */
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface TTVideoListener {
    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoError(AdError adError);

    void onVideoCompleted();
}
