/*
 * Response to a goods edit, carrying the resulting goods number.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class GoodsUpdateActionRes(
    var goodsNo:String? = null
):BaseResponseBean()
