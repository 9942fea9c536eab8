/*
 * Response wrapper for the profile page; the nullable mine field holds the page data.
 */
package com.tellalia.jijieandroid.mine.model

import com.tellalia.core.base.BaseResponseBean
import com.google.gson.annotations.SerializedName

data class MinePageInfo (

    @SerializedName("mine")
    val mine: MineRes?
): BaseResponseBean()
