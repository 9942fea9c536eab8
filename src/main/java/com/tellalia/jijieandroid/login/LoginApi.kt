/*
 * Retrofit endpoints for login and sending SMS codes; each posts a fastjson JSONObject body and
 * returns a BaseResponseBean.
 */
package com.tellalia.jijieandroid.login

import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("login")
    suspend fun login(@Body param: JSONObject): BaseResponseBean

    @POST("sendSMSCode")
    suspend fun gainPhoneCode(@Body param: JSONObject): BaseResponseBean
}
