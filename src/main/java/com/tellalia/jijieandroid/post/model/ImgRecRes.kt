/*
 * Image recognition response whose content maps string keys to string values.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class ImgRecRes(
    val content:Map<String,String>? = null
):BaseResponseBean()
