/*
 * Retrofit call that POSTs a JSON body to market/list and suspends until the reply is decoded as
 * HomeFeedListRes.
 */
package com.tellalia.jijieandroid.market.model

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.home.model.HomeFeedListRes
import retrofit2.http.Body
import retrofit2.http.POST

interface MarketApi {
    @POST("market/list")
    suspend fun gainMarketList(@Body param: JSONObject): HomeFeedListRes
}
