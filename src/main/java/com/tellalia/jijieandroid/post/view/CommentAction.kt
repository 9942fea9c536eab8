/*
 * Enumerates comment actions, tagging each with an integer code from 0 to 6.
 */
package com.tellalia.jijieandroid.post.view

enum class CommentAction(type:Int) {
    CANCEL(0),
    COPY(1),
    DELETE(2),
    REPORT(3),
    LIKE(4),
    REPLY(5),
    CREATE(6)
}
