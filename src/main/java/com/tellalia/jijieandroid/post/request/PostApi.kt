/*
 * Retrofit suspend endpoints that fetch article or goods details; each POSTs a fastjson JSONObject
 * body and yields the matching typed response.
 */
package com.tellalia.jijieandroid.post.request

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.post.model.ArticleDetailRes
import com.tellalia.jijieandroid.post.model.GoodsDetailRes

import retrofit2.http.Body
import retrofit2.http.POST

interface PostApi {
    @POST("article/detail")
    suspend fun getArticleDetail(@Body param: JSONObject): ArticleDetailRes

    @POST("goods/detail")
    suspend fun getGoodsDetail(@Body param: JSONObject): GoodsDetailRes

}
