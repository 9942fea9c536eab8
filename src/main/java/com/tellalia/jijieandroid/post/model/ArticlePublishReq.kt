/*
 * Mutable, serializable publish request; every numeric id starts at 0L and every other field
 * starts at null until set.
 */
package com.tellalia.jijieandroid.post.model

import com.tellalia.jijieandroid.home.model.HomeReqLocation

import java.io.Serializable

class ArticlePublishReq : Serializable {
    var articleId: Long = 0L
    var topicId: Long = 0L
    var gCNo: Long = 0L
    var gCName: String? = null
    var fCNo: Long = 0L
    var fName: String? = null
    var title: String? = null
    var content: String? = null
    /**
     * Location reuses the home module's request type.
     */
    var pLocation: HomeReqLocation? = null
    var imgUrls: List<String>? = null
}
