package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * hasDiff returns true when the sorted imgUrl lists are equal. Null URLs are dropped but
 * duplicates count, so [a, b] against [b, a] gives true and [a] against [a, a] gives false.
 */
data class BannerData (
    val banner: List<BannerItem>
) : Serializable {
    /**
     * 比较两个轮播图列表中的图片URL
     *
     * 比较逻辑：
     * 1. 将当前轮播图列表中的所有imgUrl提取出来
     * 2. 对提取的imgUrl列表进行排序
     * 3. 将传入的compareData列表中的所有imgUrl提取出来
     * 4. 对两个排序后的列表进行比较
     *
     * @param compareData 需要比较的轮播图数据列表
     * @return 如果两个列表中的图片URL集合相同则返回true，不同则返回false
     */
    fun hasDiff(compareData: List<BannerItem>): Boolean {
        // 提取当前轮播图中的所有imgUrl，忽略null值
        val list = banner.mapNotNull { it.imgUrl }.sorted()

        // 提取比较数据中的所有imgUrl，忽略null值
        val newList = compareData.mapNotNull { it.imgUrl }.sorted()

        // 直接比较两个排序后的列表是否相等
        return list == newList
    }
}
