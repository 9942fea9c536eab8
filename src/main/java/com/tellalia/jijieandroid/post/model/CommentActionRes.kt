/*
 * Response bean adding a single comment id to BaseResponseBean's fields.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class CommentActionRes(
    val commentId: Long
) : BaseResponseBean()
