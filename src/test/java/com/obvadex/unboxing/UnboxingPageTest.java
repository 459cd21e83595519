package com.obvadex.unboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.LotteryActivity;
import com.obvadex.main.AppRoutes;
import com.obvadex.main.R;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.unboxing.fragment.UnboxingFragment;
import com.obvadex.unboxing.viewmodel.UnboxingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UnboxingPageTest {

    private static final String LIST = "{\"code\":0,\"msg\":\"\",\"data\":["
            + "{\"goodsId\":\"g1\",\"goodsName\":\"Phone\",\"userName\":\"Li\",\"content\":\"Got it\",\"images\":[\"https://img.example/1.png\"]},"
            + "{\"goodsId\":\"g2\",\"goodsName\":\"Tablet\",\"userName\":\"Wang\",\"content\":\"Nice\",\"images\":[]}]}";

    private final MockWebServer server = new MockWebServer();
    private String listReply = LIST;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "/lottery/v1/unboxing-list".equals(request.getPath())
                        ? new MockResponse().setBody(listReply) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/").toString());
        // ARouter keeps the first Application of the JVM: start it again on this test's one.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        AppRoutes.INSTANCE.init(app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.shutdown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private UnboxingFragment startPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (UnboxingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static RecyclerView list(UnboxingFragment page) {
        return page.requireView().findViewById(R.id.rv_unboxing);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pageListsTheServersItems() throws Exception {
        UnboxingFragment page = startPage();
        RecyclerView list = list(page);
        idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Li", text(first, R.id.tv_user_name));
        assertEquals("Got it", text(first, R.id.tv_content));
        assertEquals("Phone", text(first, R.id.tv_goods_name));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        assertEquals("Tablet", text(list.getChildAt(1), R.id.tv_goods_name));
        UnboxingViewModel viewModel = new ViewModelProvider(page).get(UnboxingViewModel.class);
        assertFalse(viewModel.getRefreshing().getValue().isRefreshing());
    }

    @Test
    public void failedLoadEndsTheRefreshWithAnEmptyList() throws Exception {
        listReply = "{\"code\":500,\"msg\":\"down\",\"data\":null}";
        UnboxingFragment page = startPage();
        UnboxingViewModel viewModel = new ViewModelProvider(page).get(UnboxingViewModel.class);
        idleUntil(() -> !viewModel.getRefreshing().getValue().isRefreshing());
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void tappingAnItemOrItsBlessButtonOpensTheLotteryPageOfItsGoods() throws Exception {
        RecyclerView list = list(startPage());
        idleUntil(() -> list.getChildCount() == 2);
        Application app = RuntimeEnvironment.getApplication();

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("goods_id"));

        list.getChildAt(0).findViewById(R.id.tv_bless).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals("g1", opened.getStringExtra("goods_id"));

        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, opened).setup().get();
        assertTrue(lottery.getBinding().getRoot().isAttachedToWindow());
    }

    @Test
    public void showProductButtonToasts() {
        UnboxingFragment page = startPage();
        page.requireView().findViewById(R.id.tv_show_product).performClick();
        assertEquals("中奖后才可晒单噢！", ShadowToast.getTextOfLatestToast());
    }
}
