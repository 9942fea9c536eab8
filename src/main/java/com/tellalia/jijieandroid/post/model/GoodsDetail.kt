/*
 * Immutable serializable pairing of nullable GoodsInfo and TraderInfo, compared by value as a data
 * class.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.jijieandroid.home.model.TraderInfo
import java.io.Serializable

data class GoodsDetail(val detail: GoodsInfo?, val publisherInfo: TraderInfo?) :
    Serializable
