/*
 * Serializable comment whose replies list nests more comments, forming a reply tree.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

/**
 * likeCount, liked, isAuthor and isSecondFloor are mutable; the last two default to false.
 */
data class CommentInfo(
    val id: Long,
    val content: String?,
    val imgUrls: List<String>?,
    val user: UserBrief?,
    val replyTo: UserBrief?,
    val locationCity: String?,
    var likeCount: Long,
    var liked: Boolean,
    val isDeleted: Boolean,
    val replies: List<CommentInfo>?,
    val createdAt: String?,
    var isAuthor: Boolean = false,
    /** 标记是否为楼层回复（二楼） */
    var isSecondFloor: Boolean = false
) : Serializable
