/*
 * Serializable conversation summary. ConvItemBinder renders it and copies convId, userId, avatar,
 * nickname and latestSeq into the chat receiver.
 */
package com.tellalia.jijieandroid.message.model

import java.io.Serializable

open class ConvInfo: Serializable {
    var avatar: String? = null
    var userId: Long = 0
    var type: Int = 0
    var nickname: String? = null
    var latestMsg: Map<String, Any>? = null
    var latestMsgTime: String? = null
    var unreadCount: Long = 0
    var convId: Long = 0
    var latestSeq: Long = 0
    var latestMsgId: Long = 0
}
