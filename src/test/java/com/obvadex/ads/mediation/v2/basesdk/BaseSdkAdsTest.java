package com.obvadex.ads.mediation.v2.basesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.basesdk.reward.DnObvaDexRewardVideo;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.proxy.DnRewardVideoProxyListener;
import com.obvadex.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The in-house ("ZK") ads through DnAdNative when /control answers an empty waterfall.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSdkAdsTest {

    private final MockWebServer server = new MockWebServer();
    private final Events events = new Events();
    private Activity activity;
    private FrameLayout container;
    private ObvaDexAdNative adNative;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = path.endsWith("/init") ? "{\"code\":0,\"user_id\":\"u-base\"}"
                        : path.endsWith("/control") ? "{\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}"
                        : "{\"code\":0}";
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        ObvaDexSdkConfig.getInstance().userId = "";
        ObvaDexSdkConfig.getInstance().baseSdkEnabled = true;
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

    private ObvaDexAD ad(String positionId) {
        return new ObvaDexAD.Builder().setPositionId(positionId).setView(container).build();
    }

    @Test
    public void splashShowsInTheContainerAndDismissesAfterItsCountdown() {
        adNative.loadAndShowSplash(activity, ad("base_splash"), events);
        await(() -> events.has("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("load", "show", "exposure", "status 10"), events);
        idle(Duration.ofSeconds(2));
        assertFalse(events.has("dismissed"));
        idle(Duration.ofSeconds(2));
        assertEquals("dismissed", events.get(events.size() - 1));
    }

    @Test
    public void preloadedSplashShowsOnShowSplashAndSkipDismissesIt() {
        adNative.loadSplashAd(activity, ad("base_splash"), events);
        await(() -> events.has("load"));
        assertEquals(0, container.getChildCount());
        adNative.showSplash();
        assertTrue(events.has("exposure"));
        container.getChildAt(0).performClick();
        container.findViewById(R.id.basesdk_ad_close).performClick();
        assertEquals(List.of("load", "show", "exposure", "status 10", "click", "dismissed"), events);
    }

    @Test
    public void rewardVideoCompletesVerifiesAndClosesOnlyAfterItsCountdown() {
        adNative.loadRewardVideo(activity, ad("base_reward"), events);
        await(() -> events.has("cached"));
        adNative.showRewardAd();
        await(() -> events.has("show"));
        Dialog page = ShadowDialog.getLatestDialog();
        View close = page.findViewById(R.id.basesdk_ad_close);
        close.performClick();
        assertTrue(page.isShowing());
        idle(Duration.ofSeconds(6));
        close.performClick();
        assertFalse(page.isShowing());
        assertEquals(List.of("load", "cached", "show", "status 10", "complete", "verify true", "closed"), events);
    }

    @Test
    public void bannerTemplateAndFeedLoad() {
        adNative.loadAndShowBanner(activity, new ObvaDexAD.Builder().setPositionId("base_banner").setView(container)
                .setExpressViewWidth(320).setExpressViewHeight(50).build(), events);
        await(() -> events.has("exposure"));
        View banner = container.getChildAt(0);
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);

        adNative.loadTemplate(activity, ad("base_template"), events);
        await(() -> events.has("views 1"));
        container.addView(events.views.get(0));
        assertEquals(2, container.getChildCount());
        events.views.get(0).findViewById(R.id.basesdk_ad_close).performClick();
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
        assertEquals(List.of("exposure", "status 10", "views 1", "exposure", "status 10", "closed"), events);

        List<List<ObvaDexAdNativeData>> natives = new CopyOnWriteArrayList<>();
        adNative.loadFeed(activity, ad("base_feed"), new ObvaDexAdNative.ObvaDexNativesListener() {
            @Override
            public void onAdLoad(List<ObvaDexAdNativeData> list) {
                natives.add(list);
            }

            @Override
            public void onAdError(int code, String message) {
                fail(code + " " + message);
            }
        });
        await(() -> !natives.isEmpty());
        assertEquals(1, natives.get(0).size());
    }

    @Test
    public void interstitialShowsAndCloses() {
        adNative.loadAndShowInterstitial(activity, ad("base_interstitial"), events);
        await(() -> events.has("exposure"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.basesdk_ad_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("load", "exposure", "status 10", "closed"), events);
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
        activity.finish();
        new DnObvaDexRewardVideo().loadRewardVideo(activity, ad("base_reward"), null,
                new DnRewardVideoProxyListener(events, "base_reward", helperListener));
        await(() -> !events.isEmpty());
        assertEquals(List.of("error 10011"), helper);
        assertTrue(events.get(0).startsWith("error 10011"));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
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

    /** Every app callback, in order. */
    private static class Events extends CopyOnWriteArrayList<String> implements ObvaDexAdNative.SplashListener,
            ObvaDexAdNative.RewardVideoADListener, ObvaDexAdNative.ObvaDexBannerADListener,
            ObvaDexAdNative.ObvadexInterstitialADListener, ObvaDexAdNative.ObvaDexTemplateListener {
        final List<View> views = new CopyOnWriteArrayList<>();

        boolean has(String event) {
            return contains(event);
        }

        @Override
        public void onAdLoad() {
            add("load");
        }

        @Override
        public void onAdLoad(List<View> list) {
            views.addAll(list);
            add("views " + list.size());
        }

        @Override
        public void onVideoCached() {
            add("cached");
        }

        @Override
        public void onAdError(int code, String msg) {
            add("error " + code + " " + msg);
        }

        @Override
        public void onAdShow() {
            add("show");
        }

        @Override
        public void onAdExposure() {
            add("exposure");
        }

        @Override
        public void onAdClicked() {
            add("click");
        }

        @Override
        public void onAdVideoClick() {
            add("click");
        }

        @Override
        public void onAdStatus(int status, Object object) {
            add("status " + status);
        }

        @Override
        public void onAdDismissed() {
            add("dismissed");
        }

        @Override
        public void onAdClosed() {
            add("closed");
        }

        @Override
        public void onAdClose() {
            add("closed");
        }

        @Override
        public void onRewardVerify(boolean verify) {
            add("verify " + verify);
        }

        @Override
        public void onVideoComplete() {
            add("complete");
        }
    }
}
