package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the reply of one request: onSuccess with the envelope's data parsed to T, or onError. Subclass it with a
 * concrete T (e.g. an anonymous {@code new SimpleCallBack<Bean>() {...}}): T is read from the subclass's generic
 * superclass.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /** The T the subclass gives; Object when it gives none. */
    public Type getType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != SimpleCallBack.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
