package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.dn.sdk.AdCustomError;
import com.dn.sdk.bean.PreloadAdState;
import com.dn.sdk.bean.preload.PreloadAd;
import com.dn.sdk.listener.impl.SimpleInterstitialListener;
import com.dn.sdk.listener.impl.SimpleRewardVideoListener;
import com.dn.sdk.listener.impl.SimpleSplashListener;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.common.ad.business.bean.JddAdIdConfigBean;
import com.obvadex.common.ad.business.bean.JddAdOpenConfigBean;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ad.config.AdConfigManager;
import app.ad.frequency.PageAdCounter;
import app.ad.frequency.RewardVideoManager;
import app.ad.listener.RewardVideoListenerAdapter;
import app.ad.sdk.AdManager;
import lib.ad.sdk.config.base.BaseAdConfigManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's ad layer against a MockWebServer rule and ad server. The app's start is done here (plain Application),
 * so no start of another test's app fetches the config meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLayerTest {

    private static final String RULE = "/rule/v1/calculate/";
    private static final String CONTROL = "/twirp/mediation.ad.Control/control";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String[]> seen = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(new String[]{request.getPath(), request.getBody().readUtf8()});
                String reply = replies.getOrDefault(request.getPath(), "404 {}");
                return new MockResponse().setResponseCode(Integer.parseInt(reply.substring(0, 3))).setBody(reply.substring(4));
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        replies.put("/twirp/mediation.ad.Control/init", "200 {\"code\":0,\"user_id\":\"u-ads\"}");
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AdManager.INSTANCE.initSdk(app, "test", false);
        // The config manager is one object for the whole run: start each test with the config not ready.
        Field ready = BaseAdConfigManager.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(AdConfigManager.INSTANCE, false);
        Field pending = BaseAdConfigManager.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((List<?>) pending.get(AdConfigManager.INSTANCE)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -1));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    private void rule(String name, String data) {
        replies.put(RULE + name, data == null ? "500 down" : "200 {\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    private List<String> requested(String path) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : seen) {
            if (request[0].equals(path)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    private SimpleSplashListener splashListener() {
        return new SimpleSplashListener() {
            @Override
            public void onAdError(int code, String message) {
                events.add("error " + code + " " + message);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }
        };
    }

    @Test
    public void adsOnFetchesIdConfigThenRunsQueuedSplashOnConfiguredId() throws Exception {
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":true,\"layering\":false}");
        rule("ddyb-adIdNewConfig-prod", "{\"new_splash_Id\":\"base_splash\",\"new_interstitial_Id\":\"base_interstitial\"}");
        replies.put(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");

        AdManager.INSTANCE.loadSplashAd(activity, container, splashListener());
        assertTrue(events.isEmpty());
        AdManager.INSTANCE.startAdPlatform();
        await(() -> !events.isEmpty());

        assertEquals(List.of("error 7 position closed"), events);
        assertEquals("base_splash", new JSONObject(requested(CONTROL).get(0)).getString("position_id"));
        assertTrue(requested(RULE + "ddyb-adLayering-prod").isEmpty());
        // Both replies are kept for the next start without the server.
        MMKV cache = MMKV.defaultMMKV();
        assertTrue(cache.decodeParcelable("KEY_JDD_AD_OPEN_CONFIG", JddAdOpenConfigBean.class).openAd);
        assertEquals("base_interstitial", cache.decodeParcelable("KEY_JDD_AD_ID_CONFIG", JddAdIdConfigBean.class).interstitialId);
    }

    @Test
    public void serverDownFallsBackToStoredConfigs() throws Exception {
        JddAdOpenConfigBean open = new JddAdOpenConfigBean();
        open.openAd = true;
        open.layering = true;
        JddAdIdConfigBean ids = new JddAdIdConfigBean();
        ids.splashId = "cached_splash";
        MMKV.defaultMMKV().encode("KEY_JDD_AD_OPEN_CONFIG", open);
        MMKV.defaultMMKV().encode("KEY_JDD_AD_ID_CONFIG", ids);
        rule("ddyb-adOpenConfig-prod", null);
        rule("ddyb-adLayering-prod", null);
        replies.put(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");
        List<PreloadAd> preloads = new ArrayList<>();

        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        AdManager.INSTANCE.startAdPlatform();
        await(() -> !events.isEmpty());

        assertEquals(1, requested(RULE + "ddyb-adLayering-prod").size());
        assertEquals("cached_splash", new JSONObject(requested(CONTROL).get(0)).getString("position_id"));
        assertEquals(PreloadAdState.Error, preloads.get(0).getLoadState());
    }

    @Test
    public void adsOffGivesLoadersThatFailAtOnce() {
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":false}");
        boolean[] ready = {false};
        AdManager.INSTANCE.addInitListener(() -> ready[0] = true);
        AdManager.INSTANCE.startAdPlatform();
        await(() -> ready[0]);

        List<PreloadAd> preloads = new ArrayList<>();
        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        AdManager.INSTANCE.loadSplashAd(activity, container, splashListener());

        String closed = "error " + AdCustomError.CloseAdError.getCode() + " " + AdCustomError.CloseAdError.getErrorMsg();
        assertEquals(List.of(closed, closed), events);
        assertEquals(PreloadAdState.Error, preloads.get(0).getLoadState());
        assertTrue(requested(RULE + "ddyb-adIdNewConfig-prod").isEmpty());
        assertTrue(requested(CONTROL).isEmpty());
    }

    @Test
    public void interstitialWithinIntervalAnswersIntervalErrorWithoutLoading() {
        List<String> second = new ArrayList<>();
        AdManager.INSTANCE.showInterstitialAd(activity, new SimpleInterstitialListener());
        AdManager.INSTANCE.showInterstitialAd(activity, new SimpleInterstitialListener() {
            @Override
            public void onAdError(int code, String message) {
                second.add(code + " " + message);
            }
        });
        AdCustomError interval = AdCustomError.InterstitialIntervalError;
        assertEquals(List.of(interval.getCode() + " " + interval.getErrorMsg()), second);

        // Once the config is ready (ads off) only the first request's loader runs.
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":false}");
        boolean[] ready = {false};
        AdManager.INSTANCE.addInitListener(() -> ready[0] = true);
        AdManager.INSTANCE.startAdPlatform();
        await(() -> ready[0]);
        assertEquals(1, second.size());
    }

    @Test
    public void rewardVideoPastDailyLimitAnswersLimitErrorAndToast() {
        List<Integer> errors = new ArrayList<>();
        SimpleRewardVideoListener listener = new SimpleRewardVideoListener() {
            @Override
            public void onAdError(int code, String message) {
                errors.add(code);
            }
        };
        for (int i = 0; i < RewardVideoManager.DAILY_LIMIT - 1; i++) {
            new RewardVideoListenerAdapter(activity, null).onAdShow();
        }
        AdManager.INSTANCE.showRewardVideoAd(activity, listener);
        assertTrue(errors.isEmpty());

        new RewardVideoListenerAdapter(activity, null).onAdShow();
        AdManager.INSTANCE.showRewardVideoAd(activity, listener);
        assertEquals(List.of(AdCustomError.LimitAdError.getCode()), errors);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无新视频，请稍后再试", textIn(ShadowToast.getLatestToast().getView()));
    }

    private static String textIn(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = textIn(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void preloadSplashStateFollowsTheInHouseAdAndShowAdShowsIt() {
        ObvaDexSdkConfig.getInstance().baseSdkEnabled = true;
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":true}");
        rule("ddyb-adIdNewConfig-prod", "{\"new_splash_Id\":\"base_splash\"}");
        replies.put(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        List<PreloadAd> preloads = new ArrayList<>();
        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        AdManager.INSTANCE.startAdPlatform();
        await(() -> !preloads.isEmpty() && preloads.get(0).getLoadState() == PreloadAdState.Success);
        assertEquals(0, container.getChildCount());
        assertTrue(events.isEmpty());

        preloads.get(0).showAd();
        assertEquals(1, container.getChildCount());
        assertEquals(PreloadAdState.Shown, preloads.get(0).getLoadState());
        container.findViewById(com.obvadex.main.R.id.basesdk_ad_close).performClick();
        assertEquals(List.of("show", "dismiss"), events);
    }

    @Test
    public void pageCounterCountsSameDayAndRestartsNextDay() {
        String page = "page_" + System.nanoTime();
        assertEquals(0, PageAdCounter.INSTANCE.getDayCountSecond(page));
        PageAdCounter.INSTANCE.recordPageShow(page);
        assertEquals(0, PageAdCounter.INSTANCE.getDayCountFirst(page));
        PageAdCounter.INSTANCE.recordPageShow(page);
        PageAdCounter.INSTANCE.recordPageShow(page);
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountFirst(page));
        assertEquals(3, PageAdCounter.INSTANCE.getDayCountSecond(page));

        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L;
        MMKV.mmkvWithID("AdCount", MMKV.MULTI_PROCESS_MODE).encode(page, twoDaysAgo + ",1,3");
        PageAdCounter.INSTANCE.recordPageShow(page);
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountFirst(page));
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountSecond(page));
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
