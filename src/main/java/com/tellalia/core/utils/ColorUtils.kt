/*
 * Resolves colours without needing a caller's Context. Resource ids go through the application
 * context, and strings go through the toColor extension with a caller-chosen fallback.
 */
package com.tellalia.core.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

object ColorUtils {

    fun getColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(Utils.getApp(), colorId)

    /**
     * Parses "#RRGGBB" or "#AARRGGBB"; anything unparsable gives defaultColor.
     */
    fun getColor(colorStr: String, defaultColor: Int): Int = colorStr.toColor() ?: defaultColor
}
