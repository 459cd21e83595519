/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): banner events.
 */
package com.obvadex.ad.sdk.api.listener;

import android.view.View;

public interface BannerAdListener extends AdListener {
    void onRenderSuccess(View view);
}
