/*
 * Stand-in for the opt ad SDK's entry point (com.obvadex.ad.sdk.api.ADSDK), which no registry
 * serves. Each load serves one placeholder ad view (adstub.AdPlaceholder: a solid colour block with
 * the word "AD") and calls the listener asynchronously on the main looper. When the request's
 * ad data asks for GroMore (adPlatform 30) the listener also gets the GroMore ad object through
 * onAdStatus 10/20; shown ads report their display and click through onAdStatus 90/100.
 */
package com.obvadex.ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.obvadex.ad.sdk.api.listener.AdListener;
import com.obvadex.ad.sdk.api.listener.BannerAdListener;
import com.obvadex.ad.sdk.api.listener.InterstitialAdListener;
import com.obvadex.ad.sdk.api.listener.RewardVideoAdListener;
import com.obvadex.ad.sdk.api.listener.SplashAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.BiFunction;

import adstub.AdPlaceholder;

public class ADSDK {

    public static final int ERROR_NOT_INIT = 1001;
    public static final int ERROR_BAD_REQUEST = 1002;
    public static final int ERROR_NOT_LOADED = 1003;
    private static final int GROMORE = 30;
    private static final int COLOUR = 0xFF00796B;
    private static boolean sInitialized;

    public interface InitListener {
        void initSuccess();

        void initFailed(int code, String msg);
    }

    public static void init(Context context, InitListener listener) {
        sInitialized = true;
        AdPlaceholder.post(listener::initSuccess);
    }

    public static void loadBannerAd(AdRequest request, BannerAdListener listener) {
        if (start(request, listener, true, TTBannerViewAd::new)) {
            AdPlaceholder.post(() -> {
                listener.onAdLoaded();
                View view = placeholder(request, listener);
                request.container.addView(view);
                listener.onRenderSuccess(view);
            });
        }
    }

    /** The interstitial shows itself full screen once loaded; its close mark dismisses it. */
    public static void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        if (start(request, listener, false, TTInterstitialAd::new)) {
            AdPlaceholder.post(() -> {
                listener.onAdLoaded();
                float[] touch = new float[4];
                touches(AdPlaceholder.showFullScreen((Activity) request.context, COLOUR, () -> exposed(request, listener),
                        () -> clicked(request, listener, touch), listener::onAdDismissed), touch);
            });
        }
    }

    public static void loadRewardVideoAdData(AdRequest request, RewardVideoAdListener listener) {
        if (start(request, listener, false, TTRewardAd::new)) {
            request.loaded = true;
            AdPlaceholder.post(() -> {
                listener.onAdLoaded();
                listener.onAdStatus(1000, null);
            });
        }
    }

    /** Full screen (AdPlaceholder.playVideo): once played it completes and rewards; its close mark dismisses it. */
    public static void showRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (notLoaded(request, listener)) {
            return;
        }
        float[] touch = new float[4];
        touches(AdPlaceholder.playVideo((Activity) request.context, COLOUR, () -> exposed(request, listener),
                () -> clicked(request, listener, touch), () -> {
                    listener.onAdVideoCompleted();
                    listener.onAdReward();
                }, completed -> listener.onAdDismissed()), touch);
    }

    public static void loadSplashAd(AdRequest request, SplashAdListener listener) {
        preloadSplashAd(request, listener);
        if (request.loaded) {
            showSplashAd(request, listener);
        }
    }

    public static void preloadSplashAd(AdRequest request, SplashAdListener listener) {
        if (start(request, listener, true, TTSplashAd::new)) {
            request.loaded = true;
            AdPlaceholder.post(listener::onAdLoaded);
        }
    }

    /** Fills the container; the splash is dismissed after SPLASH_MS. */
    public static void showSplashAd(AdRequest request, SplashAdListener listener) {
        if (notLoaded(request, listener)) {
            return;
        }
        AdPlaceholder.post(() -> request.container.addView(placeholder(request, listener), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        AdPlaceholder.postDelayed(listener::onAdDismissed, AdPlaceholder.SPLASH_MS);
    }

    /**
     * Checks the request and posts the GroMore status when the ad data asks for it; false (after
     * posting the error) when no ad can be served.
     */
    private static boolean start(AdRequest request, AdListener listener, boolean needsContainer,
                                 BiFunction<Activity, String, Object> groMoreAd) {
        JSONObject data = adData(request);
        boolean groMore = data != null && data.optInt("adPlatform") == GROMORE;
        String error = null;
        if (!sInitialized) {
            error = "ADSDK not initialized";
        } else if (!(request.context instanceof Activity) || TextUtils.isEmpty(request.codeId)
                || (needsContainer && request.container == null) || (groMore && TextUtils.isEmpty(data.optString("adId")))) {
            error = "request needs an activity, a code id, an ad id for GroMore and, here, a container";
        }
        Object mediationAd = groMore && request.context instanceof Activity
                ? groMoreAd.apply((Activity) request.context, data.optString("adId")) : null;
        String message = error;
        AdPlaceholder.post(() -> {
            if (mediationAd != null) {
                listener.onAdStatus(message == null ? 20 : 10, mediationAd);
            }
            if (message != null) {
                listener.onAdError(new AdError(sInitialized ? ERROR_BAD_REQUEST : ERROR_NOT_INIT, message));
            }
        });
        return error == null;
    }

    private static boolean notLoaded(AdRequest request, AdListener listener) {
        if (request.loaded) {
            request.loaded = false;
            return false;
        }
        AdPlaceholder.post(() -> listener.onAdError(new AdError(ERROR_NOT_LOADED, "no ad loaded for this request")));
        return true;
    }

    private static JSONObject adData(AdRequest request) {
        try {
            return request.adData == null ? null : new JSONArray(request.adData).optJSONObject(0);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The placeholder of a banner or splash, exposed once on screen; a tap reports the click with where it landed. */
    private static View placeholder(AdRequest request, AdListener listener) {
        float[] touch = new float[4];
        return touches(AdPlaceholder.create(request.context, COLOUR, () -> exposed(request, listener),
                () -> clicked(request, listener, touch), null), touch);
    }

    private static void clicked(AdRequest request, AdListener listener, float[] touch) {
        listener.onAdStatus(100, report(request, touch));
        listener.onAdClicked();
    }

    /** Keeps where the view was last touched in touch (view x, y, screen x, y); returns the view. */
    private static View touches(View view, float[] touch) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touch[0] = event.getX();
                touch[1] = event.getY();
                touch[2] = event.getRawX();
                touch[3] = event.getRawY();
            }
            return false;
        });
        return view;
    }

    private static void exposed(AdRequest request, AdListener listener) {
        listener.onAdShow();
        listener.onAdStatus(90, report(request, null));
        listener.onAdExposure();
    }

    /** The display (click null) or click report of the placeholder material. */
    private static JSONObject report(AdRequest request, float[] click) {
        JSONObject json = new JSONObject();
        try {
            json.put("metaId", "placeholder-" + request.codeId);
            json.put("pkgName", request.context.getPackageName());
            json.put("isApk", false);
            if (click != null) {
                json.put("view_click_x", click[0]);
                json.put("view_click_y", click[1]);
                json.put("screen_click_x", click[2]);
                json.put("screen_click_y", click[3]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
