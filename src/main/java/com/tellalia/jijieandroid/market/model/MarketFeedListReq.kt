/*
 * Serializable request with two numbers that default to 0 and an optional filter that can be
 * replaced.
 */
package com.tellalia.jijieandroid.market.model

import java.io.Serializable

data class MarketFeedListReq(
    val gCNo: Long = 0,
    val fCNo: Long = 0,
    var filters: MarketFilter? = null
) : Serializable
