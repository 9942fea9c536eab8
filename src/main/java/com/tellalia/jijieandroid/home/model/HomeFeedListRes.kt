/*
 * Feed list response that extends BaseResponseBean with nullable banner, feed item and category
 * lists.
 */
package com.tellalia.jijieandroid.home.model

import com.tellalia.core.base.BaseResponseBean

data class HomeFeedListRes(
    val banner: List<BannerItem>?,
    val feedList: List<FeedItem>?,
    val category: List<CategoryInfo>?
) : BaseResponseBean()
