package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * How a proxy tells its helper that the current network's request failed or succeeded.
 */
public interface DnAdListener {

    void onError(int code, String msg);

    void onSuccess();
}
