/*
 * Retrofit service that posts one multipart image part to upload/img; it is a suspend function, so
 * callers must invoke it from a coroutine.
 */
package com.tellalia.core.model

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 上传图片接口
 */
interface UploadImgApi {

    @Multipart
    @POST("upload/img")
    suspend fun imgUpLoad(@Part image: MultipartBody.Part): ImgUpLoadRes
}
