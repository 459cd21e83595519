package com.dn.sdk.bean;

/**
 * Where a preloaded ad stands: loading, loaded and ready to show, shown, or failed.
 */
public enum PreloadAdState {
    Loading,
    Success,
    Shown,
    Error
}
