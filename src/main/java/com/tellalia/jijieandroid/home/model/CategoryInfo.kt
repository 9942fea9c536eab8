/*
 * Serializable category entry; only the number is non-null, while the names, image, description
 * and supported publish numbers may be null.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

data class CategoryInfo(
    val displayName: String?,
    val name: String?,
    val no: Int,
    val imgUrl: String?,
    val desc: String?,
    val sCategory: String?,
    val supportPublishNo: List<Int>?
) :  Serializable
