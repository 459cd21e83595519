/*
 * Stand-in for the KS ad-network SDK (com.kwad.sdk.api), which no registry serves: only the members
 * the app's KS adapters call. Its ads are one placeholder view (adstub.AdPlaceholder) and its
 * callbacks come later on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

/** A feed (template) ad: shown once its view is on screen; its close mark is the dislike. */
public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = AdPlaceholder.create(context, KsAdSDK.COLOUR, () -> listener.onAdShow(),
                    () -> listener.onAdClicked(), () -> listener.onDislikeClicked());
        }
        return view;
    }
}
