/*
 * Stand-in for the in-house ad SDK's ad serving (no ad server here): what its helpers and ad
 * objects share. Every format serves one placeholder ad (adstub.AdPlaceholder) in this colour.
 */
package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstub.AdPlaceholder;

public final class ObvaDexAdViews {

    public static final int COLOUR = 0xFF8E24AA;
    /** The activity to show in is missing or finishing. */
    public static final int ERROR_NO_ACTIVITY = 10011;
    public static final String MSG_NO_ACTIVITY = "Activity为空或已关闭";

    private ObvaDexAdViews() {
    }

    public static boolean isGone(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /** A banner or template ad: a tap is a click, the close mark takes it out of its parent and closes it. */
    public static View express(Activity activity, Runnable click, Runnable close, Runnable exposure) {
        View[] ad = {null};
        ad[0] = AdPlaceholder.create(activity, COLOUR, exposure, click, () -> {
            if (ad[0].getParent() instanceof ViewGroup) {
                ((ViewGroup) ad[0].getParent()).removeView(ad[0]);
            }
            close.run();
        });
        return ad[0];
    }
}
