package com.obvadex.ads.mediation.v2.basesdk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvadex.main.R;

/**
 * The in-house engine has no ad server here, so every format serves one placeholder ad: the
 * layout basesdk_ad, a solid block with the word "AD" and a close mark.
 */
public final class ObvaDexAdViews {

    /** The activity to show in is missing or finishing. */
    public static final int ERROR_NO_ACTIVITY = 10011;
    public static final String MSG_NO_ACTIVITY = "Activity为空或已关闭";

    private ObvaDexAdViews() {
    }

    public static boolean isGone(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /**
     * The ad, sized in dp; 0 fits the parent's width or wraps the height, and a negative size is a
     * LayoutParams constant.
     */
    public static View create(Activity activity, int widthDp, int heightDp) {
        View ad = LayoutInflater.from(activity).inflate(R.layout.basesdk_ad, null);
        float density = activity.getResources().getDisplayMetrics().density;
        int width = widthDp > 0 ? Math.round(widthDp * density) : widthDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : widthDp;
        int height = heightDp > 0 ? Math.round(heightDp * density) : heightDp == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : heightDp;
        ad.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return ad;
    }

    public static TextView closeMark(View ad) {
        return ad.findViewById(R.id.basesdk_ad_close);
    }

    /** Runs the action once, when the ad is first attached to a window: its exposure. */
    public static void onAttached(View ad, final Runnable action) {
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A banner or template ad of the request's size: a tap is a click, the close mark takes it out
     * of its parent and closes it.
     */
    public static View express(Activity activity, int widthDp, int heightDp, final Runnable click, final Runnable close, Runnable exposure) {
        final View ad = create(activity, widthDp, heightDp);
        ad.setOnClickListener(v -> click.run());
        closeMark(ad).setOnClickListener(v -> {
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            close.run();
        });
        onAttached(ad, exposure);
        return ad;
    }

    /** The ad's width in px, the screen width when it fits its parent. */
    public static int widthPx(View ad) {
        int width = ad.getLayoutParams().width;
        return width > 0 ? width : ad.getResources().getDisplayMetrics().widthPixels;
    }

    /** A dialog holding the ad, full screen or wrapped around it, closed only by the close mark. */
    public static Dialog dialog(Activity activity, View ad, boolean fullScreen) {
        Dialog dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(ad, ad.getLayoutParams());
        return dialog;
    }
}
