/*
 * Serializable request holding a conversation id, last seq and target, each defaulting to 0.
 */
package com.tellalia.jijieandroid.message.model

import java.io.Serializable

class ChatOffLineMsgReq(var convId: Long = 0, var lastSeq: Long = 0, var to: Long = 0): Serializable {
}
