/*
 * Checks the mediation core below the ad native. It covers MediationApi.requestAd parsing the
 * /control reply, encrypted control traffic, failures reaching an interstitial listener as a code
 * and a message, and the reports the banner proxy listener sends. The last test forces the report
 * path to fail and reads the on-disk journal of the report cache. There it sees the report stored,
 * replayed through the batch path by AdReporter.flushPendingReports, and then removed. Each test
 * starts the SDK with its own init reply, and the singleton ObvaDexSdkConfig carries its fields
 * over from test to test.
 */
package com.obvadex.ads.mediation.v2;

import static com.obvadex.ads.mediation.v2.AdTestSupport.BATCH;
import static com.obvadex.ads.mediation.v2.AdTestSupport.CONTROL;
import static com.obvadex.ads.mediation.v2.AdTestSupport.REPORT;
import static com.obvadex.ads.mediation.v2.AdTestSupport.await;
import static com.obvadex.ads.mediation.v2.AdTestSupport.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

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
import org.junit.Rule;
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
import java.util.concurrent.atomic.AtomicReference;

/**
 * The mediation core against a MockWebServer ad server: init, the control reply, errors to the
 * app listener, event reports and the offline report cache.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationFlowTest {

    @Rule
    public final AdTestSupport ads = new AdTestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initStoresUserIdAndControlReplyIsTheWaterfallInServerOrder() throws Exception {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-42\"}");
        // Waits separately for the persisted copy of the user id under DN_USER_ID in dn_sdk_prefs.
        await(() -> "u-42".equals(app.getSharedPreferences("dn_sdk_prefs", 0).getString("DN_USER_ID", "")));

        // Platforms the SDK probe doesn't know are kept as they come; an entry without a platform is dropped.
        ads.reply(CONTROL, "200 {\"code\":0,\"transparent\":\"t1\",\"aggregate\":{\"mediation_type\":\"OBVADEX\",\"reqid\":\"r1\"},"
                + "\"union_info\":[{\"platform\":\"NET_B\",\"union_position_id\":\"b\",\"price\":90,\"refresh_interval\":20},"
                + "{\"platform\":\"NET_A\",\"union_position_id\":\"a\",\"price\":120},{\"union_position_id\":\"x\"},"
                + "{\"platform\":\"NET_C\",\"union_position_id\":\"c\"}]}");
        AtomicReference<DnAdSdkBean> result = new AtomicReference<>();
        // Calls the control request directly, so the parsed bean can be inspected without any
        // platform load.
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
        // Each entry carries the aggregate's reqid and the top-level transparent value copied onto
        // it.
        for (DnAdSdkBean.DataBean entry : bean.data) {
            order.add(entry.platform + ":" + entry.unionPositionId);
            assertEquals("r1", entry.reqId);
            assertEquals("t1", entry.transparent);
        }
        // Server order is kept even though NET_A has the higher price (120 against 90). The entry
        // with no platform is dropped, leaving three.
        assertEquals(List.of("NET_B:b", "NET_A:a", "NET_C:c"), order);
        // refresh_interval is read per entry, and only NET_B sets it.
        assertEquals(20, bean.data.get(0).refreshInterval);
        // The first control body is plain JSON because this init reply did not turn encryption on.
        JSONObject sent = new JSONObject(ads.bodiesOf(CONTROL).get(0));
        assertEquals("p1", sent.getString("position_id"));
        // The place attribute is sent as the name of its constant.
        assertEquals("PLACE_ATTRIBUTE_SPLASH", sent.getString("position_type"));
        assertEquals("u-42", sent.getJSONObject("user").getString("user_id"));
    }

    @Test
    public void withEncryptOnTheControlRequestGoesEncryptedAndTheEncryptedReplyIsTheWaterfall() {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-5\",\"encrypt\":true}");
        try {
            // The reply function gets the body AdTestSupport decrypted with the request's X-AuthToken.
            ads.reply(CONTROL, body -> body.contains("\"position_id\":\"p5\"") ? "200 {\"code\":0,\"aggregate\":"
                    + "{\"mediation_type\":\"OBVADEX\"},\"union_info\":[{\"platform\":\"CHUANSHANJIA\","
                    + "\"union_app_id\":\"5100001\",\"union_position_id\":\"887100001\"}]}" : "400 {}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            ObvaDexAD ad = new ObvaDexAD.Builder().setPositionId("p5").setView(container).build();
            ObvaDexAdManagerHolder.get().createAdNative(activity)
                    .loadAndShowSplash(activity, ad, ads.recorder(ObvaDexAdNative.SplashListener.class));
            await(() -> ads.events.contains("onAdExposure"));
            assertEquals(1, container.getChildCount());
            // The body as sent holds no plain position_id field.
            assertFalse(ads.bodiesOf(CONTROL).get(0).contains("position_id"));
        } finally {
            // Reset here so that a later test in the same process does not start with encryption
            // on.
            ObvaDexSdkConfig.getInstance().encrypt = false;
        }
    }

    @Test
    public void emptyWaterfallServerCodeTransportErrorAndMissingAggregateReachTheAppListener() {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-1\",\"base_sdk_enabled\":false}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ads.reply(CONTROL, "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        // Each reply is replaced before the next load. An empty union_info list gives code 10003
        // followed by a message.
        assertTrue(loadInterstitialError(activity).startsWith("10003 "));
        ads.reply(CONTROL, "200 {\"code\":7,\"message\":\"position closed\"}");
        // A nonzero server code is passed on with the server's message, so code 7 gives "7
        // position closed".
        assertEquals("7 position closed", loadInterstitialError(activity));
        ads.reply(CONTROL, "500 down");
        // An HTTP failure arrives with code 0 and a message naming the status.
        assertEquals("0 HTTP 500", loadInterstitialError(activity));
        // A waterfall without its aggregate has no mediation type.
        ads.reply(CONTROL, "200 {\"code\":0,\"union_info\":[{\"platform\":\"CHUANSHANJIA\",\"union_position_id\":\"887100001\"}]}");
        assertTrue(loadInterstitialError(activity).contains("UNKNOWN_MEDIATION_TYPE"));
    }

    private String loadInterstitialError(Activity activity) {
        // Clears the previous error so that the await below waits for this load's onAdError, not
        // the earlier one.
        ads.args.remove("onAdError");
        ObvaDexAD ad = new ObvaDexAD.Builder().setPositionId("p2").build();
        ObvaDexAdNative adNative = ObvaDexAdManagerHolder.get().createAdNative(activity);
        adNative.loadAndShowInterstitial(activity, ad, ads.recorder(ObvaDexAdNative.ObvadexInterstitialADListener.class));
        await(() -> ads.args.containsKey("onAdError"));
        // Joins the first two arguments of the error call, code then message, with a space.
        return ads.args.get("onAdError")[0] + " " + ads.args.get("onAdError")[1];
    }

    @Test
    public void proxyEventsAreReportedWithTypeAndPosition() throws Exception {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-3\"}");
        ads.reply(REPORT, "200 {\"code\":0}");
        DnBannerProxyListener proxy = new DnBannerProxyListener(null, "p9", null);
        // Starting a platform load reports REQUEST and exposure reports IMPRESS, both with the
        // OBVADEX type and the NET_A platform from dataBean.
        proxy.platFormAdStart(dataBean(), 1);
        proxy.onAdExposure();
        // A GroMore request failure is reported as its mediation form.
        DnBannerProxyListener aggregateProxy = new DnBannerProxyListener(null, "p10", null);
        // A failure that carries only the aggregate, with no platform entry, is reported with
        // UNKNOWN_PLATFORM.
        aggregateProxy.platFormAdError(aggregate(), 2, 1, 5, "no fill");
        // Expects three reports: two for p9 and one for p10.
        await(() -> ads.bodiesOf(REPORT).size() == 3);

        List<String> events = new ArrayList<>();
        for (String body : ads.bodiesOf(REPORT)) {
            JSONObject json = new JSONObject(body);
            events.add(json.getString("position_id") + " " + json.getString("event_type") + " "
                    + json.getJSONObject("aggregate").getString("mediation_type") + " "
                    + json.getJSONObject("union_info").getString("platform"));
            assertTrue(json.has("device"));
        }
        // Reports are sent independently and may arrive in any order, so they are sorted first;
        // string order puts p10 before p9.
        Collections.sort(events);
        assertEquals(List.of("p10 REQUEST_MEDIATION_FAIL GROMORE UNKNOWN_PLATFORM", "p9 IMPRESS OBVADEX NET_A",
                "p9 REQUEST OBVADEX NET_A"), events);
    }

    @Test
    public void failedReportIsCachedAndReplayedByFlush() throws Exception {
        ads.initSdk("{\"code\":0,\"user_id\":\"u-4\"}");
        // Every single report fails with 500, while the batch path succeeds.
        ads.reply(REPORT, "500 down");
        ads.reply(BATCH, "200 {\"code\":0}");
        DnBannerProxyListener proxy = new DnBannerProxyListener(null, "p7", null);
        proxy.platFormAdStart(dataBean(), 1);
        // The journal gets a CLEAN line for the cached report under key p7 and another for
        // ad_position_report.
        await(() -> journal().contains("CLEAN p7") && journal().contains("CLEAN ad_position_report"));
        // The entry's size is recorded with its text written.
        assertTrue(journal().matches("(?s).*CLEAN p7 [1-9].*"));
        sleep(200);

        // A live batch for the same position succeeds and leaves the cached report alone.
        proxy.setPlatformAd(aggregate(), 2);
        // One empty DnGroMoreBean is enough to make the proxy send a batch.
        proxy.groMoreDataFailReport(List.of(new DnGroMoreBean()));
        await(() -> ads.bodiesOf(BATCH).size() == 1);
        sleep(300);

        // A new reporter instance finds the cached report on disk and sends it through the batch
        // path.
        new AdReporter().flushPendingReports();
        await(() -> ads.bodiesOf(BATCH).size() == 2);
        // The second batch is the replay: the p7 REQUEST from platFormAdStart, with NET_A as its
        // platform.
        JSONObject replay = new JSONObject(ads.bodiesOf(BATCH).get(1));
        assertEquals("p7", replay.getString("position_id"));
        assertTrue(replay.has("device"));
        JSONObject item = replay.getJSONArray("batches").getJSONObject(0);
        assertEquals("REQUEST", item.getString("event_type"));
        assertEquals("NET_A", item.getJSONObject("union_info").getString("platform"));
        // Once the replay succeeds, the cache drops the p7 entry, which shows up as a REMOVE line.
        await(() -> journal().contains("REMOVE p7"));
    }

    private static DnAdSdkBean.DataBean dataBean() {
        // NET_A and the reqId r9 are what the reports built from this entry carry; the other
        // arguments are not checked.
        DnAdSdkBean.DataBean bean = new DnAdSdkBean.DataBean("NET_A", "app-a", "slot-a", 10, 12, "L1", null, 0,
                "PLACE_ATTRIBUTE_BANNER", null);
        bean.reqId = "r9";
        return bean;
    }

    private static DnAdSdkBean.Aggregate aggregate() {
        DnAdSdkBean.Aggregate aggregate = new DnAdSdkBean.Aggregate();
        // A GROMORE aggregate with no platform entry of its own.
        aggregate.mediationType = "GROMORE";
        aggregate.groMoreAppId = "gm-app";
        aggregate.reqId = "r10";
        return aggregate;
    }

    /** The report cache's journal, read without opening the cache. */
    private String journal() {
        // Looks in the external cache dir first, then in the app's cache dir. A missing or
        // unreadable journal gives "", so the awaits keep polling.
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
}
