/*
 * Part of the stand-in for the opt ad SDK (com.obvadex.ad.sdk): a load or show error.
 */
package com.obvadex.ad.sdk.api;

public class AdError {

    public int errorCode;
    public String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
