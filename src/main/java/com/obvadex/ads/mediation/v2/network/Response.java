package com.obvadex.ads.mediation.v2.network;

import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;

public class Response {

    /**
     * A request's outcome: the decoded body, or the error after the last retry.
     */
    public interface Listener<T> {

        void onSuccess(T response);

        void onError(InfinitiesError error);
    }
}
