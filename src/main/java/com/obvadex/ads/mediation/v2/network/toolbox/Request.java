/*
 * Holds a request's method, url, headers, body, interceptors and callback, built by Builder and
 * then read by InfinitiesHttp. Body and callback stay settable after build, so interceptors can
 * rewrite the body and the caller can attach the listener before execute.
 */
package com.obvadex.ads.mediation.v2.network.toolbox;

import com.obvadex.ads.mediation.v2.network.Response;
import com.obvadex.ads.mediation.v2.network.interceptor.InfinitiesInterceptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request with a JSON body. Method 0 is GET, 1 is POST.
 */
public class Request {

    /**
     * Only this value makes InfinitiesHttp attach a body; any other method goes out without one.
     */
    public static final int POST = 1;

    private final int method;
    private final String url;
    private final boolean runMainUiThread;
    private final List<InfinitiesInterceptor> interceptors;
    /**
     * Insertion order is kept; adding a name again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String bodyContent;
    /**
     * Null until setCallBack; with none, InfinitiesHttp sends the request but delivers no result.
     */
    private Response.Listener<String> callBack;

    private Request(Builder builder) {
        method = builder.method;
        url = builder.url;
        runMainUiThread = builder.runMainUiThread;
        // The request holds the builder's own list, not a copy, so interceptors added to the
        // builder later also apply to it.
        interceptors = builder.interceptors;
        bodyContent = builder.body;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** Whether the callback runs on the main thread rather than the network thread. */
    public boolean isRunMainUiThread() {
        return runMainUiThread;
    }

    public List<InfinitiesInterceptor> getInterceptors() {
        return interceptors;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public Response.Listener<String> getCallBack() {
        return callBack;
    }

    public void setCallBack(Response.Listener<String> callBack) {
        this.callBack = callBack;
    }

    public static class Builder {
        private final int method;
        private final String url;
        /**
         * False by default, so results arrive on the network thread unless asked otherwise.
         */
        private boolean runMainUiThread;
        private String body;
        /**
         * Kept in the order added, which is the order InfinitiesHttp runs them.
         */
        private final List<InfinitiesInterceptor> interceptors = new ArrayList<>();

        public Builder(int method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder runMainUiThread(boolean runMainUiThread) {
            this.runMainUiThread = runMainUiThread;
            return this;
        }

        public Builder addBody(String body) {
            this.body = body;
            return this;
        }

        public Builder addInterceptor(InfinitiesInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
