package com.obvadex.ads.mediation.v2.basesdk.bean;

import android.view.ViewGroup;

/**
 * One request to the in-house engine: the express size in dp (0 = fit the container), the
 * position id and, for a splash, the container to show in.
 */
public class ObvaDexAdRequest {

    private int expressViewWidth;
    private int expressViewHeight;
    private String positionId;
    private ViewGroup view;

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public ViewGroup getView() {
        return view;
    }

    public static class Builder {
        private final ObvaDexAdRequest request = new ObvaDexAdRequest();

        public Builder setExpressViewWidth(int width) {
            request.expressViewWidth = width;
            return this;
        }

        public Builder setExpressViewHeight(int height) {
            request.expressViewHeight = height;
            return this;
        }

        public Builder setPositionId(String positionId) {
            request.positionId = positionId;
            return this;
        }

        public Builder setView(ViewGroup view) {
            request.view = view;
            return this;
        }

        public ObvaDexAdRequest build() {
            return request;
        }
    }
}
