/*
 * Routes to the login service, asking it to refresh the token when a token is stored and the
 * session reports logged in, and otherwise to run getLoginWx.
 */
package app.login;

import android.text.TextUtils;

import com.dn.drouter.ARouteHelper;

import com.obvadex.utils.tools.UserSession;

public class LoginRouter {


    /**
     * 需要登陆
     */
    public static void routeLogin() {

        if (!TextUtils.isEmpty(UserSession.getToken()) && UserSession.isLogin()) {
            ARouteHelper.routeAccessServiceForResult("/service/login",
                    "getRefreshToken", null);
        } else {
            String lastPhone = UserSession.getLastPhone();
            // A null last phone is passed as an empty string, so the service always receives a
            // String.
            ARouteHelper.routeAccessServiceForResult("/service/login",
                    "getLoginWx", new Object[]{null == lastPhone || "".equals(lastPhone) ? "" : lastPhone});
        }
    }
}
