package com.obvadex.common.contract;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Checks on the app's user.
 */
public class LoginHelp {

    private static final LoginHelp INSTANCE = new LoginHelp();

    public static LoginHelp getInstance() {
        return INSTANCE;
    }

    /** Whether the user has been with the app (since its first install on this device) for at least days days. */
    public boolean checkUserRegisterTime(int days) {
        long since;
        try {
            since = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return System.currentTimeMillis() - since >= days * 24L * 60 * 60 * 1000;
    }
}
