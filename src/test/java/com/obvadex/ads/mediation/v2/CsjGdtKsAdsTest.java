/*
 * Exercises splash, reward-video and template loads for the CHUANSHANJIA, YOULIANGHUI and KUAISHOU
 * platforms through the ad native. Each test first fixes the /control reply to a hand-written
 * waterfall. The assertions cover the exact order of recorded listener calls and what lands in the
 * container, and in the fallback case the report bodies as well. Before each test the SDK is
 * started with a user id, and the container is set as the activity's content view.
 */
package com.obvadex.ads.mediation.v2;

import static com.obvadex.ads.mediation.v2.AdTestSupport.CONTROL;
import static com.obvadex.ads.mediation.v2.AdTestSupport.REPORT;
import static com.obvadex.ads.mediation.v2.AdTestSupport.await;
import static com.obvadex.ads.mediation.v2.AdTestSupport.tapClose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The CSJ, GDT and KS adapters as the app reaches them: DnAdNative, the /control waterfall, the SDK. */
@RunWith(RobolectricTestRunner.class)
public class CsjGdtKsAdsTest {

    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final List<String> events = ads.events;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-7\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** The /control reply: these waterfall entries. */
    private void waterfall(String entries) {
        // The reply ignores the request body, so every position asked for gets this waterfall,
        // with an OBVADEX mediation type and the entries in the given order.
        ads.reply(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[" + entries + "]}");
    }

    private static String entry(String platform, String slot) {
        // All entries share one union app id; only the platform and the slot vary.
        return "{\"platform\":\"" + platform + "\",\"union_app_id\":\"5100001\",\"union_position_id\":\"" + slot + "\"}";
    }

    private ObvaDexAdNative adNative() {
        // Creates a fresh ad native on each call, bound to the test activity.
        return ObvaDexAdManagerHolder.get().createAdNative(activity);
    }

    private ObvaDexAD ad(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    @Test
    public void csjSplashShowsItsViewAndTheAppHearsLoadShowExposureAndDismiss() {
        waterfall(entry("CHUANSHANJIA", "887100001"));
        adNative().loadAndShowSplash(activity, ad("p_splash"), ads.recorder(ObvaDexAdNative.SplashListener.class));
        // onAdStatus 10 is the last of the four calls the list expects, so waiting for it lets the
        // exact order be checked.
        await(() -> events.contains("onAdStatus 10"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdExposure", "onAdStatus 10"), events);

        // Five seconds on the looper clock end the splash, and the dismissal must then be the last
        // recorded call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("onAdDismissed", events.get(events.size() - 1));
    }

    @Test
    public void unknownSlotFallsToTheNextNetworkOfTheWaterfall() {
        // The first entry's slot is unknown, so the load has to move on to the KUAISHOU entry.
        waterfall(entry("YOULIANGHUI", "no-such-slot") + "," + entry("KUAISHOU", "7000003001"));
        adNative().loadAndShowSplash(activity, ad("p_fall"), ads.recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdExposure"));
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdExposure"), events.subList(0, 3));
        assertEquals(1, container.getChildCount());
        // Both reports are awaited, not asserted at once, because they are sent after the listener
        // calls.
        await(() -> reported("REQUEST_FAIL", "YOULIANGHUI") && reported("REQUEST_SUCCESS", "KUAISHOU"));
    }

    @Test
    public void ksRewardVideoLoadsCachesShowsRewardsAndCloses() {
        waterfall(entry("KUAISHOU", "7000003005"));
        ads.playRewardVideo(activity, ad("p_reward"));
        assertEquals(List.of("onAdLoad", "onVideoCached", "onAdShow", "onAdStatus 10", "onVideoComplete",
                "onRewardVerify true", "onAdClose"), events);
    }

    @Test
    public void csjRewardVideoAsksForTheNetworkSlotNotTheAppPosition() {
        waterfall(entry("CHUANSHANJIA", "887100004"));
        adNative().loadRewardVideo(activity, ad("p_reward"), ads.recorder(ObvaDexAdNative.RewardVideoADListener.class));
        // Waiting also ends on an error, so a failed load fails the assertion below at once
        // instead of timing out. events.toString() matches onAdError whatever argument is appended
        // to it.
        await(() -> events.contains("onVideoCached") || events.toString().contains("onAdError"));
        assertEquals(List.of("onAdLoad", "onVideoCached"), events);
    }

    @Test
    public void gdtTemplateHandsBackItsViewWhichIsExposedOnScreen() {
        waterfall(entry("YOULIANGHUI", "4100002010"));
        adNative().loadTemplate(activity, ad("p_template"), ads.recorder(ObvaDexAdNative.ObvaDexTemplateListener.class));
        await(() -> events.contains("onAdLoad"));
        // The first argument of onAdLoad is the list of loaded template views, and exactly one is
        // expected.
        List<?> views = (List<?>) ads.args.get("onAdLoad")[0];
        assertEquals(1, views.size());
        // Exposure is awaited only after the view is put into the container.
        container.addView((View) views.get(0));
        await(() -> events.contains("onAdExposure"));
        // Finds and clicks the "X" text view inside the template to close it.
        tapClose(container);
        await(() -> events.contains("onAdClose"));
    }

    private boolean reported(String eventType, String platform) {
        for (String report : ads.bodiesOf(REPORT)) {
            // Matches quoted substrings anywhere in the body, not particular fields. The quotes
            // keep "REQUEST" from matching inside "REQUEST_FAIL", but an event type and a platform
            // taken from different parts of one body still match.
            if (report.contains("\"" + eventType + "\"") && report.contains("\"" + platform + "\"")) {
                return true;
            }
        }
        return false;
    }
}
