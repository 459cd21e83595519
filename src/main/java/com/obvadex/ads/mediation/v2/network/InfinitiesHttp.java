/*
 * Sends each Request through okhttp3 asynchronously: execute applies the request interceptors
 * once, builds the okhttp request with headers and, for POST, a JSON body, and hands it to send.
 * send enqueues it; a transport error, an unreadable body or a status outside 200–299 goes to
 * fail, which re-enqueues the same built request until retryTimes extra attempts are used, then
 * reports an InfinitiesError. Only a 2xx response passes through the response interceptors before
 * its UTF-8 body reaches the callback. deliver runs each outcome on the main thread or directly on
 * the okhttp thread, as the request asks.
 */
package com.obvadex.ads.mediation.v2.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;
import com.obvadex.ads.mediation.v2.network.interceptor.InfinitiesInterceptor;
import com.obvadex.ads.mediation.v2.network.toolbox.Request;
import com.obvadex.utils.tools.UrlUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The mediation SDK's asynchronous HTTP client, on okhttp3. A failed request (transport error or
 * non-2xx status) is sent again up to the retry count before its listener hears the error. Each url
 * goes through UrlUtils.buildUrl, the api.base.url host setting.
 */
public class InfinitiesHttp {

    private static final String TAG = "InfinitiesHttp";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final boolean openLog;
    private final String[] logReplace;
    private final int retryTimes;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private InfinitiesHttp(Builder builder) {
        // The dispatcher runs calls on a fixed pool of daemon threads, which don't keep the
        // process alive; with both request limits at the pool size, extra calls wait in okhttp's
        // queue, e.g. the fifth of five calls at the default size 4.
        Dispatcher dispatcher = new Dispatcher(Executors.newFixedThreadPool(builder.poolSize, r -> {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }));
        dispatcher.setMaxRequests(builder.poolSize);
        dispatcher.setMaxRequestsPerHost(builder.poolSize);
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .dispatcher(dispatcher)
                .build();
        openLog = builder.openLog;
        logReplace = builder.logReplace;
        retryTimes = builder.retryTimes;
    }

    public void execute(Request request) {
        // Interceptors run in the order added, each getting the previous one's result; this
        // happens once, so retries resend the already rewritten request.
        for (InfinitiesInterceptor interceptor : request.getInterceptors()) {
            request = interceptor.request(request);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(UrlUtils.buildUrl(request.getUrl()));
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Any other method gets no body and goes out as okhttp's default GET; a null POST body
        // becomes an empty one.
        if (request.getMethod() == Request.POST) {
            String body = request.getBodyContent() == null ? "" : request.getBodyContent();
            builder.post(RequestBody.create(body, JSON));
        }
        if (openLog) {
            // The logged url is the one before buildUrl.
            Log.d(TAG, "request " + request.getUrl() + " " + maskForLog(request.getBodyContent()));
        }
        send(builder.build(), request, 0);
    }

    private void send(okhttp3.Request httpRequest, Request request, int attempt) {
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(httpRequest, request, attempt, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                NetworkResponse networkResponse;
                // try-with-resources closes the response whatever happens; a failure reading the
                // body counts as a failed attempt and is retried.
                try (okhttp3.Response r = response) {
                    networkResponse = new NetworkResponse(r.code(), r.body().bytes());
                } catch (IOException e) {
                    fail(httpRequest, request, attempt, String.valueOf(e.getMessage()));
                    return;
                }
                // Statuses outside 200–299 fail with the message "HTTP <code>", e.g. "HTTP 503",
                // and skip the response interceptors.
                if (networkResponse.statusCode < 200 || networkResponse.statusCode >= 300) {
                    fail(httpRequest, request, attempt, "HTTP " + networkResponse.statusCode);
                    return;
                }
                for (InfinitiesInterceptor interceptor : request.getInterceptors()) {
                    networkResponse = interceptor.response(networkResponse);
                }
                String body = new String(networkResponse.data, StandardCharsets.UTF_8);
                if (openLog) {
                    Log.d(TAG, "response " + request.getUrl() + " " + body);
                }
                // The body is decoded after the interceptors, so they see and can replace the raw
                // bytes.
                deliver(request, () -> request.getCallBack().onSuccess(body));
            }
        });
    }

    private void fail(okhttp3.Request httpRequest, Request request, int attempt, String message) {
        // attempt starts at 0, so retryTimes 2 allows up to three sends in all; the listener hears
        // only the last failure's message.
        if (attempt < retryTimes) {
            send(httpRequest, request, attempt + 1);
            return;
        }
        if (openLog) {
            Log.d(TAG, "error " + request.getUrl() + " " + message);
        }
        deliver(request, () -> request.getCallBack().onError(new InfinitiesError(message)));
    }

    private void deliver(Request request, Runnable runnable) {
        if (request.getCallBack() == null) {
            return;
        }
        if (request.isRunMainUiThread()) {
            // Posted to the main looper; otherwise the callback runs on the okhttp thread that got
            // the result.
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /** The body for the log, with the values of the logReplace keys hidden. */
    private String maskForLog(String body) {
        // Only top-level keys are hidden; a body that isn't a JSON object is logged unchanged.
        try {
            JSONObject json = new JSONObject(body);
            for (String key : logReplace) {
                if (json.has(key)) {
                    json.put(key, "***");
                }
            }
            return json.toString();
        } catch (Exception e) {
            return body;
        }
    }

    public static class Builder {
        /**
         * Defaults: 10 s timeouts, four threads, no retries, no logging, nothing masked.
         */
        private long connectTimeout = 10_000;
        private long readTimeout = 10_000;
        private int poolSize = 4;
        private String[] logReplace = new String[0];
        private boolean openLog;
        private int retryTimes;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            // Stored in milliseconds, e.g. 5 seconds becomes 5000.
            connectTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder setNetWorkThreadPoolSize(int size) {
            poolSize = size;
            return this;
        }

        /** Keys of the request body whose values the log hides. */
        public Builder logReplace(String... keys) {
            logReplace = keys;
            return this;
        }

        public Builder openLog(boolean openLog) {
            this.openLog = openLog;
            return this;
        }

        public Builder setRetryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        /** Responses are never cached by this client; only false is meaningful. */
        public Builder useCache(boolean useCache) {
            return this;
        }

        public InfinitiesHttp build() {
            return new InfinitiesHttp(this);
        }
    }
}
