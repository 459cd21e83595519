package com.dn.sdk.manager.config;

/**
 * Work that waits for the ad config: initSuccess runs once the config is ready.
 */
public interface IAdConfigInitListener {
    void initSuccess();
}
