/*
 * Wraps Glide for URL and drawable-resource loads. Glide.with(iv) ties each request to the
 * lifecycle around the ImageView.
 */
package com.tellalia.core.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Glide loads into an ImageView. A placeholder or error of 0 means none.
 */
object ImageLoadUtils {

    fun loadImg(
        url: String,
        iv: ImageView,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0
    ) {
        Glide.with(iv).load(url).placeholder(placeholder).error(error).into(iv)
    }

    fun loadImg(@DrawableRes resId: Int, iv: ImageView) {
        Glide.with(iv).load(resId).into(iv)
    }
}
