/*
 * Serializable chat message model shared by the sender, receiver and system subclasses, with a
 * derived msgRole that classifies each message for display.
 */
package com.tellalia.jijieandroid.message.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellalia.jijieandroid.account.model.UserSession

import java.io.Serializable

open class ChatMsgM: Serializable {
    var convId = 0L
    var msgId = 0L
    var seq = 0L
    var qos = 0
    var from = 0L
    var to = 0L
    var type: String? = null
    var content: Map<String, Any>? = null
    var meta: Map<String, Any>? = null
    var timeStamp: String? = null
    var isAgent = false
    var nickname: String? = null
    var avatar: String? = null

    /**
     * Types system, convId, read and typing map to System. Otherwise the message is Sender only
     * when from is nonzero and equals the logged-in user's id, else Receiver. This property is
     * left out of fastjson serialization.
     */
    @get:JSONField(serialize = false)
    val msgRole: MsgRole
        get() = if (type == "system" || type == "convId" || type == "read" || type == "typing"){
            MsgRole.System
        } else{
            if (from != 0L && from == UserSession.userInfo?.userId){
                MsgRole.Sender
            }else{
                MsgRole.Receiver
            }
        }
}
