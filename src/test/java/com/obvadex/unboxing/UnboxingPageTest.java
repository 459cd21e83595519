/*
 * Tests the unboxing page that MainActivity shows in its main container, with the list path
 * answered by a PathServer. Each test builds the activity, which loads the list on start, and then
 * waits for rows to lay out or for the view model's refreshing state to end. The tests cover a
 * loaded list and a failed first load. They also cover pull-to-refresh replacing the list and
 * keeping it after an error, taps opening LotteryActivity with the row's goods id, and the
 * show-product button's toast.
 */
package com.obvadex.unboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvadex.main.AppTestSupport.text;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.LotteryActivity;
import com.obvadex.main.AppTestSupport;
import com.obvadex.main.R;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.unboxing.fragment.UnboxingFragment;
import com.obvadex.unboxing.viewmodel.UnboxingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnboxingPageTest {

    /**
     * Two items: the first has one image and the second none. The first test checks this through
     * the nested picture list's item count.
     */
    private static final String LIST = "{\"code\":0,\"msg\":\"\",\"data\":["
            + "{\"goodsId\":\"g1\",\"goodsName\":\"Phone\",\"userName\":\"Li\",\"content\":\"Got it\",\"images\":[\"https://img.example/1.png\"]},"
            + "{\"goodsId\":\"g2\",\"goodsName\":\"Tablet\",\"userName\":\"Wang\",\"content\":\"Nice\",\"images\":[]}]}";

    private final AppTestSupport.PathServer server = new AppTestSupport.PathServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        server.reply("/lottery/v1/unboxing-list", LIST);
        AppTestSupport.restartRoutes();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) {
        AppTestSupport.await(done, 0);
    }

    private UnboxingFragment startPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails if main_container holds a fragment other than UnboxingFragment.
        return (UnboxingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static RecyclerView list(UnboxingFragment page) {
        return page.requireView().findViewById(R.id.rv_unboxing);
    }

    @Test
    public void pageListsTheServersItems() throws Exception {
        UnboxingFragment page = startPage();
        RecyclerView list = list(page);
        // Waits on child count, because rows attach only after the reply arrives and the
        // RecyclerView lays out.
        idleUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Li", text(first, R.id.tv_user_name));
        assertEquals("Got it", text(first, R.id.tv_content));
        assertEquals("Phone", text(first, R.id.tv_goods_name));
        assertEquals(1, ((RecyclerView) first.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
        assertEquals("Tablet", text(list.getChildAt(1), R.id.tv_goods_name));
        UnboxingViewModel viewModel = new ViewModelProvider(page).get(UnboxingViewModel.class);
        // After a successful load, the view model no longer reports a refresh in progress.
        assertFalse(viewModel.getRefreshing().getValue().isRefreshing());
    }

    @Test
    public void failedLoadEndsTheRefreshWithAnEmptyList() throws Exception {
        // Replacing the reply before the page starts makes the first load fail with code 500
        // inside the body.
        server.reply("/lottery/v1/unboxing-list", "{\"code\":500,\"msg\":\"down\",\"data\":null}");
        UnboxingFragment page = startPage();
        UnboxingViewModel viewModel = new ViewModelProvider(page).get(UnboxingViewModel.class);
        idleUntil(() -> !viewModel.getRefreshing().getValue().isRefreshing());
        // Nothing loaded, so the adapter stays empty once the refresh ends.
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void pullReloadsTheListAndEndsTheRefreshAlsoOnAnError() throws Exception {
        RecyclerView list = list(startPage());
        idleUntil(() -> list.getChildCount() == 2);
        // Assumes the RecyclerView's direct parent is the SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        server.reply("/lottery/v1/unboxing-list", AppTestSupport.ok(
                "[{\"goodsId\":\"g3\",\"goodsName\":\"Watch\",\"userName\":\"Zhao\",\"content\":\"Yes\",\"images\":[]}]"));
        refresh.autoRefresh();
        // The state is already None before the refresh starts. Also waiting for the second list
        // request keeps the wait from passing early.
        AppTestSupport.await(() -> server.requested("/lottery/v1/unboxing-list").size() == 2
                && refresh.getState() == RefreshState.None, 100);
        // The one-item reply replaces both earlier rows rather than being added to them.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Watch", text(list.getChildAt(0), R.id.tv_goods_name));

        server.reply("/lottery/v1/unboxing-list", "{\"code\":500,\"msg\":\"down\",\"data\":null}");
        refresh.autoRefresh();
        AppTestSupport.await(() -> server.requested("/lottery/v1/unboxing-list").size() == 3
                && refresh.getState() == RefreshState.None, 100);
        // The failed reload ends the refresh and leaves the Watch row from the previous load in
        // place.
        assertEquals("Watch", text(list.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void tappingAnItemOrItsBlessButtonOpensTheLotteryPageOfItsGoods() throws Exception {
        RecyclerView list = list(startPage());
        idleUntil(() -> list.getChildCount() == 2);
        Application app = RuntimeEnvironment.getApplication();

        // A row tap and the bless button each open LotteryActivity with their own row's goods_id:
        // g2 for the second row and g1 for the first.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("goods_id"));

        list.getChildAt(0).findViewById(R.id.tv_bless).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals("g1", opened.getStringExtra("goods_id"));

        // Builds the lottery page from the captured intent to check that it sets up and attaches
        // its root view.
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, opened).setup().get();
        assertTrue(lottery.getBinding().getRoot().isAttachedToWindow());
    }

    @Test
    public void showProductButtonToasts() {
        UnboxingFragment page = startPage();
        // Needs no wait for the list, since the toast depends only on the button.
        page.requireView().findViewById(R.id.tv_show_product).performClick();
        assertEquals("中奖后才可晒单噢！", ShadowToast.getTextOfLatestToast());
    }
}
