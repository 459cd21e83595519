package com.obvadex.ads.mediation.v2.framework.proxy;

/**
 * Ad place kinds; the constant's name is sent as position_type and place_attribute.
 */
public enum DnPlaceAttribute {
    PLACE_ATTRIBUTE_SPLASH,
    PLACE_ATTRIBUTE_REWARDED_VIDEO,
    PLACE_ATTRIBUTE_BANNER,
    PLACE_ATTRIBUTE_FEED,
    PLACE_ATTRIBUTE_INTERSTITIAL
}
