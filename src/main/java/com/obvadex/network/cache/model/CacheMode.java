package com.obvadex.network.cache.model;

/**
 * How a request may use a stored reply. The app asks only for NO_CACHE: every request goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
