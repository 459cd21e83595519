package com.obvadex.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.LotteryActivity;
import com.dn.events.ad.HotStartEvent;
import com.dn.sdk.bean.PreloadAdState;
import com.obvadex.main.AppRoutes;
import com.obvadex.main.R;
import com.obvadex.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ad.config.AdConfigManager;
import lib.app.common.util.SwitchManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main module's dialogs in the started app (MainApplication), against a MockWebServer that answers by path and
 * is up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    private static final String RULE = "/rule/v1/calculate/";
    private static final String RECENT = "/lottery/v1/recent-lottery";
    private static final String DOUBLE = "/wallet/v1/double-red-packet";
    private static final String REST = "/wallet/v1/rest-red-packet";

    private static final MockWebServer server = new MockWebServer();
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    private static final List<String[]> seen = new CopyOnWriteArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                seen.add(new String[]{path, request.getBody().readUtf8()});
                String reply = replies.getOrDefault(path, "404 {}");
                return new MockResponse().setResponseCode(Integer.parseInt(reply.substring(0, 3))).setBody(reply.substring(4));
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        replies.put(RULE + "ddyb-adOpenConfig-prod", ok("{\"openAd\":true}"));
        replies.put(RULE + "ddyb-adIdNewConfig-prod", ok("{\"new_splash_Id\":\"base_splash\"}"));
        replies.put("/twirp/mediation.ad.Control/init", "200 {\"code\":0,\"user_id\":\"u1\"}");
        replies.put("/twirp/mediation.ad.Control/control",
                "200 {\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        replies.put("/twirp/mediation.report.Report/report", "200 {\"code\":0}");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    @Before
    public void setUp() {
        seen.clear();
        // Animation frames wait for the clock, as timers do; the clock runs with the awaits (see run).
        ShadowChoreographer.setPaused(true);
        replies.remove(RULE + "ddyb-commonConfig-prod");
        replies.put(RULE + "ddyb-adConfig-prod", ok("{\"hotStartAdEnable\":true,\"hotStartSplashStyle\":2}"));
        SwitchManager.getInstance().setOpen("draw_dialog_key", false);
        // ARouter keeps the first Application of the JVM: start it again on this test's one.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        AppRoutes.INSTANCE.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    private static String ok(String data) {
        return "200 {\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** A draw reply whose server time is hh:mm UTC (the tests run in UTC). */
    private static String draw(boolean joined, int hour, int minute) {
        long now = 86_400 + hour * 3600 + minute * 60;
        return ok("{\"joined\":" + joined + ",\"goodsName\":\"Smart watch\",\"now\":" + now + "}");
    }

    private static List<String> requested(String path) {
        List<String> bodies = new ArrayList<>();
        for (String[] request : seen) {
            if (request[0].equals(path)) {
                bodies.add(request[1]);
            }
        }
        return bodies;
    }

    private static String text(AnAdditionalDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private AnAdditionalDialog showAdditional(int type, int countdown, List<String> calls) {
        AnAdditionalDialog dialog = new AnAdditionalDialog(type, "r" + System.nanoTime(), "p1", 10f, 1.5f, countdown);
        dialog.setEventListener(() -> calls.add("dismiss"));
        dialog.show(activity.getSupportFragmentManager(), "additional");
        await(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void additionalDialogCountsDownThenClaimsTheDoubleRedPacket() {
        replies.put(DOUBLE, ok("{\"score\":100}"));
        List<String> calls = new ArrayList<>();
        AnAdditionalDialog dialog = showAdditional(0, 4, calls);
        assertEquals("10.0", text(dialog, R.id.tv_num));
        assertEquals("(3s)", text(dialog, R.id.main_double_get_tv));

        run(2100);
        assertEquals("(1s)", text(dialog, R.id.main_double_get_tv));
        assertEquals("11.50", text(dialog, R.id.tv_num));
        assertTrue(requested(DOUBLE).isEmpty());

        run(1000);
        await(() -> "双倍红包领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, requested(DOUBLE).size());
        assertTrue(requested(DOUBLE).get(0).matches("\\{\"rest_id\":\"r\\d+\",\"pre_id\":\"p1\"}"));
        assertEquals(List.of("dismiss"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void additionalDialogGetClaimsTheRestPacketAndCloseClaimsNothing() {
        replies.put(REST, ok("{\"score\":50}"));
        List<String> calls = new ArrayList<>();
        AnAdditionalDialog rest = showAdditional(1, 5, calls);
        rest.requireView().findViewById(R.id.main_double_rp_get_ll).performClick();
        await(() -> requested(REST).size() == 1);
        assertEquals("{\"rest_id\":\"" + rest.getRestId() + "\"}", requested(REST).get(0));

        AnAdditionalDialog closed = showAdditional(0, 2, calls);
        closed.requireView().findViewById(R.id.main_double_close_iv).performClick();
        run(5000);
        assertEquals(List.of("dismiss", "dismiss"), calls);
        assertFalse(closed.isAdded());
        assertTrue(requested(DOUBLE).isEmpty());
        assertEquals(1, requested(REST).size());
    }

    private List<String> loadDraw(String reply) {
        replies.put(RECENT, reply);
        List<String> calls = new CopyOnWriteArrayList<>();
        DrawDialog dialog = new DrawDialog();
        dialog.setEventListener(new DrawDialog.EventListener() {
            public void dismiss() {
                calls.add("dismiss");
            }

            public void show() {
                calls.add("show");
            }

            public void switchPage() {
                calls.add("switchPage");
            }
        });
        dialog.loadRecentLottery(activity);
        await(() -> !calls.isEmpty());
        return calls;
    }

    @Test
    public void drawDialogShowsOnlyForAJoinedDrawFrom958() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            SwitchManager.getInstance().setOpen("draw_dialog_key", true);
            assertEquals(List.of("show"), loadDraw(draw(true, 9, 58)));
            assertEquals(List.of("dismiss"), loadDraw(draw(true, 9, 57)));
            assertEquals(List.of("dismiss"), loadDraw(draw(false, 10, 0)));
            assertEquals(List.of("dismiss"), loadDraw("500 {}"));
            SwitchManager.getInstance().setOpen("draw_dialog_key", false);
            assertEquals(List.of("dismiss"), loadDraw(draw(true, 10, 0)));
            assertEquals(4, requested(RECENT).size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void mainActivityShowsTheDrawDialogWhoseButtonOpensTheLotteryPage() {
        replies.put(RULE + "ddyb-commonConfig-prod", ok("{\"draw_dialog_key\":true}"));
        replies.put(RECENT, draw(true, 10, 0));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            FragmentManager fm = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
            await(() -> fm.findFragmentByTag("DrawDialog") != null);
            DrawDialog dialog = (DrawDialog) fm.findFragmentByTag("DrawDialog");
            assertTrue(dialog.getDialog().isShowing());
            assertTrue(shows(dialog.requireView(), "Smart watch"));

            dialog.requireView().findViewById(R.id.check_button).performClick();
            run(100);
            Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LotteryActivity.class.getName(), opened.getComponent().getClassName());
            assertFalse(dialog.isAdded());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Sends the app to the background and back (the hot-start monitor then shows its dialog on the activity). */
    private void returnToForeground() {
        await(() -> AdConfigManager.INSTANCE.isAdOpen()
                && "base_splash".equals(AdConfigManager.INSTANCE.getIdConfig().splashId));
        controller.pause().stop();
        controller.restart().start().resume();
    }

    @Test
    public void hotStartShowsTheSplashAfterTheProgressAndClosesWithTheAdNotOnBack() {
        returnToForeground();
        FragmentManager fm = activity.getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("HotStartDialog") != null);
        HotStartDialog dialog = (HotStartDialog) fm.findFragmentByTag("HotStartDialog");
        await(() -> dialog.getSplashPreloadAd() != null && dialog.getSplashPreloadAd().getLoadState() == PreloadAdState.Success);
        ViewGroup container = dialog.getMDataBinding().adFllContainer;
        assertEquals(0, container.getChildCount());

        run(5100);
        assertEquals(1, container.getChildCount());
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(dialog.getDialog().isShowing());

        container.findViewById(R.id.basesdk_ad_close).performClick();
        run(100);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hotStartWithAdsOffClosesAtOnce() {
        replies.put(RULE + "ddyb-adConfig-prod", ok("{\"hotStartAdEnable\":false}"));
        HotStartEvents subscriber = new HotStartEvents();
        List<Boolean> events = subscriber.shows;
        EventBus.getDefault().register(subscriber);
        try {
            returnToForeground();
            await(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(List.of(false), events);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("HotStartDialog"));
        assertTrue(requested("/twirp/mediation.ad.Control/control").isEmpty());
    }

    public static class HotStartEvents {
        final List<Boolean> shows = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onHotStart(HotStartEvent event) {
            shows.add(event.getShow());
        }
    }

    /** Runs the main looper for ms of the clock, in steps, so that each frame (and the messages behind it) runs. */
    private static void run(long ms) {
        for (long step = 0; step < ms; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper, its clock in step with the time waited, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            run(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
