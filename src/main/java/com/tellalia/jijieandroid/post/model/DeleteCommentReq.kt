/*
 * Mutable serializable holder of an optional reason and a commentId that defaults to zero.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

class DeleteCommentReq : Serializable{
    var reason: String? = null
    var commentId: Long = 0
}
