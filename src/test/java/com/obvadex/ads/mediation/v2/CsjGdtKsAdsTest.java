package com.obvadex.ads.mediation.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The CSJ, GDT and KS adapters as the app reaches them: DnAdNative, the /control waterfall, the SDK. */
@RunWith(RobolectricTestRunner.class)
public class CsjGdtKsAdsTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> args = new ConcurrentHashMap<>();
    private volatile String waterfall;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/report")) {
                    reports.add(request.getBody().readUtf8());
                }
                String body = path.endsWith("/init") ? "{\"code\":0,\"user_id\":\"u-7\"}"
                        : path.endsWith("/control") ? "{\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},"
                        + "\"union_info\":[" + waterfall + "]}" : "{\"code\":0}";
                return new MockResponse().setBody(body);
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
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    private static String entry(String platform, String slot) {
        return "{\"platform\":\"" + platform + "\",\"union_app_id\":\"5100001\",\"union_position_id\":\"" + slot + "\"}";
    }

    private ObvaDexAdNative adNative() {
        return ObvaDexAdManagerHolder.get().createAdNative(activity);
    }

    private ObvaDexAD ad(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    /** A listener of the given type that records each call (with an int or boolean first argument). */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            args.put(method.getName(), a == null ? new Object[0] : a);
            boolean shown = a != null && (a[0] instanceof Integer || a[0] instanceof Boolean);
            events.add(method.getName() + (shown ? " " + a[0] : ""));
            return null;
        });
    }

    @Test
    public void csjSplashShowsItsViewAndTheAppHearsLoadShowExposureAndDismiss() {
        waterfall = entry("CHUANSHANJIA", "887100001");
        adNative().loadAndShowSplash(activity, ad("p_splash"), recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdStatus 10"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdExposure", "onAdStatus 10"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("onAdDismissed", events.get(events.size() - 1));
    }

    @Test
    public void unknownSlotFallsToTheNextNetworkOfTheWaterfall() {
        waterfall = entry("YOULIANGHUI", "no-such-slot") + "," + entry("KUAISHOU", "7000003001");
        adNative().loadAndShowSplash(activity, ad("p_fall"), recorder(ObvaDexAdNative.SplashListener.class));
        await(() -> events.contains("onAdExposure"));
        assertEquals(List.of("onAdLoad", "onAdShow", "onAdExposure"), events.subList(0, 3));
        assertEquals(1, container.getChildCount());
        await(() -> reported("REQUEST_FAIL", "YOULIANGHUI") && reported("REQUEST_SUCCESS", "KUAISHOU"));
    }

    @Test
    public void ksRewardVideoLoadsCachesShowsRewardsAndCloses() {
        waterfall = entry("KUAISHOU", "7000003005");
        ObvaDexAdNative adNative = adNative();
        adNative.loadRewardVideo(activity, ad("p_reward"), recorder(ObvaDexAdNative.RewardVideoADListener.class));
        await(() -> events.contains("onVideoCached"));
        adNative.showRewardAd();
        await(() -> events.contains("onAdShow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tapClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        await(() -> events.contains("onAdClose"));
        assertEquals(List.of("onAdLoad", "onVideoCached", "onAdShow", "onAdStatus 10", "onVideoComplete",
                "onRewardVerify true", "onAdClose"), events);
    }

    @Test
    public void csjRewardVideoAsksForTheNetworkSlotNotTheAppPosition() {
        waterfall = entry("CHUANSHANJIA", "887100004");
        adNative().loadRewardVideo(activity, ad("p_reward"), recorder(ObvaDexAdNative.RewardVideoADListener.class));
        await(() -> events.contains("onVideoCached") || events.toString().contains("onAdError"));
        assertEquals(List.of("onAdLoad", "onVideoCached"), events);
    }

    @Test
    public void gdtTemplateHandsBackItsViewWhichIsExposedOnScreen() {
        waterfall = entry("YOULIANGHUI", "4100002010");
        adNative().loadTemplate(activity, ad("p_template"), recorder(ObvaDexAdNative.ObvaDexTemplateListener.class));
        await(() -> events.contains("onAdLoad"));
        List<?> views = (List<?>) args.get("onAdLoad")[0];
        assertEquals(1, views.size());
        container.addView((View) views.get(0));
        await(() -> events.contains("onAdExposure"));
        tapClose(container);
        await(() -> events.contains("onAdClose"));
    }

    private boolean reported(String eventType, String platform) {
        for (String report : reports) {
            if (report.contains("\"" + eventType + "\"") && report.contains("\"" + platform + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** Taps the ad's close mark, the "X" somewhere under root. */
    private static boolean tapClose(View root) {
        if (root instanceof TextView && "X".contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapClose(((ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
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
