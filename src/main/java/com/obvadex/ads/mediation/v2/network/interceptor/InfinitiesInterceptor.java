package com.obvadex.ads.mediation.v2.network.interceptor;

import com.obvadex.ads.mediation.v2.network.NetworkResponse;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;

/**
 * Rewrites a request before it is sent and its response before the body is decoded.
 */
public interface InfinitiesInterceptor {

    Request request(Request request);

    NetworkResponse response(NetworkResponse response);
}
