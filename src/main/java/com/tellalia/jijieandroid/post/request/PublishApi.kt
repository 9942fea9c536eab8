/*
 * Retrofit suspend endpoints for publishing and editing articles and goods, and for image
 * recognition; every call POSTs a fastjson JSONObject body and must run inside a coroutine.
 */
package com.tellalia.jijieandroid.post.request

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.post.model.ArticleActionRes
import com.tellalia.jijieandroid.post.model.ArticlePublishRes
import com.tellalia.jijieandroid.post.model.GoodsPublishRes
import com.tellalia.jijieandroid.post.model.GoodsUpdateActionRes
import com.tellalia.jijieandroid.post.model.ImgRecRes

import retrofit2.http.Body
import retrofit2.http.POST

interface PublishApi {
    @POST("article/publish")
    suspend fun articlePublish(@Body param:JSONObject): ArticlePublishRes

    @POST("article/update")
    suspend fun editMyPost(@Body param:JSONObject): ArticleActionRes

    @POST("goods/publish")
    suspend fun goodsPublish(@Body param:JSONObject): GoodsPublishRes

    /**
     * Editing goods answers with GoodsUpdateActionRes, which carries a nullable goodsNo.
     */
    @POST("goods/my/update")
    suspend fun editMyGoods(@Body param:JSONObject): GoodsUpdateActionRes

    @POST("img/recognize")
    suspend fun imgRec(@Body param:JSONObject): ImgRecRes
}
