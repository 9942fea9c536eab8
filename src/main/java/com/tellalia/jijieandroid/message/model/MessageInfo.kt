/*
 * Serializable system message entry. MessageItemBinder shows its title, content, avatar and
 * createTime, and passes jumpUrl on click.
 */
package com.tellalia.jijieandroid.message.model

import java.io.Serializable

open class MessageInfo: Serializable {
    var title: String? = null
    var content: String? = null
    var avatar: String? = null
    var createTime: String? = null
    var type: String? = null
    var jumpUrl: String? = null
    var unReadMsg = false
    var convId = 0L
    var seq = 0L
}
