package com.obvadex.middle.config;

import lib.app.common.util.SwitchManager;

/**
 * The server switches the middle module reads, by name, over the common config's switches.
 */
public class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the lottery page starts a draw as it opens (switch "start_lottery_key", closed unless the server opens it). */
    public boolean isStartLottery() {
        return SwitchManager.getInstance().isOpen("start_lottery_key");
    }
}
