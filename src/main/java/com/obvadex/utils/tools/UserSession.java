package com.obvadex.utils.tools;

/**
 * The signed-in user as the sign-in flow leaves it in the app's key/value store: the token, the
 * login state and the phone number last signed in with.
 */
public final class UserSession {

    private UserSession() {
    }

    public static String getToken() {
        return SpUtils.getString("token", "");
    }

    public static boolean isLogin() {
        return SpUtils.getBoolean("isLogin", false);
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static String getLastPhone() {
        return SpUtils.getString("lastPhone", "");
    }
}
