/*
 * Response carrying a comment's liked flag, extending the shared BaseResponseBean.
 */
package com.tellalia.jijieandroid.home.model

import com.tellalia.core.base.BaseResponseBean

data class LikeCommentRes(
    val liked: Boolean,
) : BaseResponseBean()
