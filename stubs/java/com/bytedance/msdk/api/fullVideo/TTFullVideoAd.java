/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): the full-screen video ad,
 * named only as a type here.
 */
package com.bytedance.msdk.api.fullVideo;

public class TTFullVideoAd {
}
