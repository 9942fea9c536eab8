/*
 * Empty ChatMsgM subclass that adds no fields or behavior.
 */
package com.tellalia.jijieandroid.message.model

class ChatMsgReceiver: ChatMsgM() {
}
