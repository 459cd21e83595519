package com.obvadex.ads.mediation.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The GroMore and opt-SDK adapters through DnAdNative, against a MockWebServer that answers
 * /control with the stand-in server's position files.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    private final MockWebServer server = new MockWebServer();
    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** App callbacks in order ("name" or "name arg" for a boolean); the last arguments by name. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> args = new ConcurrentHashMap<>();
    private Activity activity;
    private FrameLayout container;
    private ObvaDexAdNative adNative;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                try {
                    if (request.getPath().endsWith("/control")) {
                        Path file = Path.of("stubs/server/data/mediation/positions",
                                new JSONObject(body).getString("position_id") + ".json");
                        return new MockResponse().setBody("{\"code\":0," + Files.readString(file).trim().substring(1));
                    } else if (request.getPath().endsWith("/report")) {
                        reports.add(new JSONObject(body));
                    }
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
                return new MockResponse().setBody("{\"code\":0,\"user_id\":\"u-ad\"}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        ObvaDexSdkConfig.getInstance().userId = "";
        ObvaDexAdManagerHolder.init(RuntimeEnvironment.getApplication());
        await(() -> !ObvaDexSdkConfig.getInstance().userId.isEmpty());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    @Test
    public void groMoreRewardVideoLoadsShowsVerifiesAndClosesAndReportsMediationEvents() throws Exception {
        // The position's GroMore floor names no platform.
        adNative.loadRewardVideo(activity, place("gromore_reward"), recorder(ObvaDexAdNative.RewardVideoADListener.class));
        await(() -> events.contains("onVideoCached"));
        adNative.showRewardAd();
        await(() -> events.contains("onAdShow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> events.contains("onAdClose"));

        assertEquals(List.of("onAdLoad", "onVideoCached", "onAdShow", "onAdStatus", "onVideoComplete",
                "onRewardVerify true", "onAdClose"), events);
        assertEquals("2", ((DnUnionBean) args.get("onAdStatus")[1]).getPlatFormType());
        List<String> expected = List.of("CLOSE", "IMPRESS", "REQUEST_MEDIATION", "REQUEST_MEDIATION_SUCCESS",
                "VIDEO_CONDUCT", "VIDEO_END", "VIDEO_START");
        await(() -> reported("gromore_reward").size() == expected.size());
        assertEquals(expected, new ArrayList<>(reported("gromore_reward")));
        for (JSONObject report : reports) {
            assertEquals("GROMORE", report.getJSONObject("aggregate").getString("mediation_type"));
            assertEquals("gm-reward-1", report.getJSONObject("aggregate").getString("gromore_position_id"));
        }
    }

    @Test
    public void optGroMoreSplashShowsInTheContainerWithTheGroMoreAdItWasHanded() {
        adNative.loadAndShowSplash(activity, place("optgm_splash"), recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdExposure"));

        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        DnUnionBean shown = (DnUnionBean) args.get("onAdStatus")[1];
        assertEquals("3", shown.getPlatFormType());
        assertEquals("gm-splash-2", shown.getCurrentPostionId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdStatus", "onAdExposure", "onAdDismissed"), events);
    }

    @Test
    public void optEntryStaysInTheWaterfallAndItsBannerShowsAndReports() {
        adNative.loadAndShowBanner(activity, place("opt_banner"), recorder(ObvaDexAdNative.ObvaDexBannerADListener.class));
        await(() -> events.contains("onAdExposure"));
        container.getChildAt(0).performClick();

        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
        DnUnionBean shown = (DnUnionBean) args.get("onAdStatus")[1];
        assertEquals("4", shown.getPlatFormType());
        assertEquals("csj-banner-1", shown.getCurrentPostionId());
        assertEquals(List.of("onAdShow", "onAdExposure", "onAdStatus", "onAdClicked"), events);
        await(() -> reported("opt_banner").size() == 6);
        assertEquals(List.of("CLICK", "IMPRESS", "MATERIAL_CLICKED", "MATERIAL_RECEIVED", "REQUEST", "REQUEST_SUCCESS"),
                new ArrayList<>(reported("opt_banner")));
        for (JSONObject report : reports) {
            assertEquals("OPT_CHUANSHANJIA", report.optJSONObject("union_info").optString("platform"));
        }
    }

    private ObvaDexAD place(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    /** A listener recording its calls in events and args. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, a);
            }
            args.put(method.getName(), a == null ? new Object[0] : a);
            events.add(method.getName() + (a != null && a[0] instanceof Boolean ? " " + a[0] : ""));
            return null;
        }));
    }

    /** The event types reported for the position. */
    private TreeSet<String> reported(String positionId) {
        TreeSet<String> types = new TreeSet<>();
        for (JSONObject report : reports) {
            if (positionId.equals(report.optString("position_id"))) {
                types.add(report.optString("event_type"));
            }
        }
        return types;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
