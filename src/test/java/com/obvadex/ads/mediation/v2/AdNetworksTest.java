/*
 * Drives ads through ObvaDexAdNative against the mock server, whose /control reply is built per
 * request from a JSON file named after the requested position id. Each test plays one placement
 * and then checks three things: the listener calls recorded by AdTestSupport, the platform and
 * slot of the shown DnUnionBean, and the set of event types the SDK sent to the report path.
 * Reports go out asynchronously, so checks on them first wait for the expected count.
 */
package com.obvadex.ads.mediation.v2;

import static com.obvadex.ads.mediation.v2.AdTestSupport.CONTROL;
import static com.obvadex.ads.mediation.v2.AdTestSupport.REPORT;
import static com.obvadex.ads.mediation.v2.AdTestSupport.await;
import static com.obvadex.ads.mediation.v2.AdTestSupport.textIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The GroMore and opt-SDK adapters through DnAdNative, against a MockWebServer that answers
 * /control with the stand-in server's position files.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final List<String> events = ads.events;
    private Activity activity;
    private FrameLayout container;
    private ObvaDexAdNative adNative;

    @Before
    public void setUp() {
        ads.reply(CONTROL, AdNetworksTest::position);
        ads.initSdk("{\"code\":0,\"user_id\":\"u-ad\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
    }

    /** The stand-in server's waterfall of the position the request asks for. */
    private static String position(String body) {
        try {
            // Example: the body {"position_id":"opt_banner"} reads opt_banner.json from that
            // folder, relative to the working directory.
            Path file = Path.of("stubs/server/data/mediation/positions", new JSONObject(body).getString("position_id") + ".json");
            // The file holds one JSON object. Trimming it and dropping its opening brace lets
            // "code":0 be spliced in front, so {"aggregate":...} becomes 200
            // {"code":0,"aggregate":...}.
            return "200 {\"code\":0," + Files.readString(file).trim().substring(1);
        } catch (Exception e) {
            // A body without position_id, a missing file and an unreadable file all answer 500
            // with an empty object.
            return "500 {}";
        }
    }

    @Test
    public void groMoreRewardVideoLoadsShowsVerifiesAndClosesAndReportsMediationEvents() throws Exception {
        // The position's GroMore floor names no platform.
        ads.playRewardVideo(activity, place("gromore_reward"));

        assertEquals(List.of("onAdLoad", "onVideoCached", "onAdShow", "onAdStatus 10", "onVideoComplete",
                "onRewardVerify true", "onAdClose"), events);
        // args keeps the last onAdStatus call, and its second argument is the DnUnionBean of the
        // entry that was shown.
        assertEquals("2", ((DnUnionBean) ads.args.get("onAdStatus")[1]).getPlatFormType());
        // reported returns a sorted set, so the expected types are listed alphabetically and each
        // appears once.
        List<String> expected = List.of("CLOSE", "IMPRESS", "REQUEST_MEDIATION", "REQUEST_MEDIATION_SUCCESS",
                "VIDEO_CONDUCT", "VIDEO_END", "VIDEO_START");
        // Waits on the count of distinct types, because the reports arrive after the listener
        // events.
        await(() -> reported("gromore_reward").size() == expected.size());
        assertEquals(expected, new ArrayList<>(reported("gromore_reward")));
        // Every report body is checked here, not only those of this position.
        for (JSONObject report : reports()) {
            JSONObject aggregate = report.getJSONObject("aggregate");
            assertEquals("GROMORE", aggregate.getString("mediation_type"));
            assertEquals("gm-reward-1", aggregate.getString("gromore_position_id"));
        }
    }

    @Test
    public void optGroMoreSplashShowsInTheContainerWithTheGroMoreAdItWasHanded() {
        adNative.loadAndShowSplash(activity, place("optgm_splash"), ads.recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdExposure"));

        assertEquals("AD", textIn(container.getChildAt(0)));
        DnUnionBean shown = (DnUnionBean) ads.args.get("onAdStatus")[1];
        assertEquals("3", shown.getPlatFormType());
        assertEquals("gm-splash-2", shown.getCurrentPostionId());
        // Advancing the main looper clock by five seconds runs the splash out, which adds
        // onAdDismissed at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdStatus 10", "onAdExposure", "onAdDismissed"), events);
    }

    @Test
    public void optEntryStaysInTheWaterfallAndItsBannerShowsAndReports() {
        adNative.loadAndShowBanner(activity, place("opt_banner"), ads.recorder(ObvaDexAdNative.ObvaDexBannerADListener.class));
        await(() -> events.contains("onAdExposure"));
        // The click comes after exposure, so onAdClicked is last in the event list.
        container.getChildAt(0).performClick();

        assertEquals("AD", textIn(container.getChildAt(0)));
        DnUnionBean shown = (DnUnionBean) ads.args.get("onAdStatus")[1];
        assertEquals("4", shown.getPlatFormType());
        assertEquals("csj-banner-1", shown.getCurrentPostionId());
        assertEquals(List.of("onAdShow", "onAdExposure", "onAdStatus 10", "onAdClicked"), events);
        // Waits until all six distinct types have been reported for this position.
        await(() -> reported("opt_banner").size() == 6);
        assertEquals(List.of("CLICK", "IMPRESS", "MATERIAL_CLICKED", "MATERIAL_RECEIVED", "REQUEST", "REQUEST_SUCCESS"),
                new ArrayList<>(reported("opt_banner")));
        for (JSONObject report : reports()) {
            assertEquals("OPT_CHUANSHANJIA", report.optJSONObject("union_info").optString("platform"));
        }
    }

    private ObvaDexAD place(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    /**
     * Parses every body sent to the report path, in order. A body that is not JSON fails the test
     * through IllegalStateException.
     */
    private List<JSONObject> reports() {
        List<JSONObject> reports = new ArrayList<>();
        for (String body : ads.bodiesOf(REPORT)) {
            try {
                reports.add(new JSONObject(body));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return reports;
    }

    /** The event types reported for the position. */
    private TreeSet<String> reported(String positionId) {
        // A TreeSet keeps the types sorted and without repeats, so two IMPRESS reports count once.
        TreeSet<String> types = new TreeSet<>();
        for (JSONObject report : reports()) {
            // optString gives "" for a missing field, so a report without a position id never
            // matches.
            if (positionId.equals(report.optString("position_id"))) {
                types.add(report.optString("event_type"));
            }
        }
        return types;
    }
}
