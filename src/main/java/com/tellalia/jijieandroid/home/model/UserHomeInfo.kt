/*
 * Serializable profile for a user's home page; all fields except userId may be null.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

data class UserHomeInfo(
    val nickname: String?,
    val avatarUrl: String?,
    val gender: String?,
    val userId: Long,
    val signature: String?,
    val sinceActive: String?,
    val ipCityName: String?,
) : Serializable
