/*
 * Serializable holder for a chat peer's display and conversation data, defaulting to empty, zero
 * and ChatUserRole.User.
 */
package com.tellalia.jijieandroid.message.model

import java.io.Serializable

data class ReceiverChatMsg(
    var avatar: String? = null,
    var nickname: String? = null,
    var userId: Long = 0,
    var convId: Long = 0,
    var seq: Long = 0,
    var userType: ChatUserRole = ChatUserRole.User,
):Serializable
{

}
