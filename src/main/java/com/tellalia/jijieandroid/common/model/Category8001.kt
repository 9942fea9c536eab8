/*
 * Serializable 8001 category with its image, sort key, publish template and filter attributes,
 * plus a selection flag with two accessors.
 */
package com.tellalia.jijieandroid.common.model

import java.io.Serializable

/**
 * 8001 商品分类
 */
class Category8001 : Serializable {
    /**
     * 分类编号
     */
    var no: Long = 0

    /**
     * 展示名称
     */
    var displayName: String? = null

    var imgUrl: String? = null

    var sort: Int = 0

    /**
     * 发布采用的模版编号，如 "8001101-1"
     */
    var pTemplateNo: String? = null

    /**
     * 市场筛选项
     */
    var filters: List<Attributes8001>? = null

    /**
     * 选中状态，callers read it both as selected and as isSelected
     */
    var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
