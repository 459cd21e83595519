/*
 * Robolectric tests that drive the ad layer end to end. Each test scripts the rule server's config
 * replies and the ad server's init and control replies, calls AdManager, and checks the listener
 * callbacks, the preload states and the request bodies the servers received. AdManager and
 * AdConfigManager stay the same objects for the whole run. For that reason setUp resets the config
 * manager's ready flag and pending queue by reflection, and each test that needs the config starts
 * the platform itself with startAdPlatform.
 */
package app.ad;

import static com.obvadex.ads.mediation.v2.AdTestSupport.CONTROL;
import static com.obvadex.ads.mediation.v2.AdTestSupport.INIT;
import static com.obvadex.ads.mediation.v2.AdTestSupport.await;
import static com.obvadex.ads.mediation.v2.AdTestSupport.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.dn.sdk.AdCustomError;
import com.dn.sdk.bean.PreloadAdState;
import com.dn.sdk.bean.preload.PreloadAd;
import com.dn.sdk.listener.impl.SimpleInterstitialListener;
import com.dn.sdk.listener.impl.SimpleRewardVideoListener;
import com.dn.sdk.listener.impl.SimpleSplashListener;
import com.obvadex.ads.mediation.v2.AdTestSupport;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.common.ad.business.bean.JddAdIdConfigBean;
import com.obvadex.common.ad.business.bean.JddAdOpenConfigBean;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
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
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.config.AdConfigManager;
import app.ad.frequency.PageAdCounter;
import app.ad.frequency.RewardVideoManager;
import app.ad.listener.RewardVideoListenerAdapter;
import app.ad.sdk.AdManager;
import lib.ad.sdk.config.base.BaseAdConfigManager;

