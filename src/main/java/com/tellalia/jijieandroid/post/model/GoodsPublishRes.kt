/*
 * Response bean extending BaseResponseBean whose single goodsNo field defaults to null.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class GoodsPublishRes(val goodsNo: String? = null): BaseResponseBean() {
}
