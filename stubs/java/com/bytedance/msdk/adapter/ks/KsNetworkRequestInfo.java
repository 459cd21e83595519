/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a Kuaishou floor slot
 * (platform id 7).
 */
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class KsNetworkRequestInfo extends TTNetworkRequestInfo {

    public KsNetworkRequestInfo(String appId, String codeId) {
        super(7, appId, codeId);
    }
}
