/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): told when the config is
 * ready.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
