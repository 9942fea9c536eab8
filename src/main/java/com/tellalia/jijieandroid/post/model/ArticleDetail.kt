/*
 * Serializable pairing of article info with its publisher; both are nullable.
 */
package com.tellalia.jijieandroid.post.model

import java.io.Serializable

data class ArticleDetail(
    val info: ArticleInfo?,
    val publisher: ArticlePublisherInfo?
) : Serializable
