/*
 * Drives the in-house ad formats through ObvaDexAdNative under Robolectric, with the AdTestSupport
 * rule faking the ad service and recording each listener callback into one shared event list.
 * Before each test, /control answers OBVADEX with an empty union_info, the SDK is initialised, and
 * an activity showing a FrameLayout container is built. The tests load splash, reward video,
 * banner, template, feed and interstitial ads by position id and compare the exact callback
 * sequence. Closes are driven with tapClose, and the splash timeout with the main looper's clock.
 */
package com.obvadex.ads.mediation.v2.basesdk;

import static com.obvadex.ads.mediation.v2.AdTestSupport.CONTROL;
import static com.obvadex.ads.mediation.v2.AdTestSupport.await;
import static com.obvadex.ads.mediation.v2.AdTestSupport.tapClose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obvadex.ads.mediation.v2.AdTestSupport;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.basesdk.reward.DnObvaDexRewardVideo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adstub.AdPlaceholder;

/**
 * The in-house ("ZK") ads through DnAdNative when /control answers an empty waterfall.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSdkAdsTest {

    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    /**
     * Field initialisers run in declaration order, so this line must stay below ads; moved above
     * it, ads would still be null here.
     */
    private final List<String> events = ads.events;
    private Activity activity;
    private FrameLayout container;
    private ObvaDexAdNative adNative;

    @Before
    public void setUp() {
        // With union_info empty there is no third-party network to try, so the in-house
        // placeholders serve every ad below.
        ads.reply(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        ads.initSdk("{\"code\":0,\"user_id\":\"u-base\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
    }

    /**
     * Every ad renders into the activity's container, which is how the splash test sees it on
     * screen through container.getChildCount().
     */
    private ObvaDexAD ad(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    @Test
    public void splashShowsInTheContainerAndDismisses() {
        adNative.loadAndShowSplash(activity, ad("base_splash"), ads.recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdExposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdExposure", "onAdStatus 10"), events);
        // Advancing the main looper clock by AdPlaceholder.SPLASH_MS is what ends the splash;
        // without it onAdDismissed never comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPlaceholder.SPLASH_MS));
        assertEquals("onAdDismissed", events.get(events.size() - 1));
    }

    @Test
    public void rewardVideoCompletesVerifiesAndCloses() {
        // playRewardVideo drives load, show and playback to the end, so the whole sequence is
        // already recorded when it returns.
        ads.playRewardVideo(activity, ad("base_reward"));
        assertEquals(List.of("onAdLoad", "onVideoCached", "onAdShow", "onAdStatus 10", "onVideoComplete",
                "onRewardVerify true", "onAdClose"), events);
    }

    @Test
    public void bannerTemplateAndFeedLoad() {
        adNative.loadAndShowBanner(activity, ad("base_banner"), ads.recorder(ObvaDexAdNative.ObvaDexBannerADListener.class));
        // events still holds the banner's callbacks, but the banner gives onAdExposure and
        // onAdStatus 10 and no onAdLoad, so the next await waits for the template's own load.
        await(() -> events.contains("onAdExposure"));

        adNative.loadTemplate(activity, ad("base_template"), ads.recorder(ObvaDexAdNative.ObvaDexTemplateListener.class));
        await(() -> events.contains("onAdLoad"));
        // The template's onAdLoad passes its views as a list in its first argument; exactly one is
        // expected.
        List<?> views = (List<?>) ads.args.get("onAdLoad")[0];
        assertEquals(1, views.size());
        View template = (View) views.get(0);
        container.addView(template);
        // Idling after addView lets the attached template report its exposure before it is closed.
        shadowOf(Looper.getMainLooper()).idle();
        tapClose(template);
        assertEquals(List.of("onAdExposure", "onAdStatus 10", "onAdLoad", "onAdExposure", "onAdStatus 10", "onAdClose"), events);

        // Cleared so that the feed's callbacks are checked on their own.
        events.clear();
        adNative.loadFeed(activity, ad("base_feed"), ads.recorder(ObvaDexAdNative.ObvaDexNativesListener.class));
        await(() -> !events.isEmpty());
        assertEquals(List.of("onAdLoad"), events);
        assertEquals(1, ((List<?>) ads.args.get("onAdLoad")[0]).size());
    }

    @Test
    public void interstitialShowsAndCloses() {
        adNative.loadAndShowInterstitial(activity, ad("base_interstitial"), ads.recorder(ObvaDexAdNative.ObvadexInterstitialADListener.class));
        await(() -> events.contains("onAdExposure"));
        tapClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(List.of("onAdLoad", "onAdExposure", "onAdStatus 10", "onAdClosed"), events);
    }

    @Test
    public void failedRewardLoadReachesTheHelperAndTheApp() {
        List<String> helper = new CopyOnWriteArrayList<>();
        DnAdListener helperListener = new DnAdListener() {
            @Override
            public void onError(int code, String msg) {
                helper.add("error " + code);
            }

            @Override
            public void onSuccess() {
                helper.add("success");
            }
        };
        // Finishing the activity first makes the load fail, so the error path is what runs.
        activity.finish();
        // The proxy wraps the app's recorder and also reports to helperListener, so one failure
        // has to reach both with the same code, as the two assertions check.
        new DnObvaDexRewardVideo().loadRewardVideo(activity, ad("base_reward"), null,
                new DnRewardVideoProxyListener(ads.recorder(ObvaDexAdNative.RewardVideoADListener.class), "base_reward", helperListener));
        await(() -> !events.isEmpty());
        assertEquals(List.of("error 10011"), helper);
        assertEquals("onAdError 10011", events.get(0));
    }
}
