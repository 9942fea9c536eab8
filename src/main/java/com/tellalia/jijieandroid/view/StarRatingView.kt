/*
 * Draws a row of stars whose fill follows a fractional rating, read from XML attributes and later
 * changed through setRating. onMeasure sizes the row from star count, size and spacing, and onDraw
 * turns the rating into a fill ratio per star. Each star is a ten-point path drawn in the empty
 * colour, then clipped so that a left-aligned rectangle in the filled colour covers only the
 * ratio's share of it.
 */
package com.tellalia.jijieandroid.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.tellalia.jijieandroid.R

import kotlin.math.cos
import kotlin.math.sin

/**
 * 五星评分组件
 */
class StarRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 星星数量
    private var starCount = 5

    // 当前评分（支持小数）
    private var starRating = 0f

    // 填充时的颜色
    private var starFilledColor = Color.YELLOW

    // 未填充时的颜色
    private var starEmptyColor = Color.GRAY

    // 星星大小
    private var starSize = 60f

    // 星星之间的间距
    private var starSpacing = 20f

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 星星路径
    private val starPath = Path()

    // 获取自定义属性
    init {
        // Attributes absent from XML fall back to the same defaults as the fields, and recycle
        // runs in finally even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StarRatingView, 0, 0
        )
        try {
            starCount = typedArray.getInt(R.styleable.StarRatingView_starCount, 5)
            starRating = typedArray.getFloat(R.styleable.StarRatingView_starRating, 0f)
            starFilledColor =
                typedArray.getColor(R.styleable.StarRatingView_starFilledColor, Color.YELLOW)
            starEmptyColor =
                typedArray.getColor(R.styleable.StarRatingView_starEmptyColor, Color.GRAY)
            starSize = typedArray.getDimension(R.styleable.StarRatingView_starSize, 60f)
            starSpacing = typedArray.getDimension(R.styleable.StarRatingView_starSpacing, 20f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are not consulted; with the defaults the size is 5*60 + 4*20 = 380 by 60.
        val width = (starCount * starSize + (starCount - 1) * starSpacing).toInt()
        val height = starSize.toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            val x = i * (starSize + starSpacing)

            // 计算当前星星需要填充多少
            val fillRatio = when {
                // For rating 3.4, stars 0 to 2 get 1, star 3 gets about 0.4 and star 4 gets 0.
                starRating - i >= 1f -> 1f  // 完全填充
                starRating - i > 0f && starRating - i <= 1f -> starRating - i  // 部分填充
                else -> 0f  // 完全未填充
            }

            drawStar(canvas, x, starFilledColor, fillRatio) // 绘制填充星星部分
        }
    }

    // 绘制单个星星
    private fun drawStar(canvas: Canvas, xOffset: Float, color: Int, fillRatio: Float) {
        // 获取星星路径
        val path = createStarPath(xOffset + starSize / 2, starSize / 2, starSize / 2)

        // 绘制未填充部分
        paint.color = starEmptyColor
        canvas.drawPath(path, paint)

        // 如果有填充部分，绘制填充部分
        if (fillRatio > 0) {
            // clipPath holds the save count from save(), which restoreToCount uses to drop the
            // clip.
            val clipPath =
                canvas.save()  // 保存画布状态
            canvas.clipPath(path)  // 裁剪星星路径
            paint.color = color  // 设置填充颜色
            // With fillRatio 0.4 and size 60, the rectangle is 24 px wide, measured from the
            // star's left edge.
            canvas.drawRect(xOffset, 0f, xOffset + starSize * fillRatio, starSize, paint)  // 绘制填充区域
            canvas.restoreToCount(clipPath)  // 恢复画布状态
        }
    }

    // 创建星星路径
    private fun createStarPath(cx: Float, cy: Float, radius: Float): Path {
        val path = Path()
        // Ten vertices 36 degrees apart alternate between the outer radius and half of it.
        val angleStep = Math.PI * 2 / 10
        val halfRadius = radius * 0.5f

        for (i in 0 until 10) {
            val r = if (i % 2 == 0) radius else halfRadius
            // Subtracting a quarter turn puts vertex 0, an outer point, straight above the centre.
            val angle = i * angleStep - Math.PI / 2
            val x = (cx + r * cos(angle)).toFloat()
            val y = (cy + r * sin(angle)).toFloat()

            if (i == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }
        path.close()

        return path
    }

    // 公开方法：设置星星评分
    fun setRating(rating: Float) {
        // Clamped to 0..starCount; invalidate makes onDraw repaint with the new value.
        starRating = rating.coerceIn(0f, starCount.toFloat())
        invalidate()
    }

    // 公开方法：获取当前评分
    fun getRating(): Float = starRating
}
