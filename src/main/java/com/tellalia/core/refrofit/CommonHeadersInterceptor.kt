/*
 * Stamps every outgoing request with AppConfig's app and device values, and header() replaces any
 * value already set. The Authorization header is left out while the token is empty.
 */
package com.tellalia.core.refrofit

import com.tellalia.core.utils.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app and device fields of AppConfig to every request, and "Authorization: Bearer <token>"
 * while logged in.
 */
class CommonHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("version", AppConfig.version)
            .header("versionCode", AppConfig.versionCode)
            .header("systemVersion", AppConfig.systemVersion)
            .header("deviceType", AppConfig.deviceType)
        AppConfig.token.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
        return chain.proceed(builder.build())
    }
}
