package com.obvadex.main.bean;

/**
 * The user's most recent lottery draw, as the recent-lottery call returns it.
 */
public class RecentLotteryInfoBean {
    /** Whether the user joined the draw. */
    private boolean joined;
    /** The server time, in epoch seconds. */
    private long now;
    /** The name of the goods drawn for, shown by the draw dialog. */
    private String goodsName;

    public boolean getJoined() {
        return joined;
    }

    public long getNow() {
        return now;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
