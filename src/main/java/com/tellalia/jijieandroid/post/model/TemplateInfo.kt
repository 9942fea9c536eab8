/*
 * Serializable template entry pairing an image URL and description with an integer type.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

data class TemplateInfo(
    val imgUrl:String?,
    val desc:String?,
    val type:Int
):Serializable
