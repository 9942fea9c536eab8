/*
 * ChatMsgSys is a ChatMsgM subclass with no members of its own.
 */
package com.tellalia.jijieandroid.message.model

class ChatMsgSys: ChatMsgM() {
}
