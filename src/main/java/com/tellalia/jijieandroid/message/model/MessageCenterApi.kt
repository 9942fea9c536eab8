/*
 * Retrofit interface with one suspend GET for offline message center data.
 */
package com.tellalia.jijieandroid.message.model

import retrofit2.http.GET

interface MessageCenterApi {
    @GET("message/center/offline")
    suspend fun gainOfflineSysMessage(): MessageCenterRes
}
