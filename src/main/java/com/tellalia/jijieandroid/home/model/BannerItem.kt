/*
 * Immutable, serializable banner entry; every field, including the image and jump URLs, may be
 * null.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

data class BannerItem(
    val imgUrl: String?,
    val jumpUrl: String?,
    val title: String?,
    val content: String?,
    val createTime: String?,
    val type: String?
) : Serializable {
}
