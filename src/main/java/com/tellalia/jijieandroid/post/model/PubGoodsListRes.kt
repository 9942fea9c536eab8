/*
 * Response wrapping a nullable list of GoodsInfo entries.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class PubGoodsListRes(
    val list:List<GoodsInfo>?
):BaseResponseBean()
