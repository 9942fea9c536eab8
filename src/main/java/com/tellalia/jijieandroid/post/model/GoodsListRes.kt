/*
 * Response bean holding a nullable list of GoodsDetail entries, extending BaseResponseBean.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class GoodsListRes(val goods: List<GoodsDetail>?): BaseResponseBean() {

}
