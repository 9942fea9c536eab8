/*
 * Response bean pairing a nullable comment list with a cached flag and commentCount.
 */
package com.tellalia.jijieandroid.home.model

import com.tellalia.core.base.BaseResponseBean

data class CommentListRes(
    val cached: Boolean,
    val comments: List<CommentInfo>?,
    val commentCount: Long
) : BaseResponseBean()
