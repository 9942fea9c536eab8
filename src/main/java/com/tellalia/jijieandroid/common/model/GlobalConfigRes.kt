/*
 * Response model adding nullable lists of publish and browse categories to the base response
 * fields.
 */
package com.tellalia.jijieandroid.common.model

import com.tellalia.core.base.BaseResponseBean

open class GlobalConfigRes : BaseResponseBean() {
    /**
     * 发布分类
     */
    var pCategory : MutableList<PublishConfig>? = null
    /**
     * 信息浏览分类
     */
    var fCategory : MutableList<Category>? = null
}
