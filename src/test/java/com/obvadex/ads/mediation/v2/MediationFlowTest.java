package com.obvadex.ads.mediation.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.obvadex.ads.mediation.v2.api.ObvaDexAdManagerHolder;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.config.ObvaDexSdkConfig;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnBannerProxyListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.mix.control.AdReporter;
import com.obvadex.ads.mediation.v2.mix.control.MediationApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The mediation core against a MockWebServer ad server: init, the control reply, errors to the
 * app listener, event reports and the offline report cache.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationFlowTest {

    private static final String CONTROL = "/twirp/mediation.ad.Control/control";
    private static final String REPORT = "/twirp/mediation.report.Report/report";
    private static final String BATCH = "/twirp/mediation.report.Report/batchReport";

    private final MockWebServer server = new MockWebServer();
    /** Reply per path: "status body". */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** Requests seen: path and body. */
    private final List<String[]> seen = new CopyOnWriteArrayList<>();
    private Application app;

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
        ObvaDexSdkConfig config = ObvaDexSdkConfig.getInstance();
        config.userId = "";
        config.baseSdkEnabled = true;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    private void init(String initReply) {
        replies.put("/twirp/mediation.ad.Control/init", "200 " + initReply);
        ObvaDexAdManagerHolder.init(app);
        await(() -> !ObvaDexSdkConfig.getInstance().userId.isEmpty());
    }

    @Test
    public void initStoresUserIdAndControlReplyIsTheWaterfallInServerOrder() throws Exception {
        init("{\"code\":0,\"user_id\":\"u-42\"}");
        await(() -> "u-42".equals(app.getSharedPreferences("dn_sdk_prefs", 0).getString("DN_USER_ID", "")));

        // Platforms the SDK probe doesn't know are kept as they come.
        replies.put(CONTROL, "200 {\"code\":0,\"transparent\":\"t1\",\"aggregate\":{\"mediation_type\":\"OBVADEX\",\"reqid\":\"r1\"},"
                + "\"union_info\":[{\"platform\":\"NET_B\",\"union_position_id\":\"b\",\"price\":90,\"refresh_interval\":20},"
                + "{\"platform\":\"NET_A\",\"union_position_id\":\"a\",\"price\":120},{\"platform\":\"NET_C\",\"union_position_id\":\"c\"}]}");
        AtomicReference<DnAdSdkBean> result = new AtomicReference<>();
        MediationApi.requestAd(app, "p1", DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH, new DnHttpCallBack<DnAdSdkBean>() {
            @Override
            public void onSuccess(DnAdSdkBean bean) {
                result.set(bean);
            }

            @Override
            public void onError(DnErrorInfo info) {
                fail(info.getMessage());
            }
        });
        await(() -> result.get() != null);

        DnAdSdkBean bean = result.get();
        assertEquals("OBVADEX", bean.aggregate.mediationType);
        List<String> order = new ArrayList<>();
        for (DnAdSdkBean.DataBean entry : bean.data) {
            order.add(entry.platform + ":" + entry.unionPositionId);
            assertEquals("r1", entry.reqId);
            assertEquals("t1", entry.transparent);
        }
        assertEquals(List.of("NET_B:b", "NET_A:a", "NET_C:c"), order);
        assertEquals(20, bean.data.get(0).refreshInterval);
        JSONObject sent = new JSONObject(bodiesOf(CONTROL).get(0));
        assertEquals("p1", sent.getString("position_id"));
        assertEquals("PLACE_ATTRIBUTE_SPLASH", sent.getString("position_type"));
        assertEquals("u-42", sent.getJSONObject("user").getString("user_id"));
    }

    @Test
    public void emptyWaterfallServerCodeAndTransportErrorReachTheAppListener() {
        init("{\"code\":0,\"user_id\":\"u-1\",\"base_sdk_enabled\":false}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        replies.put(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        assertTrue(loadInterstitialError(activity).startsWith("10003 "));
        replies.put(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");
        assertEquals("7 position closed", loadInterstitialError(activity));
        replies.put(CONTROL, "500 down");
        assertEquals("0 HTTP 500", loadInterstitialError(activity));
    }

    private String loadInterstitialError(Activity activity) {
        AtomicReference<String> error = new AtomicReference<>();
        ObvaDexAD ad = new ObvaDexAD.Builder().setPositionId("p2").build();
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
        adNative.loadAndShowInterstitial(activity, ad, new ObvaDexAdNative.ObvadexInterstitialADListener() {
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdError(int code, String msg) {
                error.set(code + " " + msg);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdStatus(int status, Object object) {
            }
        });
        await(() -> error.get() != null);
        return error.get();
    }

    @Test
    public void proxyEventsAreReportedWithTypeAndPosition() throws Exception {
        init("{\"code\":0,\"user_id\":\"u-3\"}");
        replies.put(REPORT, "200 {\"code\":0}");
        DnBannerProxyListener proxy = new DnBannerProxyListener(null, "p9", null);
        proxy.platFormAdStart(dataBean(), 1);
        proxy.onAdExposure();
        // A GroMore request failure is reported as its mediation form.
        DnBannerProxyListener aggregateProxy = new DnBannerProxyListener(null, "p10", null);
        aggregateProxy.platFormAdError(aggregate(), 2, 1, 5, "no fill");
        await(() -> bodiesOf(REPORT).size() == 3);

        List<String> events = new ArrayList<>();
        for (String body : bodiesOf(REPORT)) {
            JSONObject json = new JSONObject(body);
            events.add(json.getString("position_id") + " " + json.getString("event_type") + " "
                    + json.getJSONObject("aggregate").getString("mediation_type") + " "
                    + json.getJSONObject("union_info").getString("platform"));
            assertTrue(json.has("device"));
        }
        Collections.sort(events);
        assertEquals(List.of("p10 REQUEST_MEDIATION_FAIL GROMORE UNKNOWN_PLATFORM", "p9 IMPRESS OBVADEX NET_A",
                "p9 REQUEST OBVADEX NET_A"), events);
    }

    @Test
    public void failedReportIsCachedAndReplayedByFlush() throws Exception {
        init("{\"code\":0,\"user_id\":\"u-4\"}");
        replies.put(REPORT, "500 down");
        replies.put(BATCH, "200 {\"code\":0}");
        DnBannerProxyListener proxy = new DnBannerProxyListener(null, "p7", null);
        proxy.platFormAdStart(dataBean(), 1);
        await(() -> journal().contains("CLEAN p7") && journal().contains("CLEAN ad_position_report"));
        sleep(200);

        // A live batch for the same position succeeds and leaves the cached report alone.
        proxy.setPlatformAd(aggregate(), 2);
        proxy.groMoreDataFailReport(List.of(new DnGroMoreBean()));
        await(() -> bodiesOf(BATCH).size() == 1);
        sleep(300);

        new AdReporter().flushPendingReports();
        await(() -> bodiesOf(BATCH).size() == 2);
        JSONObject replay = new JSONObject(bodiesOf(BATCH).get(1));
        assertEquals("p7", replay.getString("position_id"));
        assertTrue(replay.has("device"));
        JSONObject item = replay.getJSONArray("batches").getJSONObject(0);
        assertEquals("REQUEST", item.getString("event_type"));
        assertEquals("NET_A", item.getJSONObject("union_info").getString("platform"));
        await(() -> journal().contains("REMOVE p7"));
    }

    private static DnAdSdkBean.DataBean dataBean() {
        DnAdSdkBean.DataBean bean = new DnAdSdkBean.DataBean("NET_A", "app-a", "slot-a", 10, 12, "L1", null, 0,
                "PLACE_ATTRIBUTE_BANNER", null);
        bean.reqId = "r9";
        return bean;
    }

    private static DnAdSdkBean.Aggregate aggregate() {
        DnAdSdkBean.Aggregate aggregate = new DnAdSdkBean.Aggregate();
        aggregate.mediationType = "GROMORE";
        aggregate.groMoreAppId = "gm-app";
        aggregate.reqId = "r10";
        return aggregate;
    }

    private List<String> bodiesOf(String path) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : seen) {
            if (request[0].equals(path)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    /** The report cache's journal, read without opening the cache. */
    private String journal() {
        for (File dir : new File[]{app.getExternalCacheDir(), app.getCacheDir()}) {
            File journal = new File(dir, "dn_disk_cache/journal");
            try {
                if (journal.exists()) {
                    return new String(Files.readAllBytes(journal.toPath()));
                }
            } catch (Exception ignored) {
                // not readable yet
            }
        }
        return "";
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
