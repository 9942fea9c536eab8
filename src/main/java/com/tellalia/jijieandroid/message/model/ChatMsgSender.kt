/*
 * Empty ChatMsgM subclass; it inherits all fields and msgRole unchanged.
 */
package com.tellalia.jijieandroid.message.model

class ChatMsgSender: ChatMsgM() {

}
