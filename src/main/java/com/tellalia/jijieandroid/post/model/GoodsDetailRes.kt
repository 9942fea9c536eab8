/*
 * Response bean extending BaseResponseBean, carrying a nullable GoodsDetail list and a nullable
 * TemplateInfo.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class GoodsDetailRes(val infoList: List<GoodsDetail>?, val template: TemplateInfo?) :
    BaseResponseBean()
