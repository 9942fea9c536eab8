/*
 * Converts an Int dp value to whole pixels using system display density, truncating.
 */
@file:JvmName("BigDecimalUtilsKt")

package com.tellalia.core.utils

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
