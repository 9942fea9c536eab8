/*
 * Response bean adding a single article id to BaseResponseBean's fields.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class ArticleActionRes(
    val articleId: Long
) : BaseResponseBean()
