/*
 * Holds one feed entry's display text, prices, category codes, publisher and the flags for putting
 * it on or taking it off sale. All properties are mutable and have null, zero or false defaults,
 * so an instance can be created empty and filled in field by field.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if publisher and every element in attrs are
 * themselves serializable.
 */
data class FeedItemInfo(
    var feedItemType: String? = null,
    var feedItemID: String? = null,

    var goodsNo: String? = null,

    // 大类
    var gcNo: Long = 0,
    // 次类
    var fcNo: Long = 0,
    // 尺码
    var scNo: Long = 0,
    // 专区
    var pZoneNo: Long = 0,
    // 组织
    var zoneNo: Long = 0,
    // 大类名称
    var gcName: String? = null,

    var imgUrl: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var distance: String? = null,
    var attrLabel: String? = null,
    var price: String? = null,
    var oriPrice: String? = null,
    var priceDesc: String? = null,
    var favorCount: Long = 0,
    var publisher: TraderInfo? = null,
    var attrs: List<Any>? = null,

    /** 是否可以上架 */
    var canOnSale: Boolean = false,

    /** 是否可以下架 */
    var canOutSale: Boolean = false,

) : Serializable
