package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * 位置请求模型
 */
data class HomeReqLocation(
    val address: String?,
    val city: String?,
    val country: String?,
    val lat: Double,
    val lng: Double,
) : Serializable
