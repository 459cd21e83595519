/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): the floor network a
 * splash falls back on while the config isn't ready.
 */
package com.bytedance.msdk.api;

public abstract class TTNetworkRequestInfo {

    public final int platformId;
    public final String appId;
    public final String codeId;

    protected TTNetworkRequestInfo(int platformId, String appId, String codeId) {
        this.platformId = platformId;
        this.appId = appId;
        this.codeId = codeId;
    }
}
