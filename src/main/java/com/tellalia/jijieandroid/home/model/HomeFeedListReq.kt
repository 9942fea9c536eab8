/*
 * Immutable serializable request for a feed list, where only gCNo and location have no default
 * value.
 */
package com.tellalia.jijieandroid.home.model

import java.io.Serializable

data class HomeFeedListReq(
    val sceneType: String = "explore",
    val gCNo: Long,
    val fCNo: Long = 0,
    val location: HomeReqLocation?,
    val distance: Int = 0
) : Serializable
