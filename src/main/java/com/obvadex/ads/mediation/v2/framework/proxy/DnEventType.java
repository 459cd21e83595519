package com.obvadex.ads.mediation.v2.framework.proxy;

/**
 * Report event types; the constant's name is sent as event_type.
 */
public enum DnEventType {
    REQUEST,
    REQUEST_SUCCESS,
    REQUEST_FAIL,
    REQUEST_MEDIATION,
    REQUEST_MEDIATION_SUCCESS,
    REQUEST_MEDIATION_FAIL,
    IMPRESS,
    CLICK,
    CLOSE,
    SHOW_FAIL,
    VIDEO_START,
    VIDEO_TICK,
    VIDEO_END,
    VIDEO_CONDUCT,
    MATERIAL_RECEIVED,
    MATERIAL_CLICKED
}
