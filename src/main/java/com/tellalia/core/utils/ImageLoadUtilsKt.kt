/*
 * Shortcuts for Java and Kotlin callers, loading without placeholder or error drawables.
 */
@file:JvmName("ImageLoadUtilsKt")

package com.tellalia.core.utils

import android.widget.ImageView

fun loadImg(url: String, iv: ImageView) {
    ImageLoadUtils.loadImg(url, iv)
}

/**
 * Renamed on the JVM because both functions would otherwise compile to the same static
 * loadImg(String, ImageView).
 */
@JvmName("loadImgInto")
fun String.loadImg(iv: ImageView) {
    ImageLoadUtils.loadImg(this, iv)
}
