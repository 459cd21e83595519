/*
 * Stand-in for the sign-in service behind the ARouter path "/service/login" (sign-in services are
 * not rebuilt here): it records each request and answers "not signed in".
 */
package com.obvadex.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;
import java.util.List;

public class LoginService implements IProvider {

    /** The requests received, e.g. "getRefreshToken" or "getLoginWx 13800000000". */
    public final List<String> requests = new ArrayList<>();

    @Override
    public void init(Context context) {
    }

    /** Returns false: no session to refresh. */
    public boolean getRefreshToken() {
        requests.add("getRefreshToken");
        return false;
    }

    /** Returns false: the sign-in did not happen. */
    public boolean getLoginWx(String phone) {
        requests.add("getLoginWx " + phone);
        return false;
    }
}
