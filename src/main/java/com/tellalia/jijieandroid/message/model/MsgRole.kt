/*
 * Display roles returned by ChatMsgM.msgRole, each with an integer code from 1 to 3.
 */
package com.tellalia.jijieandroid.message.model

enum class MsgRole(val type: Int) {
    Sender(1),
    Receiver(2),
    System(3)
}
