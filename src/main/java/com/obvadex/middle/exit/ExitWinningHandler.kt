package com.obvadex.middle.exit

import com.obvadex.middle.cache.GoodsCache

/**
 * The exit-winning offer after the user acted on it: its "exit" goods are used up, so the offer is
 * not made again until the next recommend list brings one.
 */
object ExitWinningHandler {

    @JvmStatic
    fun onAction() {
        GoodsCache.remove("exit")
    }
}
