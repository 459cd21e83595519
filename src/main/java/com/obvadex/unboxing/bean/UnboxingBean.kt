package com.obvadex.unboxing.bean

/**
 * One winner's show-off post: who won which goods, what they wrote and their pictures (URLs).
 */
class UnboxingBean(
    var goodsId: String = "",
    var goodsName: String = "",
    var userName: String = "",
    var avatar: String = "",
    var content: String = "",
    var images: List<String> = emptyList()
)
