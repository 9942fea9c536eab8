/*
 * Holds one popup menu entry: text, image path, numeric id and a selection flag that starts false.
 */
package com.tellalia.core.model

data class PopupMenuItem(
    var title: String,// 文字
    var img: String, // 图片路径
    var no: Long,// id
    var isSelected: Boolean = false
)
