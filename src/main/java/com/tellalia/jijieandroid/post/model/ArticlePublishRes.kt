/*
 * Response bean with an article id whose constructor default is 0.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class ArticlePublishRes(
    val articleId: Long = 0
) : BaseResponseBean()
