package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

/**
 * Receives the reply of one request: onSuccess with the envelope's data parsed to T, or onError. Subclass it with a
 * concrete T (e.g. an anonymous {@code new SimpleCallBack<Bean>() {...}}): T is read from the subclass's generic
 * superclass.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
