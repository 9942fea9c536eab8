/*
 * Serializable holder with two Long fields, both defaulting to zero.
 */
package com.tellalia.jijieandroid.home.view

import java.io.Serializable

data class FeedListReq(
        var gCNo: Long = 0L,
        var userId: Long = 0L
) : Serializable
