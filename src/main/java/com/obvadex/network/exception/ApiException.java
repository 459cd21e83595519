package com.obvadex.network.exception;

/**
 * A failed request: a non-zero code in the reply envelope, an HTTP error status, a transport error or a body that
 * does not parse.
 */
public class ApiException extends Exception {
    /** The request never got a reply (no connection, timeout...). */
    public static final int NETWORK_ERROR = -1;
    /** The reply is not the {"code","msg","data"} envelope, or its data does not fit the expected type. */
    public static final int PARSE_ERROR = -2;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
