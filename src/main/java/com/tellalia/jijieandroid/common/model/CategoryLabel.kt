/*
 * Serializable post label with a selection flag reachable as selected or isSelected.
 */
package com.tellalia.jijieandroid.common.model

import java.io.Serializable

/**
 * 帖子标签
 */
class CategoryLabel : Serializable {
    /**
     * 标签编号
     */
    var no: Long = 0

    var name: String? = null

    /**
     * 展示名称
     */
    var displayName: String? = null

    /**
     * 选中状态，callers read it both as selected and as isSelected
     */
    var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        /**
         * The setter is named setIsSelected so it does not collide with setSelected.
         */
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
