/*
 * Serializable category holding its 8001 sub-categories, its post labels and a selection flag read
 * through two property names.
 */
package com.tellalia.jijieandroid.common.model

import java.io.Serializable

/**
 * 信息浏览分类（游戏），sCategory 为其下的 8001 分类，sLabels 为帖子标签
 */
class Category : Serializable {
    /**
     * 分类编号
     */
    var no: Long = 0

    var name: String? = null

    /**
     * 展示名称
     */
    var displayName: String? = null

    var sCategory: List<Category8001>? = null

    var sLabels: List<CategoryLabel>? = null

    /**
     * 选中状态，callers read it both as selected and as isSelected
     */
    var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        /**
         * Renamed so this setter does not clash with selected's setSelected on the JVM.
         */
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
