/*
 * Retrofit endpoints for creating orders, querying Alipay and WeChat payment status, and Alipay
 * identity verification; each call is a suspend function that takes a fastjson JSONObject body or
 * no body.
 */
package com.tellalia.jijieandroid.payment

import com.alibaba.fastjson.JSONObject
import com.tellalia.jijieandroid.account.model.AlipayAuthRes
import com.tellalia.jijieandroid.account.model.AlipayVerifyRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PurchaseApi {
    @POST("order/create")
    suspend fun createOrder(@Body param: JSONObject): OrderCreateRes

    @POST("pay/alipay/query")
    suspend fun alipayOrderQuery(@Body param: JSONObject): OrderQueryRes

    @POST("pay/wechat/query")
    suspend fun wechatOrderQuery(@Body param: JSONObject): OrderQueryRes

    /**
     * The only GET call, sent with no body.
     */
    @GET("idVerify/alipay/authInfo")
    suspend fun verifyAlipayAuth(): AlipayAuthRes

    @POST("idVerify/alipay/verify")
    suspend fun verifyAlipay(@Body param: JSONObject): AlipayVerifyRes
}
