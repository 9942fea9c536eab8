/*
 * Serializable publish category entry: a number that defaults to 0, plus optional name and
 * description.
 */
package com.tellalia.jijieandroid.common.model

import java.io.Serializable

class PublishConfig : Serializable {
    /**
    * 配置编号
    */
    var no: Long = 0

    /**
     * 配置名称
     */
    var name: String? = null

    /**
     * 配置描述
     */
    var desc: String? = null
}
