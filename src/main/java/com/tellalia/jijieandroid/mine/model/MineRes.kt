/*
 * Profile page data that Gson fills from the banner and userInfo keys; either one may be null when
 * absent, and the class implements Serializable.
 */
package com.tellalia.jijieandroid.mine.model

import com.tellalia.jijieandroid.account.model.UserInfo
import com.tellalia.jijieandroid.home.model.BannerItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MineRes (

    @SerializedName("banner")
    val banner: List<BannerItem>?,

    @SerializedName("userInfo")
    val userInfo: UserInfo?
): Serializable
