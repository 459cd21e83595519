package com.obvadex.network.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utils.tools.UrlUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What GET and POST requests share: url, params, cache mode, sync flag, and {@link #execute} which sends the request
 * and hands the envelope's data (code 0) or an {@link ApiException} to the callback.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected boolean syncRequest;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** true: the request runs and the callback is called on the calling thread; false (default): the request runs
     * on an I/O thread and the callback on the main thread. */
    public R syncRequest(boolean syncRequest) {
        this.syncRequest = syncRequest;
        return self();
    }

    /** The okhttp request for the final url (the {@code api.base.url} host already applied). */
    protected abstract Request buildRequest(HttpUrl httpUrl);

    /** Sends the request; disposing the result cancels it and drops the callback. */
    @SuppressWarnings("unchecked")
    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        Type type = typeOf(callBack);
        Observable<Object[]> reply = Observable.create(emitter -> {
            HttpUrl httpUrl = HttpUrl.parse(UrlUtils.buildUrl(url));
            if (httpUrl == null) {
                emitter.onNext(new Object[]{null, new ApiException(ApiException.NETWORK_ERROR, "bad url: " + url)});
                emitter.onComplete();
                return;
            }
            Call call = NetworkClient.getOkHttpClient().newCall(buildRequest(httpUrl));
            emitter.setCancellable(call::cancel);
            Object[] result = send(call, type);
            if (!emitter.isDisposed()) {
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
        if (!syncRequest) {
            reply = reply.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return reply.subscribe(result -> {
            if (result[1] != null) {
                callBack.onError((ApiException) result[1]);
            } else {
                callBack.onSuccess((T) result[0]);
            }
        });
    }

    /** The T the callback's class gives to SimpleCallBack; Object when it gives none. */
    private static Type typeOf(SimpleCallBack<?> callBack) {
        Class<?> cls = callBack.getClass();
        while (cls.getSuperclass() != SimpleCallBack.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    /** {data, null} on code 0, else {null, ApiException}. */
    private static Object[] send(Call call, Type type) {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                return new Object[]{null, new ApiException(response.code(), "HTTP " + response.code())};
            }
            String body = response.body().string();
            try {
                JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                int code = envelope.get("code").getAsInt();
                JsonElement msg = envelope.get("msg");
                if (code != 0) {
                    String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
                    return new Object[]{null, new ApiException(code, message)};
                }
                return new Object[]{NetworkClient.getGson().fromJson(envelope.get("data"), type), null};
            } catch (RuntimeException e) {
                return new Object[]{null, new ApiException(ApiException.PARSE_ERROR, "bad body: " + e, e)};
            }
        } catch (IOException e) {
            return new Object[]{null, new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e), e)};
        }
    }
}
