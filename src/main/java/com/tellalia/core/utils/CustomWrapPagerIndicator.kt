/*
 * Draws the library's WrapPagerIndicator moved vertically by customYOffset pixels; setting the
 * offset calls invalidate so the shift shows on the next draw.
 */
package com.tellalia.core.utils

import android.content.Context
import android.graphics.Canvas
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class CustomWrapPagerIndicator @JvmOverloads constructor(
    context: Context
) : WrapPagerIndicator(context) {

    // 添加 Y 偏移属性（像素值，可负数实现上移）
    var customYOffset: Float = 0f
        set(value) {
            field = value
            invalidate()  // 触发重绘
        }

    override fun onDraw(canvas: Canvas) {
        // 应用垂直偏移
        val save = canvas.save()
        canvas.translate(0f, customYOffset)
        try {
            super.onDraw(canvas)
        } finally {
            // Restoring in finally undoes the translation even if super.onDraw throws, so later
            // drawing on this canvas is not shifted.
            canvas.restoreToCount(save)
        }
    }
}
