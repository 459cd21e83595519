package com.dn.sdk;

/**
 * Errors the app's ad layer answers itself, without asking the SDK. Codes stay clear of the SDK's own.
 */
public enum AdCustomError {
    LimitAdError(20001, "今日广告次数已达上限"),
    InterstitialIntervalError(20002, "插屏广告请求间隔过短"),
    CloseAdError(20003, "广告已关闭");

    private final int code;
    private final String errorMsg;

    AdCustomError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
