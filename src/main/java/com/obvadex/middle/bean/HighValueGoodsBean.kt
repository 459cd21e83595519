package com.obvadex.middle.bean

/**
 * One high-value goods item of the recommend list (/lottery/v1/recommend-goods-list).
 */
class HighValueGoodsBean(
    var goodsId: String = "",
    var title: String = "",
    var price: Double = 0.0
)
