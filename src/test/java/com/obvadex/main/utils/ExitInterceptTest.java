/*
 * Drives back presses on MainActivity under Robolectric and checks which exit prompt, page or home
 * intent follows, with replies from a shared PathServer. setUp starts the server, restarts routes,
 * resets the exit-pending state, installs a default ExitInterceptConfig and drops the goods cached
 * under "exit" before building the activity, so each test starts from the same state. tearDown
 * zeroes InterstitialManager's lastRequest so the interstitial limit doesn't carry into the next
 * test. The back, shown and click helpers idle the main looper after each action. awaitStarted
 * polls for the next started intent, because some outcomes come only after network replies.
 */
package com.obvadex.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvadex.main.AppTestSupport.ok;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.LotteryActivity;
import com.obvadex.login.service.LoginService;
import com.obvadex.main.AppTestSupport;
import com.obvadex.main.R;
import com.obvadex.main.dialog.ContinueLotteryDialog;
import com.obvadex.main.dialog.ExitNotLoginDialog;
import com.obvadex.main.dialog.ExitWinningDialog;
import com.obvadex.main.dialog.OpenRedPacketDialog;
import com.obvadex.main.dialog.RedPacketAllOpenDialog;
import com.obvadex.main.dialog.WinNotAllOpenDialog;
import com.obvadex.main.entitys.resps.ExitInterceptConfig;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.middle.bean.HighValueGoodsBean;
import com.obvadex.middle.cache.GoodsCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.ad.config.AdConfigManager;
import app.ad.frequency.InterstitialManager;
import app.ad.sdk.AdManager;

