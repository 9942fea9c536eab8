/*
 * Response bean carrying a nullable list of ArticleDetail entries.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class ArticleListRes(
    val articles: List<ArticleDetail>?
) : BaseResponseBean()
