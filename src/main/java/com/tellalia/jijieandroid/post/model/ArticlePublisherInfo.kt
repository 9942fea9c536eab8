/*
 * Serializable publisher profile with a required user id and nullable nickname, avatar, gender and
 * signature.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

data class ArticlePublisherInfo(
    val userId: Long,
    val nickname: String?,
    val avatarUrl: String?,
    val gender: String?,
    val signature: String?
) : Serializable
