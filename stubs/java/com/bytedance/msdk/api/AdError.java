/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): a load or show error.
 */
package com.bytedance.msdk.api;

public class AdError {

    public static final int ERROR_CODE_NOT_INIT = 40001;
    public static final int ERROR_CODE_NO_AD_UNIT = 40002;
    public static final int ERROR_CODE_NOT_READY = 40003;

    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
