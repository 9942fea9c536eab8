/*
 * Attribute kinds that can be added, each with a code and a label.
 */
package com.tellalia.jijieandroid.post.view

/**
 * 添加属性类型
 */
enum class MultiAttrType(val no: Long, val displayName: String) {
    BASE(6003L, "基础属性"), WORD(6004L, "词缀属性"), EQUIP(6005L, "装备需求")
}
