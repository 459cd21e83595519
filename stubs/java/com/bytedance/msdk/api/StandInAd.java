/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk), which no registry serves:
 * what its ad objects share. Each loads one placeholder ad view, a solid colour block with the word
 * "AD", and calls its listeners asynchronously on the main looper. Having no ad networks behind it,
 * it names its own ad unit as the serving slot (platform 0), unless a splash is served by the floor
 * network it is handed.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StandInAd {

    /** How long a splash stays and a rewarded video plays, in ms. */
    public static final long SHOW_MILLIS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String adUnitId;
    protected String rit;
    protected int platformId;
    protected View view;
    private final List<AdLoadInfo> loadInfos = new ArrayList<>();

    protected StandInAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.rit = adUnitId;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long millis) {
        MAIN.postDelayed(runnable, millis);
    }

    /** The placeholder: a coloured block with "AD" that runs onClick when tapped. */
    public static TextView placeholder(Context context, int colour, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setMinHeight(150);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Runs onShown once, when the view first reaches a window. */
    public static void onFirstAttach(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A dialog holding the view; onDismiss runs when it is closed. */
    public static Dialog dialog(Activity activity, View view, boolean fullScreen, Runnable onDismiss) {
        Dialog dialog = fullScreen ? new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen) : new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }

    /** Null when an ad can be served now, else the error, which is also kept as load info. */
    protected AdError loadError() {
        AdError error = null;
        if (!TTMediationAdSdk.configLoadSuccess()) {
            error = new AdError(AdError.ERROR_CODE_NOT_INIT, "GroMore SDK not initialized");
        } else if (TextUtils.isEmpty(adUnitId)) {
            error = new AdError(AdError.ERROR_CODE_NO_AD_UNIT, "ad unit id is empty");
        }
        if (error != null) {
            loadInfos.add(new AdLoadInfo(rit, error));
        }
        return error;
    }

    protected TextView placeholder(Runnable onClick) {
        view = placeholder(context, 0xFF3949AB, onClick);
        return (TextView) view;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkRitId() {
        return rit;
    }

    public int getAdNetworkPlatformId() {
        return platformId;
    }

    /** The failed loads of the last request. */
    public List<AdLoadInfo> getAdLoadInfoList() {
        return loadInfos;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
