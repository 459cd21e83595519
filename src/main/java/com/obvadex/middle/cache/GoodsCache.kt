package com.obvadex.middle.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Goods kept in memory by purpose (e.g. "exit": the high-value goods offered when leaving the app).
 */
object GoodsCache {
    private val goods = ConcurrentHashMap<String, Any>()

    /** The goods stored under [key], or null when there is none of that type. */
    @JvmStatic
    fun <T> get(type: Class<T>, key: String): T? = goods[key]?.takeIf { type.isInstance(it) }?.let { type.cast(it) }

    @JvmStatic
    fun put(key: String, value: Any) {
        goods[key] = value
    }

    @JvmStatic
    fun remove(key: String) {
        goods.remove(key)
    }
}
