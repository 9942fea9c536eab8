/*
 * Response bean wrapping one nullable ArticleDetail on top of BaseResponseBean.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.core.base.BaseResponseBean

data class ArticleDetailRes(
    val articleDetail: ArticleDetail?
) : BaseResponseBean()
