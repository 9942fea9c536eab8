/*
 * Retrofit endpoints for the profile area, all suspend calls: the profile page data, the current
 * user's details, and a config object requested with a source header.
 */
package com.tellalia.jijieandroid.mine.model

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.account.model.UserInfoData
import retrofit2.http.GET
import retrofit2.http.Headers

interface MineApi {

    @GET("mine")
    suspend fun getUserInfo(): MinePageInfo


    @GET("user/userInfo")
    suspend fun gainUserInfo(): UserInfoData

    @GET("config/configs/100002/default/application")
    @Headers("X-Config-Source: APOLLO")
    suspend fun apolloConfig(): JSONObject
}
