package com.obvadex.ads.mediation.v2.network;

/**
 * A raw HTTP response, handed to the interceptors before its bytes are decoded.
 */
public class NetworkResponse {

    public final int statusCode;
    public byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
