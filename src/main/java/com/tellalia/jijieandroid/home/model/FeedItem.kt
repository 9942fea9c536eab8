/*
 * Serializable feed entry: a non-null FeedItemInfo plus a nullable type and an Int creation time.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

data class FeedItem(
    val itemType: String?,
    val itemInfo: FeedItemInfo,
    val itemCreateTime: Int
) : Serializable
