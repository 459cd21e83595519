package com.obvadex.common.ad.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The business ad config (rule ddyb-adConfig): ads on exit without a lottery and on hot start.
 */
public class JddAdConfigBean implements Parcelable {
    /** Exits without a lottery before an ad is shown. */
    public int notLotteryExitAppTimes;
    /** 1 interstitial, otherwise reward video. */
    public int notLotteryExitAppAdType;
    public boolean notLotteryExitAppDialogAdMutex;
    public boolean notLotteryExitAppDialogAdEnable;
    /** 1 interstitial, otherwise reward video. */
    public int notLotteryExitAppDialogAdType;
    public boolean hotStartAdEnable;
    public boolean hotStartDoubleSplashOpen;
    /** Days since registration before the second splash is shown. */
    public int hotStartDoubleSplash;
    /** 1 half screen, otherwise full screen. */
    public int hotStartSplashStyle;

    public JddAdConfigBean() {
    }

    protected JddAdConfigBean(Parcel in) {
        notLotteryExitAppTimes = in.readInt();
        notLotteryExitAppAdType = in.readInt();
        notLotteryExitAppDialogAdMutex = in.readByte() != 0;
        notLotteryExitAppDialogAdEnable = in.readByte() != 0;
        notLotteryExitAppDialogAdType = in.readInt();
        hotStartAdEnable = in.readByte() != 0;
        hotStartDoubleSplashOpen = in.readByte() != 0;
        hotStartDoubleSplash = in.readInt();
        hotStartSplashStyle = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(notLotteryExitAppTimes);
        dest.writeInt(notLotteryExitAppAdType);
        dest.writeByte((byte) (notLotteryExitAppDialogAdMutex ? 1 : 0));
        dest.writeByte((byte) (notLotteryExitAppDialogAdEnable ? 1 : 0));
        dest.writeInt(notLotteryExitAppDialogAdType);
        dest.writeByte((byte) (hotStartAdEnable ? 1 : 0));
        dest.writeByte((byte) (hotStartDoubleSplashOpen ? 1 : 0));
        dest.writeInt(hotStartDoubleSplash);
        dest.writeInt(hotStartSplashStyle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JddAdConfigBean> CREATOR = new Creator<JddAdConfigBean>() {
        @Override
        public JddAdConfigBean createFromParcel(Parcel in) {
            return new JddAdConfigBean(in);
        }

        @Override
        public JddAdConfigBean[] newArray(int size) {
            return new JddAdConfigBean[size];
        }
    };
}