/**
 * Back presses on the main screen through the app's start, with the rule, lottery and ad servers on a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitInterceptTest {

    /**
     * Ad control endpoint. The first test asserts that nothing was posted here, and the third
     * reads the position_id of each posted body in order.
     */
    private static final String CONTROL = "/twirp/mediation.ad.Control/control";

    /**
     * Path-keyed mock server for the app's rule, lottery and ad requests, started in setUp and
     * stopped in tearDown for each test.
     */
    private final AppTestSupport.PathServer server = new AppTestSupport.PathServer();
    private Application app;
    private SharedPreferences prefs;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.restartRoutes();
        // The preference file in which the tests set isLogin, lottery_day, red_packet_count and
        // close_red_package_counts. The tests write with commit, which is synchronous, so each
        // value is stored before the next back press reads it.
        prefs = app.getSharedPreferences("app_sp", Context.MODE_PRIVATE);
        // Gives the unboxing page, which MainActivity shows at start, an empty list to load.
        server.reply("/lottery/v1/unboxing-list", ok("[]"));
        // The second test resets this again before each press that follows a closed or continued
        // prompt. In the third test, each prompt instead ends by leaving for home.
        ExitInterceptUtils.resetExitPending();
        ExitInterceptUtils.INSTANCE.setExitInterceptConfig(new ExitInterceptConfig());
        // Drops goods an earlier test may have cached. The second test waits for this key to be
        // filled before it presses back.
        GoodsCache.remove("exit");
        // setup() runs the activity through create, start and resume, so its back dispatcher and
        // fragment manager are live.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // One interstitial request per 30 s: let the next test's request through.
        java.lang.reflect.Field last = InterstitialManager.class.getDeclaredField("lastRequest");
        // lastRequest is static, so the write uses a null receiver, and setAccessible lets the
        // reflective write reach it whatever its visibility.
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void withoutInterceptASecondPressWithinTwoSecondsLeavesForHome() throws Exception {
        // The default config is left in place, so presses take the plain two-press exit. The
        // assertion at the end shows that no ad control request is sent.
        server.rule("ddyb-adConfig-prod", "{\"notLotteryExitAppTimes\":5,\"notLotteryExitAppAdType\":1}");
        back();
        // The first press only shows a toast. Sleeping past two seconds lets that press lapse, so
        // the next press is again a first press: a second toast and no started activity.
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        // This press comes within two seconds of the last one, so home starts with no new toast
        // and no ad request.
        back();
        assertTrue(awaitStarted().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(server.requested(CONTROL).isEmpty());
    }

    @Test
    public void interceptPicksThePromptByLoginLotteryAndRedPackets() throws Exception {
        // The intercept rule and recommended goods come from files. After refreshExitConfig, the
        // await holds until intercept is on and goods sit in the cache under "exit".
        server.rule("ddyb-interceptExitConfig-prod", standInData("rule/ddyb-interceptExitConfig-prod.json"));
        server.reply("/lottery/v1/recommend-goods-list", ok(standInData("lottery/recommend-goods-list.json")));
        ExitInterceptUtils.INSTANCE.refreshExitConfig();
        await(() -> ExitInterceptUtils.INSTANCE.getExitInterceptConfig().getIntercept()
                && GoodsCache.get(HighValueGoodsBean.class, "exit") != null);

        // Not signed in, the not-logged-in prompt shows. Its login button dismisses it and calls
        // the login service resolved through ARouter, which records exactly one getLoginWx
        // request.
        back();
        ExitNotLoginDialog notLogin = (ExitNotLoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(notLogin.isShowing());
        notLogin.findViewById(R.id.tv_login).performClick();
        assertFalse(notLogin.isShowing());
        LoginService login = (LoginService) ARouter.getInstance().build("/service/login").navigation();
        assertEquals(List.of("getLoginWx "), login.requests);

        // Signed in, no lottery today: continue goes on to the cached exit goods and its lottery page.
        prefs.edit().putBoolean("isLogin", true).commit();
        ExitInterceptUtils.resetExitPending();
        back();
        // shown looks the dialog up by its simple class name as the fragment tag.
        ContinueLotteryDialog continueLottery = shown(ContinueLotteryDialog.class);
        assertEquals("今日抽奖还没完成", AppTestSupport.text(continueLottery.requireView(), R.id.tv_title));
        click(continueLottery, R.id.tv_continue);
        // Continuing shows the winning dialog with the cached goods, tagged NotLotteryDialog
        // rather than by its class name.
        ExitWinningDialog winning = shown(ExitWinningDialog.class, "NotLotteryDialog");
        assertEquals("Smart phone", winning.getGoodsInfo().getTitle());
        // The switch is on only around this click. The started lottery intent carries
        // start_lottery true and the cached goods id g1001, and the exit cache entry is then
        // empty.
        server.switches("{\"start_lottery_key\":true}");
        click(winning, R.id.tv_continue);
        server.switches("{}");
        Intent lottery = awaitStarted();
        assertEquals(LotteryActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals("g1001", lottery.getStringExtra("goods_id"));
        assertTrue(lottery.getBooleanExtra("start_lottery", false));
        assertNull(GoodsCache.get(HighValueGoodsBean.class, "exit"));

        // lottery_day set to today's date counts as today's lottery done. With 10 red packets and
        // a close count of 1, the prompt is the open-red-packet one.
        prefs.edit().putString("lottery_day", today()).putInt("red_packet_count", 10)
                .putInt("close_red_package_counts", 1).commit();
        ExitInterceptUtils.resetExitPending();
        back();
        OpenRedPacketDialog openRedPacket = shown(OpenRedPacketDialog.class);
        assertEquals("还有红包没有拆开", AppTestSupport.text(openRedPacket.requireView(), R.id.tv_title));
        click(openRedPacket, R.id.tv_close);

        // A close count of 0 with 10 packets gives the all-open prompt instead.
        prefs.edit().putInt("close_red_package_counts", 0).commit();
        ExitInterceptUtils.resetExitPending();
        back();
        click(shown(RedPacketAllOpenDialog.class), R.id.tv_close);

        // Nine packets with a close count of 0 gives WinNotAllOpenDialog.
        prefs.edit().putInt("red_packet_count", 9).commit();
        ExitInterceptUtils.resetExitPending();
        back();
        click(shown(WinNotAllOpenDialog.class), R.id.tv_close);
        // Closing each prompt leaves no DialogFragment in the activity.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void laterLeavesThroughTheConfiguredAdOnceExitsWithoutLotteryReachTheCount() throws Exception {
        // Ad init succeeds and ads are open, but control answers every position with code 7. Each
        // ad request therefore fails, and the flows are still expected to reach home.
        server.reply("/twirp/mediation.ad.Control/init", "{\"code\":0,\"user_id\":\"u-exit\"}");
        server.rule("ddyb-adOpenConfig-prod", "{\"openAd\":true,\"layering\":false}");
        server.rule("ddyb-adIdNewConfig-prod", standInData("rule/ddyb-adIdNewConfig-prod.json"));
        server.reply(CONTROL, "{\"code\":7,\"message\":\"position closed\"}");
        // Starting the platform fetches the ad open and ad id configs. Waiting for both keeps the
        // first back press from racing them.
        AdManager.INSTANCE.initSdk(app, "test", false);
        AdManager.INSTANCE.startAdPlatform();
        await(() -> AdConfigManager.INSTANCE.isAdOpen() && !server.requested("/rule/v1/calculate/ddyb-adIdNewConfig-prod").isEmpty());
        // Intercept is set directly rather than through the rule server, and the user is signed in
        // with no lottery today, so the prompt is ContinueLotteryDialog.
        ExitInterceptConfig config = new ExitInterceptConfig();
        config.setIntercept(true);
        ExitInterceptUtils.INSTANCE.setExitInterceptConfig(config);
        prefs.edit().putBoolean("isLogin", true).commit();

        // A count of 1 means this single not-lottery exit reaches it. With ad type 1 the control
        // request is for csj_interstitial_v2, and with type 2 below it is for gromore_reward.
        server.rule("ddyb-adConfig-prod", "{\"notLotteryExitAppTimes\":1,\"notLotteryExitAppAdType\":1}");
        back();
        click(shown(ContinueLotteryDialog.class), R.id.tv_later);
        assertTrue(awaitStarted().hasCategory(Intent.CATEGORY_HOME));

        server.rule("ddyb-adConfig-prod", "{\"notLotteryExitAppTimes\":1,\"notLotteryExitAppAdType\":2}");
        back();
        click(shown(ContinueLotteryDialog.class), R.id.tv_later);
        assertTrue(awaitStarted().hasCategory(Intent.CATEGORY_HOME));

        // With today's lottery done the exit isn't counted: home without an ad.
        prefs.edit().putString("lottery_day", today()).putInt("red_packet_count", 10).commit();
        back();
        click(shown(RedPacketAllOpenDialog.class), R.id.tv_later);
        assertTrue(awaitStarted().hasCategory(Intent.CATEGORY_HOME));
        // Close-and-exit leaves too, once its interstitial (here refused: one per 30 s) is done.
        back();
        click(shown(RedPacketAllOpenDialog.class), R.id.tv_close_exit);
        assertTrue(awaitStarted().hasCategory(Intent.CATEGORY_HOME));

        // Exactly two positions arrive, one for each not-lottery exit. The done-lottery exit sends
        // none, and the close-exit interstitial, coming within 30 s of the first, is refused
        // before any control request.
        List<String> positions = new ArrayList<>();
        for (String body : server.requested(CONTROL)) {
            positions.add(new JSONObject(body).getString("position_id"));
        }
        assertEquals(List.of("csj_interstitial_v2", "gromore_reward"), positions);
        // The later click on the all-open prompt logs this event under the AnalysisUtils tag.
        assertTrue(ShadowLog.getLogsForTag("AnalysisUtils").stream()
                .anyMatch(log -> log.msg.equals("event But_Home_Exit_All_RedPacket_Later")));
    }

    /**
     * Reads a reply body under stubs/server/data, relative to the working directory, decoded as
     * UTF-8.
     */
    private static String standInData(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), "UTF-8");
    }

    /**
     * Formats today's date as yyyy-MM-dd, the form written to lottery_day to mark today's lottery
     * done.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Sends the press through OnBackPressedDispatcher and then idles the main looper, so posted
     * work such as showing a dialog runs before the test asserts.
     */
    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        return shown(type, type.getSimpleName());
    }

    /**
     * Idles first, because DialogFragment transactions commit asynchronously. A missing fragment
     * casts to null and fails on getDialog with a NullPointerException, and a wrong type fails the
     * cast.
     */
    private <T extends DialogFragment> T shown(Class<T> type, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        T dialog = type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Idles after the click so that dismissals and any started activity or next dialog are posted
     * before the next check.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The one-slot array lets the lambda keep the intent it polled. Each getNextStartedActivity
     * call consumes an intent, so it can't simply be read again afterwards.
     */
    private Intent awaitStarted() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        AppTestSupport.await(condition, 0);
    }
}
