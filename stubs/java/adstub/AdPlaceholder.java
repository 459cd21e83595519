/*
 * Shared part of the ad-network SDK stand-ins (no real SDK behind it): the one placeholder ad they
 * "load" (a solid colour block with the word "AD" and a close mark), their slot-id rule, and the
 * main-looper posting through which they drive their callbacks.
 */
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdPlaceholder {

    /** How long a splash counts down, and how long a full-screen video "plays", in ms. */
    public static final int SPLASH_MS = 5000;
    public static final int VIDEO_MS = 3000;
    /** Error code a stand-in answers for an empty or unknown slot id. */
    public static final int NO_AD = 404;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** The networks' slot ids are numbers; anything else is a slot no network knows. */
    public static boolean knownSlot(String slotId) {
        return !TextUtils.isEmpty(slotId) && TextUtils.isDigitsOnly(slotId) && !slotId.matches("0+");
    }

    public static String noAdMessage(String slotId) {
        return "no ad for slot id '" + slotId + "'";
    }

    /**
     * A new placeholder ad view: onShow runs (posted) the first time it is attached to a window,
     * onClick when the block is tapped, onClose when its close mark is tapped (no mark without it).
     */
    public static FrameLayout create(Context context, int colour, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(colour);
        ad.setMinimumHeight(120);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        ad.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("X");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setPadding(24, 12, 24, 12);
            close.setOnClickListener(v -> onClose.run());
            ad.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        ad.setOnClickListener(v -> onClick.run());
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return ad;
    }

    /**
     * Plays a placeholder video ad full screen: shown on display, completed once it has played
     * VIDEO_MS, closed (with whether it completed) when its close mark is tapped. Returns the ad view.
     */
    public static View playVideo(Activity activity, int colour, Runnable shown, Runnable clicked, Runnable completed,
                                 Consumer<Boolean> closed) {
        boolean[] done = {false};
        boolean[] over = {false};
        return showFullScreen(activity, colour, () -> {
            shown.run();
            postDelayed(() -> {
                if (!over[0]) {
                    done[0] = true;
                    completed.run();
                }
            }, VIDEO_MS);
        }, clicked, () -> {
            over[0] = true;
            closed.accept(done[0]);
        });
    }

    /**
     * Shows a new placeholder ad (see create) full screen over the activity until its close mark
     * is tapped, which closes it and runs onClose. Returns the ad view.
     */
    public static View showFullScreen(Activity activity, int colour, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog[] dialog = {null};
        View ad = create(activity, colour, onShow, onClick, () -> {
            dialog[0].dismiss();
            onClose.run();
        });
        dialog[0] = showFullScreen(activity, ad);
        return ad;
    }

    /** Shows an ad view full screen over the activity; the dialog is returned for closing. */
    public static Dialog showFullScreen(Activity activity, View ad) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(ad);
        dialog.show();
        return dialog;
    }
}
