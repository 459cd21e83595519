package com.obvadex.middle.bean.front;

/**
 * The reply to a red-packet claim; the double-reward dialog only needs to know that it succeeded.
 */
public class DoubleRedPacketBean {
}
