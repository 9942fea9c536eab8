/*
 * Immutable serializable set of five Long numbers plus a nullable goodsNo string, compared by
 * value.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

data class GoodsDetailReq(
    val fCNo: Long,
    val gCNo: Long,
    val goodsNo: String?,
    val pZoneNo: Long,
    val sCNo: Long,
    val zoneNo: Long
) :
    Serializable
