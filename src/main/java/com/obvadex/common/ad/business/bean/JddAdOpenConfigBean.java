/*
 * Carries the two ad switch flags between components as a Parcelable. An instance made with the
 * no-argument constructor starts with both flags false.
 */
package com.obvadex.common.ad.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad switch config (rule ddyb-adOpenConfig): ads on, and whether the layered id config is used.
 */
public class JddAdOpenConfigBean implements Parcelable {
    public boolean openAd;
    public boolean layering;

    public JddAdOpenConfigBean() {
    }

    protected JddAdOpenConfigBean(Parcel in) {
        // Each flag travels as one byte, 1 for true and 0 otherwise. The reads must follow
        // writeToParcel's order, openAd first and layering second.
        openAd = in.readByte() != 0;
        layering = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (openAd ? 1 : 0));
        dest.writeByte((byte) (layering ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JddAdOpenConfigBean> CREATOR = new Creator<JddAdOpenConfigBean>() {
        @Override
        public JddAdOpenConfigBean createFromParcel(Parcel in) {
            return new JddAdOpenConfigBean(in);
        }

        @Override
        public JddAdOpenConfigBean[] newArray(int size) {
            return new JddAdOpenConfigBean[size];
        }
    };

    @Override
    public String toString() {
        return "JddAdOpenConfigBean{openAd=" + openAd + ", layering=" + layering + "}";
    }
}
