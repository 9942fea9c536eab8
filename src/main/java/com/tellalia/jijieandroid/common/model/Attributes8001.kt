/*
 * Serializable attribute node that can nest sub-attributes of its own type. Its selection state
 * lives in selected and is also exposed through isSelected.
 */
package com.tellalia.jijieandroid.common.model

import java.io.Serializable

/**
 * 8001 商品属性，sAttrs 为其子属性。
 * inputType 0 为可选项，1 和 2 为输入项，displayName 中的 "#" 由 min、max 替换。
 */
class Attributes8001 : Serializable {
    /**
     * 属性编号
     */
    var no: Long = 0

    var name: String? = null

    /**
     * 展示名称
     */
    var displayName: String? = null

    var sort: Int = 0

    var inputType: Int = 0

    var min: String? = null

    var max: String? = null

    /**
     * 子属性
     */
    var sAttrs: List<Attributes8001>? = null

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
