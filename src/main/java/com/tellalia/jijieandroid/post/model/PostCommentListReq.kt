/*
 * Serializable paging request for a post's comments, with every field defaulting to zero.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

class PostCommentListReq:Serializable{
    var postId:Long = 0
    var page = 0
    var pageSize:Int = 0
}
