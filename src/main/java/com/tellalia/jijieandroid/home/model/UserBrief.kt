package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * 用户简要信息模型
 */
data class UserBrief(
    val id: Long,
    val avatarUrl: String?,
    val nickname: String?,
) : Serializable
