/*
 * Mutable serializable holder for comment fields; every field starts null except postId, which
 * defaults to zero.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

class CreateCommentReq : Serializable {
    var imgUrls: List<String>? = null
    var content: String? = null
    var parentId: Long? = null
    var mentionUserId: Long? = null
    var postId: Long = 0
}
