/*
 * Declares Retrofit suspend POST endpoints that each send a fastjson JSONObject as the request
 * body and parse the reply into a typed response. Two endpoints return home feed pages, and three
 * return one user's published goods, published articles and profile page.
 */
package com.tellalia.jijieandroid.home.request

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.home.model.HomeFeedListRes
import com.tellalia.jijieandroid.home.model.UserHomePageRes
import com.tellalia.jijieandroid.post.model.ArticleListRes
import com.tellalia.jijieandroid.post.model.GoodsListRes
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Callers must invoke these from a coroutine, since every method is a suspend function.
 */
interface MainApi {
    @POST("home/explore")
    suspend fun gainHomeExploreData(@Body param: JSONObject): HomeFeedListRes

    @POST("home/local")
    suspend fun gainHomeLocalData(@Body param: JSONObject): HomeFeedListRes

    @POST("goods/user/pubList")
    suspend fun gainPersonalHomeGoodsData(@Body param: JSONObject): GoodsListRes

    @POST("article/publish/user/list")
    suspend fun gainPersonalHomeArticleData(@Body param: JSONObject): ArticleListRes

    @POST("user/home/page")
    suspend fun gainPersonalHomeUserData(@Body param: JSONObject): UserHomePageRes
}
