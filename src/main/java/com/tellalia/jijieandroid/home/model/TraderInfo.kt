package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * 交易者信息模型
 */
data class TraderInfo(
    val userId: Long,
    val nickname: String?,
    val avatarUrl: String?,
    val creditDesc: String? = null,
    val creditColor: String? = null,
    val rating: Int = 0,
    val respHours: Int = 0,
    val roleName: String? = null,
    val roleId: Int = 0
) : Serializable
