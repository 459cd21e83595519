/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): one network ad of a
 * mediation load.
 */
package com.bytedance.msdk.base;

public interface TTBaseAd {
    String getAdNetworkSlotId();

    double getCpm();

    int getAdNetworkPlatformId();
}
