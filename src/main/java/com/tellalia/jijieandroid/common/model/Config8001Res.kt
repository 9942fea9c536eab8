/*
 * Response payload with the attribute and category option lists, both null by default.
 */
package com.tellalia.jijieandroid.common.model

import com.tellalia.core.base.BaseResponseBean

/**
 * 8001 配置：attrs 为属性选项，kinds 为分类选项
 */
class Config8001Res : BaseResponseBean() {
    var attrs: List<Attributes8001>? = null

    var kinds: List<Category8001>? = null
}
