/*
 * Redirects requests meant for the config service: only those whose X-Config-Source header equals
 * APOLLO are changed, and all others pass through untouched.
 */
package com.tellalia.core.refrofit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request carrying X-Config-Source: APOLLO to the config server instead of the API host.
 * The address is the system property jijie.config.baseUrl, by default CONFIG_BASE_URL.
 */
class DomainSwitchInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("X-Config-Source") != "APOLLO") return chain.proceed(request)
        val target = System.getProperty("jijie.config.baseUrl", CONFIG_BASE_URL).toHttpUrl()
        // Only the scheme, host and port change, so the request's path and query stay and any path
        // in the configured URL is ignored. The marker header is still sent, and a malformed
        // property value makes toHttpUrl throw.
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val CONFIG_BASE_URL = "https://config.service.example/"
    }
}
