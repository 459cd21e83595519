/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a Pangle floor slot
 * (platform id 1).
 */
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String codeId) {
        super(1, appId, codeId);
    }
}
