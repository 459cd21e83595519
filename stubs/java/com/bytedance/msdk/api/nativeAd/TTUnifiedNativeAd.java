/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): the native ad loader. It
 * serves the slot's count of express ads.
 */
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

import java.util.ArrayList;
import java.util.List;

import static adstub.AdPlaceholder.post;

public class TTUnifiedNativeAd extends StandInAd {

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        AdError error = loadError();
        List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; error == null && i < slot.adCount; i++) {
            ads.add(new TTNativeAd(context, adUnitId));
        }
        post(() -> {
            if (error == null) {
                callback.onAdLoaded(ads);
            } else {
                callback.onAdLoadedFial(error);
            }
        });
    }
}
