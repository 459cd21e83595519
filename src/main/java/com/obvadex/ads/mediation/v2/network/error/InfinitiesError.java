/*
 * Failure of a request after its last attempt, with the transport message or "HTTP <code>".
 */
package com.obvadex.ads.mediation.v2.network.error;

public class InfinitiesError extends Exception {

    public InfinitiesError(String message) {
        super(message);
    }
}
