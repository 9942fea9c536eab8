/*
 * Turns colour strings into colour ints. Both exceptions Color.parseColor can throw become null
 * instead of reaching the caller.
 */
@file:JvmName("ColorUtilsKt")

package com.tellalia.core.utils

import android.graphics.Color

/**
 * The colour int of "#RRGGBB" or "#AARRGGBB", or null when the string is null or unparsable.
 */
fun String?.toColor(): Int? = try {
    this?.let { Color.parseColor(it) }
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}
