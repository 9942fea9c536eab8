/*
 * Response bean carrying a nullable list of ChatMsgM offline messages.
 */
package com.tellalia.jijieandroid.message.model

import com.tellalia.core.base.BaseResponseBean

open class OfflineChatMsgRes: BaseResponseBean() {
    var msgList: List<ChatMsgM>? = null
}
