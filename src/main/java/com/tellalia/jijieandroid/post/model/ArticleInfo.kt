/*
 * Serializable article record with content, image urls, topic, two category id and name pairs,
 * counters, comments, location, publish status and creation time.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.jijieandroid.home.model.CommentInfo

import java.io.Serializable

/**
 * Ids and counters are non-null, as is the comments list; the strings, image urls and pubOwnerID
 * may be null.
 */
data class ArticleInfo(
    val id: Long,
    val imgUrls: List<String>?,
    val content: String?,
    val title: String?,
    val topicId: Long,
    val gCNo: Long,
    val gCName: String?,
    val fCNo: Long,
    val fName: String?,
    val favorCount: Long,
    val commentCount: Long,
    val comments: List<CommentInfo>,
    val locationCity: String?,
    val publishStatus: String?,
    val rejectedReason: String?,
    val createdAt: String?,
    val pubOwnerID: Long?
) : Serializable
