package com.obvadex.ads.mediation.v2.csj.listener;

/**
 * Result of TTAdManagerHolder.doInit: the CSJ adapters start their ad request from initSuccess and
 * report an init failure (code 10008) from initFail.
 */
public interface DnCsjInitListener {

    void initSuccess();

    void initFail(String errMsg);
}
