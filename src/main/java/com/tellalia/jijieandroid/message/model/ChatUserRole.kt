/*
 * Chat participant roles, each carrying an integer type code, 1 or 2.
 */
package com.tellalia.jijieandroid.message.model

enum class ChatUserRole(val type: Int) {
    User(1),
    Agent(2)
}