/**
 * The app's ad layer against a MockWebServer rule and ad server. The app's start is done here (plain Application),
 * so no start of another test's app fetches the config meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLayerTest {

    /**
     * Path prefix of the rule server's configs; rule() appends the config name, e.g. RULE +
     * "ddyb-adOpenConfig-prod".
     */
    private static final String RULE = "/rule/v1/calculate/";

    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    /**
     * A thread-safe list, because await polls it while the ad callbacks may add to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        ads.reply(INIT, "200 {\"code\":0,\"user_id\":\"u-ads\"}");
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AdManager.INSTANCE.initSdk(app, "test", false);
        // The config manager is one object for the whole run: start each test with the config not ready.
        Field ready = BaseAdConfigManager.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(AdConfigManager.INSTANCE, false);
        // The queue is cleared as well. Otherwise a listener left queued by an earlier test would
        // run when this test's config becomes ready and could add to this test's results.
        Field pending = BaseAdConfigManager.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((List<?>) pending.get(AdConfigManager.INSTANCE)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // -1 is MATCH_PARENT, so the container fills the activity and can hold the splash view.
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -1));
    }

    private void rule(String name, String data) {
        // null data scripts a server failure ("500 down"). Other data is wrapped in a success
        // envelope: rule("x", "{"openAd":false}") replies 200
        // {"code":0,"msg":"","data":{"openAd":false}}.
        ads.reply(RULE + name, data == null ? "500 down" : "200 {\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    private SimpleSplashListener splashListener() {
        // Records each splash callback as one string, in call order; an error is recorded as the
        // word error followed by its code and message.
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
            public void onAdExposure() {
                events.add("exposure");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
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
        ads.reply(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");

        // Requested before startAdPlatform, so the splash waits until the config is ready and
        // nothing is reported yet.
        AdManager.INSTANCE.loadSplashAd(activity, container, splashListener());
        assertTrue(events.isEmpty());
        AdManager.INSTANCE.startAdPlatform();
        // Once the configs arrive the queued splash runs. Its control request carries the
        // configured splash id, and the control reply's code 7 comes back to the listener as its
        // only event.
        await(() -> !events.isEmpty());

        assertEquals(List.of("error 7 position closed"), events);
        assertEquals("base_splash", new JSONObject(ads.bodiesOf(CONTROL).get(0)).getString("position_id"));
        // layering is false in the open config, so the layering config is never requested.
        assertTrue(ads.bodiesOf(RULE + "ddyb-adLayering-prod").isEmpty());
        // Both replies are kept for the next start without the server.
        MMKV cache = MMKV.defaultMMKV();
        assertTrue(cache.decodeParcelable("KEY_JDD_AD_OPEN_CONFIG", JddAdOpenConfigBean.class).openAd);
        assertEquals("base_interstitial", cache.decodeParcelable("KEY_JDD_AD_ID_CONFIG", JddAdIdConfigBean.class).interstitialId);
    }

    @Test
    public void serverDownFallsBackToStoredConfigs() throws Exception {
        // The stored open config turns layering on, and the stored id config names cached_splash;
        // the server then fails both rule requests scripted below.
        JddAdOpenConfigBean open = new JddAdOpenConfigBean();
        open.openAd = true;
        open.layering = true;
        JddAdIdConfigBean ids = new JddAdIdConfigBean();
        ids.splashId = "cached_splash";
        MMKV.defaultMMKV().encode("KEY_JDD_AD_OPEN_CONFIG", open);
        MMKV.defaultMMKV().encode("KEY_JDD_AD_ID_CONFIG", ids);
        // Only the open config and the layering config get a 500; no reply is scripted for the id
        // config.
        rule("ddyb-adOpenConfig-prod", null);
        rule("ddyb-adLayering-prod", null);
        ads.reply(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");
        List<PreloadAd> preloads = new ArrayList<>();

        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        AdManager.INSTANCE.startAdPlatform();
        await(() -> !events.isEmpty());

        // The stored layering value of true still makes the layer request the layering config
        // once, even though that request fails.
        assertEquals(1, ads.bodiesOf(RULE + "ddyb-adLayering-prod").size());
        // With no id config from the server, the position id comes from the stored cached_splash.
        assertEquals("cached_splash", new JSONObject(ads.bodiesOf(CONTROL).get(0)).getString("position_id"));
        // The control error code 7 leaves the preload in Error.
        assertEquals(PreloadAdState.Error, preloads.get(0).getLoadState());
    }

    @Test
    public void adsOffGivesLoadersThatFailAtOnce() {
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":false}");
        // A one-element array, because the lambda can only change captured state through an
        // effectively final reference.
        boolean[] ready = {false};
        AdManager.INSTANCE.addInitListener(() -> ready[0] = true);
        AdManager.INSTANCE.startAdPlatform();
        await(() -> ready[0]);

        List<PreloadAd> preloads = new ArrayList<>();
        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        // There is no await here: the ads-off loader reports CloseAdError during each call, so
        // both errors are already in events when the calls return.
        AdManager.INSTANCE.loadSplashAd(activity, container, splashListener());

        String closed = "error " + AdCustomError.CloseAdError.getCode() + " " + AdCustomError.CloseAdError.getErrorMsg();
        assertEquals(List.of(closed, closed), events);
        assertEquals(PreloadAdState.Error, preloads.get(0).getLoadState());
        // With ads off, neither the id config nor the ad server's control endpoint is requested.
        assertTrue(ads.bodiesOf(RULE + "ddyb-adIdNewConfig-prod").isEmpty());
        assertTrue(ads.bodiesOf(CONTROL).isEmpty());
    }

    @Test
    public void interstitialWithinIntervalAnswersIntervalErrorWithoutLoading() {
        List<String> second = new ArrayList<>();
        // This request is issued before the config is ready. The second request, made right after
        // it, falls inside the interstitial interval and is answered at once with
        // InterstitialIntervalError, before any config exists.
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
        // Still one entry. When the ads-off config arrives, only the first request's loader runs,
        // and its listener is a plain SimpleInterstitialListener, so the second listener hears
        // nothing more.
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
        // Records DAILY_LIMIT - 1 reward-video shows through the adapter's onAdShow, one short of
        // the limit, so the next request draws no error.
        for (int i = 0; i < RewardVideoManager.DAILY_LIMIT - 1; i++) {
            new RewardVideoListenerAdapter(activity, null).onAdShow();
        }
        AdManager.INSTANCE.showRewardVideoAd(activity, listener);
        assertTrue(errors.isEmpty());

        // This show brings the count to DAILY_LIMIT, so the next request is refused at once with
        // LimitAdError.
        new RewardVideoListenerAdapter(activity, null).onAdShow();
        AdManager.INSTANCE.showRewardVideoAd(activity, listener);
        assertEquals(List.of(AdCustomError.LimitAdError.getCode()), errors);
        // Idling the main looper runs whatever was posted to it, so the toast is shown before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无新视频，请稍后再试", textIn(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void preloadSplashStateFollowsTheInHouseAdAndShowAdShowsIt() {
        // Turns on the in-house SDK, so that the control reply's OBVADEX mediation type is served
        // as an in-house splash.
        ObvaDexSdkConfig.getInstance().baseSdkEnabled = true;
        rule("ddyb-adOpenConfig-prod", "{\"openAd\":true}");
        rule("ddyb-adIdNewConfig-prod", "{\"new_splash_Id\":\"base_splash\"}");
        ads.reply(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        List<PreloadAd> preloads = new ArrayList<>();
        AdManager.INSTANCE.preloadSplashAd(activity, container, preloads::add, splashListener());
        AdManager.INSTANCE.startAdPlatform();
        // The preload reaches Success without adding a view or firing any callback; showing the ad
        // is left to showAd.
        await(() -> !preloads.isEmpty() && preloads.get(0).getLoadState() == PreloadAdState.Success);
        assertEquals(0, container.getChildCount());
        assertTrue(events.isEmpty());

        preloads.get(0).showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // showAd puts one ad view in the container and marks the preload Shown.
        assertEquals(1, container.getChildCount());
        assertEquals(PreloadAdState.Shown, preloads.get(0).getLoadState());
        container.getChildAt(0).performClick();
        AdTestSupport.tapClose(container);
        // A click on the ad view and a tap on its close control produce the full callback order:
        // show, exposure, click, dismiss.
        assertEquals(List.of("show", "exposure", "click", "dismiss"), events);
    }

    @Test
    public void pageCounterCountsSameDayAndRestartsNextDay() {
        // A new page key on each run, so counts that earlier runs stored in MMKV cannot mix in.
        String page = "page_" + System.nanoTime();
        assertEquals(0, PageAdCounter.INSTANCE.getDayCountSecond(page));
        PageAdCounter.INSTANCE.recordPageShow(page);
        // After one show the first count is 0 and after three it is 1, while the second count
        // follows the shows: 0 before any, 3 after three.
        assertEquals(0, PageAdCounter.INSTANCE.getDayCountFirst(page));
        PageAdCounter.INSTANCE.recordPageShow(page);
        PageAdCounter.INSTANCE.recordPageShow(page);
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountFirst(page));
        assertEquals(3, PageAdCounter.INSTANCE.getDayCountSecond(page));

        // 2 * 24 * 3,600,000 ms = 172,800,000 ms, which is two days.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L;
        // Rewrites the page's stored record in the form time,first,second, with the counts just
        // asserted (1 and 3) but a time two days back. The next show therefore falls on a new day,
        // and both counts restart at 1.
        MMKV.mmkvWithID("AdCount", MMKV.MULTI_PROCESS_MODE).encode(page, twoDaysAgo + ",1,3");
        PageAdCounter.INSTANCE.recordPageShow(page);
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountFirst(page));
        assertEquals(1, PageAdCounter.INSTANCE.getDayCountSecond(page));
    }
}
