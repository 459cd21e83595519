package com.obvadex.ads.mediation.v2.network;

import java.util.Map;

/**
 * A raw HTTP response, handed to the interceptors before its bytes are decoded.
 */
public class NetworkResponse {

    public final int statusCode;
    public byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
