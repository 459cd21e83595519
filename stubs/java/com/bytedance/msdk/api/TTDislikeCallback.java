/*
 * Part of the stand-in for the GroMore mediation SDK (com.bytedance.msdk): the dislike dialog's
 * callbacks.
 */
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
