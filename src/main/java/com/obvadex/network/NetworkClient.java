package com.obvadex.network;

import com.google.gson.Gson;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP entry: {@code NetworkClient.get(url)} / {@code post(url)} build a request that {@code execute}s
 * with a {@link com.obvadex.network.callback.SimpleCallBack}. Replies are the business envelope
 * {"code":0,"msg":"","data":...}. Every request goes to the host of the {@code api.base.url} setting when it is set
 * (see {@link com.obvadex.utils.tools.UrlUtils#buildUrl(String)}).
 */
public final class NetworkClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private NetworkClient() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static Gson getGson() {
        return GSON;
    }
}
