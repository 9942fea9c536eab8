/*
 * Pairs each single-attribute kind with a numeric code and a Chinese display label.
 */
package com.tellalia.jijieandroid.post.view

enum class SingleAttrType(val no: Long, val displayName: String) {
    KONG_COUNT(6001, "孔数"),
    QUALITY(6002, "品质"),
    VERIFY(6006, "是否已鉴定"),
    ROLE(6007, "职业"),
    HUA(6008, "升华"),
    SCENE(6009, "场景"),
    GRADE(6010, "等级")
}
