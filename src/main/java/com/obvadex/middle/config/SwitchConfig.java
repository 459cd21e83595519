package com.obvadex.middle.config;

/**
 * The server switches the middle module reads, by name.
 */
public class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the lottery page starts a draw as it opens. */
    public boolean isStartLottery() {
        return false;
    }
}
