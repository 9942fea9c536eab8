/*
 * Serializable request naming, by numeric id, the comment to like.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

class LikeCommentReq:Serializable{
    var commentId:Long = 0
}
