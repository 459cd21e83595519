package com.obvavo.sdk.entity;

/**
 * One analytics action, the element of StatisticsConfig's pending and reported lists.
 */
public class ActionBean {
}
