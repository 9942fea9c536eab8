/*
 * Keeps one process-wide, ordered list of conversations that callers can only read. Merging moves
 * each incoming conversation to the front, but a type-3 system conversation stays first.
 */
package com.tellalia.jijieandroid.message

import com.tellalia.jijieandroid.message.model.ConvInfo

const val SYS_CONV_ID = -999L

object ConversationsManager {
    private val mutableConversations = mutableListOf<ConvInfo>()
    val conversations: List<ConvInfo> get() = mutableConversations

    /**
     * Items are inserted one at a time at the head, so the last item in convList ends up on top.
     */
    fun merger2Conversations(convList: List<ConvInfo>, isOffline: Boolean = false) {
        convList.forEach { conv ->
            val index = mutableConversations.indexOfFirst { it.convId == conv.convId }
            // Any entry with the same convId is removed first, so each id appears once and its
            // position is renewed.
            if (index >= 0) {
                mutableConversations.removeAt(index)
            }
            // The system conversation (type 3) stays pinned at the top
            if (mutableConversations.isNotEmpty() && conv.type != 3) {
                // Example: with [sys, A], merging B gives [sys, B, A]; a type-3 conversation, or
                // any conversation merged into an empty list, goes to index 0.
                if (mutableConversations.first().type == 3) {
                    mutableConversations.add(1, conv)
                } else {
                    mutableConversations.add(0, conv)
                }
            } else {
                mutableConversations.add(0, conv)
            }
        }
    }

    fun clearAll() {
        mutableConversations.clear()
    }
}
