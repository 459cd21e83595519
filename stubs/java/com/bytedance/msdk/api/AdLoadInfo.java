/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): one failed load of a
 * slot.
 */
package com.bytedance.msdk.api;

public class AdLoadInfo {

    private final String mediationRit;
    private final AdError error;

    public AdLoadInfo(String mediationRit, AdError error) {
        this.mediationRit = mediationRit;
        this.error = error;
    }

    public String getMediationRit() {
        return mediationRit;
    }

    @Override
    public String toString() {
        return "AdLoadInfo{rit=" + mediationRit + ", error=" + error + "}";
    }
}
