/*
 * Holds one mediation position id per ad kind and carries them between components as a Parcelable.
 * Gson fills the fields from the JSON keys named in the SerializedName annotations. getAdId looks
 * an id up by those same JSON keys, so the switch labels and the annotations must stay identical.
 * The parcel constructor reads the four strings in the order writeToParcel writes them.
 */
package com.obvadex.common.ad.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The ad id config (rule ddyb-adIdNewConfig or ddyb-adLayering): the mediation position id of each ad key.
 */
public class JddAdIdConfigBean implements Parcelable {
    @SerializedName("new_splash_Id")
    public String splashId;
    @SerializedName("new_interstitial_Id")
    public String interstitialId;
    @SerializedName("new_reward_video_id")
    public String rewardVideoId;
    @SerializedName("new_invalid_reward_video_id")
    public String invalidRewardVideoId;

    public JddAdIdConfigBean() {
    }

    protected JddAdIdConfigBean(Parcel in) {
        // The read order must match writeToParcel exactly. Reordering or adding a field on only
        // one side shifts each later value into the wrong field.
        splashId = in.readString();
        interstitialId = in.readString();
        rewardVideoId = in.readString();
        invalidRewardVideoId = in.readString();
    }

    /** The id of an ad key ("new_splash_Id", ...), or null. */
    public String getAdId(String key) {
        // A null key throws NullPointerException, because this is a switch on a String. An unknown
        // key such as "splash" falls to default and gives null. So does a known key whose field
        // was missing from the JSON.
        switch (key) {
            case "new_splash_Id":
                return splashId;
            case "new_interstitial_Id":
                return interstitialId;
            case "new_reward_video_id":
                return rewardVideoId;
            case "new_invalid_reward_video_id":
                return invalidRewardVideoId;
            default:
                return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(splashId);
        dest.writeString(interstitialId);
        dest.writeString(rewardVideoId);
        dest.writeString(invalidRewardVideoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JddAdIdConfigBean> CREATOR = new Creator<JddAdIdConfigBean>() {
        @Override
        public JddAdIdConfigBean createFromParcel(Parcel in) {
            return new JddAdIdConfigBean(in);
        }

        @Override
        public JddAdIdConfigBean[] newArray(int size) {
            return new JddAdIdConfigBean[size];
        }
    };

    @Override
    public String toString() {
        return "JddAdIdConfigBean{splash=" + splashId + ", interstitial=" + interstitialId + ", rewardVideo="
                + rewardVideoId + ", invalidRewardVideo=" + invalidRewardVideoId + "}";
    }
}
