/*
 * Fixed set of delivery modes, each pairing its numeric code, 1 to 3, with a display label.
 */
package com.tellalia.jijieandroid.account

/**
 * An order's deliverType (OrderInfo.deliverType) and the text the order detail shows for it.
 * Published goods are sent with deliverType 1 (GoodsPublishReq).
 */
enum class DeliverType(val type: Int, val content: String) {
    NeedNotDelivery(1, "无需配送"),
    NoFeeDelivery(2, "免费配送"),
    FeeDelivery(3, "付费配送")
}
