/*
 * Serializable profile of a followed user; only userId is non-null, and every text field may be
 * null.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

data class FollowUser(
    val avatarUrl: String?,
    val gender: String?,
    val nickname: String?,
    val signature: String?,
    val userId: Long
) : Serializable
