/*
 * Checks which request LoginRouter.routeLogin sends through the login service found at
 * "/service/login", based only on the "isLogin", "lastPhone" and "token" entries of the "app_sp"
 * preferences. The service records each call as a string, and each test compares its whole
 * requests list. A refresh is expected only when the user is marked logged in and has a token.
 * Every other state asks for a login with the last phone, or with an empty phone when none is
 * stored.
 */
package app.login;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.login.service.LoginService;
import com.obvadex.main.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginRouterTest {

    private SharedPreferences prefs;
    private LoginService service;

    @Before
    public void setUp() {
        AppTestSupport.restartRoutes();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
        service = (LoginService) ARouter.getInstance().build("/service/login").navigation();
    }

    @Test
    public void loggedOutUserSignsInWithTheLastPhone() {
        LoginRouter.routeLogin();
        // commit writes synchronously, so the next routeLogin already sees the phone.
        prefs.edit().putString("lastPhone", "13800000000").commit();
        LoginRouter.routeLogin();
        // A token alone is not a session.
        prefs.edit().putString("token", "t1").commit();
        LoginRouter.routeLogin();

        assertEquals(Arrays.asList("getLoginWx ", "getLoginWx 13800000000", "getLoginWx 13800000000"),
                service.requests);
    }

    @Test
    public void loggedInUserRefreshesTheToken() {
        prefs.edit().putBoolean("isLogin", true).commit();
        LoginRouter.routeLogin();
        prefs.edit().putString("token", "t1").commit();
        LoginRouter.routeLogin();

        assertEquals(Arrays.asList("getLoginWx ", "getRefreshToken"), service.requests);
    }
}
