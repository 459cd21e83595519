/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a GDT floor slot
 * (platform id 3).
 */
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class GdtNetworkRequestInfo extends TTNetworkRequestInfo {

    public GdtNetworkRequestInfo(String appId, String codeId) {
        super(3, appId, codeId);
    }
}
