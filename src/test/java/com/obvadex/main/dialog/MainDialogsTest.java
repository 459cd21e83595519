/*
 * Exercises the main module's dialogs in the started app against a PathServer, started once for
 * the class, that serves the ad service's init, control and report calls and the rule configs.
 * Before each test, recorded requests are cleared and choreographer frames are paused so that they
 * follow the clock. The default hot-start ad config and empty switches are then served, routes are
 * restarted and a fresh FragmentActivity is built. Tests show AnAdditionalDialog and DrawDialog
 * directly, start MainActivity for the draw dialog, and drive hot start by stopping and restarting
 * the activity. Every wait advances the main looper clock by 100 ms per round.
 */
package com.obvadex.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvadex.ads.mediation.v2.AdTestSupport.tapClose;
import static com.obvadex.main.AppTestSupport.ok;
import static com.obvadex.main.AppTestSupport.run;
import static com.obvadex.main.AppTestSupport.text;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvovik.LotteryActivity;
import com.dn.events.ad.HotStartEvent;
import com.dn.sdk.bean.PreloadAdState;
import com.obvadex.main.AppTestSupport;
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
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ad.config.AdConfigManager;

/**
 * The main module's dialogs in the started app (MainApplication), against a MockWebServer that answers by path and
 * is up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    private static final String RECENT = "/lottery/v1/recent-lottery";
    private static final String DOUBLE = "/wallet/v1/double-red-packet";
    private static final String REST = "/wallet/v1/rest-red-packet";
    private static final String AD_CONFIG = "/rule/v1/calculate/ddyb-adConfig-prod";

    /**
     * Static because it spans the whole class: replies set by one test persist into the next
     * unless setUp serves them again.
     */
    private static final AppTestSupport.PathServer server = new AppTestSupport.PathServer();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server.start();
        // The ad-open switch and the splash id that returnToForeground waits for before it
        // backgrounds the app.
        server.rule("ddyb-adOpenConfig-prod", "{\"openAd\":true}");
        server.rule("ddyb-adIdNewConfig-prod", "{\"new_splash_Id\":\"base_splash\"}");
        server.reply("/twirp/mediation.ad.Control/init", "{\"code\":0,\"user_id\":\"u1\"}");
        // The same empty waterfall as the base SDK tests, so the in-house splash serves; each
        // hot-start ad makes one control request, which the double-splash test counts.
        server.reply("/twirp/mediation.ad.Control/control",
                "{\"code\":0,\"aggregate\":{\"mediation_type\":\"OBVADEX\"},\"union_info\":[]}");
        server.reply("/twirp/mediation.report.Report/report", "{\"code\":0}");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.stop();
    }

    @Before
    public void setUp() {
        // requested() then counts only this test's requests.
        server.clearRequests();
        // Animation frames wait for the clock, as timers do; the clock runs with the awaits (see run).
        ShadowChoreographer.setPaused(true);
        // Served again before every test because some tests replace this config.
        server.rule("ddyb-adConfig-prod", "{\"hotStartAdEnable\":true,\"hotStartSplashStyle\":2}");
        // Waits until SwitchManager holds no switches, so draw_dialog_key from an earlier test
        // cannot leak in.
        server.switches("{}");
        AppTestSupport.restartRoutes();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /** A draw reply whose server time is hh:mm UTC (the tests run in UTC). */
    private static String draw(boolean joined, int hour, int minute) {
        // Seconds since the epoch on its second day: 9:58 gives 86400 + 32400 + 3480 = 122280,
        // which is 09:58 UTC.
        long now = 86_400 + hour * 3600 + minute * 60;
        return ok("{\"joined\":" + joined + ",\"goodsName\":\"Smart watch\",\"now\":" + now + "}");
    }

    /**
     * Depth-first search for a TextView whose text is exactly text; contentEquals compares any
     * CharSequence, styled or not.
     */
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
        // The rest id carries System.nanoTime, so each dialog sends a distinct one; with countdown
        // 4 the label first reads "(3s)", and the amount 10 later reads 11.50, its sum with 1.5.
        AnAdditionalDialog dialog = new AnAdditionalDialog(type, "r" + System.nanoTime(), "p1", 10f, 1.5f, countdown);
        dialog.setEventListener(() -> calls.add("dismiss"));
        dialog.show(activity.getSupportFragmentManager(), "additional");
        await(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void additionalDialogCountsDownThenClaimsTheDoubleRedPacket() {
        server.reply(DOUBLE, ok("{\"score\":100}"));
        List<String> calls = new ArrayList<>();
        AnAdditionalDialog dialog = showAdditional(0, 4, calls);
        assertEquals("10.0", text(dialog.requireView(), R.id.tv_num));
        assertEquals("(3s)", text(dialog.requireView(), R.id.main_double_get_tv));

        // After 2.1 s the label reads "(1s)" and the larger amount shows, but nothing has been
        // claimed; the claim comes only when the countdown runs out.
        run(2100);
        assertEquals("(1s)", text(dialog.requireView(), R.id.main_double_get_tv));
        assertEquals("11.50", text(dialog.requireView(), R.id.tv_num));
        assertTrue(server.requested(DOUBLE).isEmpty());

        run(1000);
        await(() -> "双倍红包领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.requested(DOUBLE).size());
        // A type 0 dialog claims the double packet with both ids and dismisses exactly once.
        assertTrue(server.requested(DOUBLE).get(0).matches("\\{\"rest_id\":\"r\\d+\",\"pre_id\":\"p1\"}"));
        assertEquals(List.of("dismiss"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void additionalDialogGetClaimsTheRestPacketAndCloseClaimsNothing() {
        server.reply(REST, ok("{\"score\":50}"));
        List<String> calls = new ArrayList<>();
        AnAdditionalDialog rest = showAdditional(1, 5, calls);
        // Holding the rest reply lets the test see the dialog close before the answer arrives.
        server.hold(REST);
        rest.requireView().findViewById(R.id.main_double_rp_get_ll).performClick();
        await(() -> server.requested(REST).size() == 1);
        // A type 1 dialog sends only its rest id.
        assertEquals("{\"rest_id\":\"" + rest.getRestId() + "\"}", server.requested(REST).get(0));
        // The reply comes after the dialog has closed: its toast still shows.
        await(() -> !rest.isAdded());
        server.release(REST);
        await(() -> "双倍红包领取成功".equals(ShadowToast.getTextOfLatestToast()));

        AnAdditionalDialog closed = showAdditional(0, 2, calls);
        // Closing by the icon claims nothing, even after 5 s, longer than its countdown of 2, have
        // passed.
        closed.requireView().findViewById(R.id.main_double_close_iv).performClick();
        run(5000);
        assertEquals(List.of("dismiss", "dismiss"), calls);
        assertFalse(closed.isAdded());
        assertTrue(server.requested(DOUBLE).isEmpty());
        assertEquals(1, server.requested(REST).size());
    }

    private List<String> loadDraw(String reply) {
        // A null reply makes the server answer 404.
        server.reply(RECENT, reply);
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
        // The dialog's decision arrives as its first callback, show or dismiss.
        await(() -> !calls.isEmpty());
        return calls;
    }

    @Test
    public void drawDialogShowsOnlyForAJoinedDrawFrom958() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            server.switches("{\"draw_dialog_key\":true}");
            // With the switch on, only a joined draw whose server time is 9:58 or later shows;
            // 9:57, a draw not joined, or a 404 reply dismisses.
            assertEquals(List.of("show"), loadDraw(draw(true, 9, 58)));
            assertEquals(List.of("dismiss"), loadDraw(draw(true, 9, 57)));
            assertEquals(List.of("dismiss"), loadDraw(draw(false, 10, 0)));
            assertEquals(List.of("dismiss"), loadDraw(null));
            server.switches("{}");
            // With the switch off the dialog dismisses without asking: five loads, but only four
            // requests recorded.
            assertEquals(List.of("dismiss"), loadDraw(draw(true, 10, 0)));
            assertEquals(4, server.requested(RECENT).size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void mainActivityShowsTheDrawDialogWhoseButtonOpensTheLotteryPage() {
        // Served without switches(), so nothing waits for SwitchManager; the test relies on
        // MainActivity's start reading it.
        server.rule("ddyb-commonConfig-prod", "{\"draw_dialog_key\":true}");
        server.reply(RECENT, draw(true, 10, 0));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            FragmentManager fm = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
            await(() -> fm.findFragmentByTag("DrawDialog") != null);
            DrawDialog dialog = (DrawDialog) fm.findFragmentByTag("DrawDialog");
            assertTrue(dialog.getDialog().isShowing());
            assertTrue(shows(dialog.requireView(), "Smart watch"));

            // The check button starts LotteryActivity and closes the dialog.
            dialog.requireView().findViewById(R.id.check_button).performClick();
            run(100);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LotteryActivity.class.getName(), opened.getComponent().getClassName());
            assertFalse(dialog.isAdded());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Sends the app to the background and back (the hot-start monitor then shows its dialog on the activity). */
    private void returnToForeground() {
        // Backgrounds the app only once AdConfigManager holds the open switch and the splash id
        // served in startServer.
        await(() -> AdConfigManager.INSTANCE.isAdOpen()
                && "base_splash".equals(AdConfigManager.INSTANCE.getIdConfig().splashId));
        // Stopping and restarting the same activity is what the hot-start monitor sees as leaving
        // the app and returning.
        controller.pause().stop();
        controller.restart().start().resume();
    }

    /** Sends the app to the background and back, and waits for the hot-start dialog. */
    private HotStartDialog hotStartDialog() {
        returnToForeground();
        FragmentManager fm = activity.getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("HotStartDialog") != null);
        return (HotStartDialog) fm.findFragmentByTag("HotStartDialog");
    }

    @Test
    public void hotStartShowsTheSplashAfterTheProgressAndClosesWithTheAdNotOnBack() {
        HotStartDialog dialog = hotStartDialog();
        // The splash is loaded but stays out of the container until the clock has moved about 5 s
        // on.
        await(() -> dialog.getSplashPreloadAd() != null && dialog.getSplashPreloadAd().getLoadState() == PreloadAdState.Success);
        ViewGroup container = dialog.getMDataBinding().adFllContainer;
        assertEquals(0, container.getChildCount());

        run(5100);
        assertEquals(1, container.getChildCount());
        // Back, pressed and released, must not close the dialog while the ad shows.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(dialog.getDialog().isShowing());

        // Only the ad's own close ends the dialog.
        tapClose(container);
        run(100);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hotStartConfigThatComesAfterTheProgressShowsTheSplashThen() {
        // The ad config reply is held past the 5.1 s of progress, and the splash still shows once
        // the config arrives.
        server.hold(AD_CONFIG);
        HotStartDialog dialog = hotStartDialog();
        run(5100);
        server.release(AD_CONFIG);
        ViewGroup container = dialog.getMDataBinding().adFllContainer;
        await(() -> container.getChildCount() == 1);

        tapClose(container);
        run(100);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void hotStartDoubleSplashShowsTheSecondAdWhenTheFirstCloses() {
        server.rule("ddyb-adConfig-prod", "{\"hotStartAdEnable\":true,\"hotStartSplashStyle\":2,"
                + "\"hotStartDoubleSplashOpen\":true}");
        HotStartDialog dialog = hotStartDialog();
        await(() -> dialog.getSplashPreloadAd() != null && dialog.getSplashPreloadAd().getLoadState() == PreloadAdState.Success);
        run(5100);
        // The first ad's exposure preloads the second, which leaves the first on screen.
        await(() -> dialog.getSecondPreloadAd() != null && dialog.getSecondPreloadAd().getLoadState() == PreloadAdState.Success);
        ViewGroup container = dialog.getMDataBinding().adFllContainer;
        assertTrue(dialog.isAdded());
        // Preloading the second ad leaves the first on screen, so the container still has one
        // child.
        assertEquals(1, container.getChildCount());

        tapClose(container);
        run(100);
        // Closing the first ad swaps in the second without closing the dialog; the second close
        // ends it.
        assertTrue(dialog.isAdded());
        assertEquals(1, container.getChildCount());
        tapClose(container);
        run(100);
        assertFalse(dialog.isAdded());
        // One control request per ad.
        assertEquals(2, server.requested("/twirp/mediation.ad.Control/control").size());
    }

    @Test
    public void hotStartWithAdsOffClosesAtOnce() {
        // With hotStartAdEnable false the app posts a HotStartEvent whose show is false, shows no
        // dialog and asks for no ad.
        server.rule("ddyb-adConfig-prod", "{\"hotStartAdEnable\":false}");
        HotStartEvents subscriber = new HotStartEvents();
        List<Boolean> events = subscriber.shows;
        EventBus.getDefault().register(subscriber);
        try {
            returnToForeground();
            await(() -> !events.isEmpty());
        } finally {
            // Unregistered in finally so that the subscriber cannot receive events in later tests.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(List.of(false), events);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("HotStartDialog"));
        assertTrue(server.requested("/twirp/mediation.ad.Control/control").isEmpty());
    }

    public static class HotStartEvents {
        final List<Boolean> shows = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onHotStart(HotStartEvent event) {
            shows.add(event.getShow());
        }
    }

    /** Runs the main looper, its clock in step with the time waited, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        AppTestSupport.await(condition, 100);
    }
}
