/*
 * Lets a scrollable child nested inside a ViewPager2 keep drags along that pager's axis until the
 * child can no longer scroll that way. Before FrameLayout's own intercept logic runs,
 * handleIntercept finds the nearest ViewPager2 ancestor and the first ViewPager2 or RecyclerView
 * child, then uses requestDisallowInterceptTouchEvent to decide who owns the gesture. The down
 * position and isDragging carry state from DOWN to MOVE, so ownership is settled once per gesture
 * and reset at the next DOWN.
 */
package com.tellalia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 嵌套滚动容器
 */
class EnhancedNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Scaled per device by ViewConfiguration; movement along the pager axis must exceed it before
     * ownership is decided.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    private var isDragging = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getParentViewPager(): ViewPager2? {
        var parent = parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        return parent as? ViewPager2
    }

    private fun getChildScrollable(): View? {
        return (0 until childCount)
            .map { getChildAt(it) }
            .firstOrNull { child ->
                child is ViewPager2 || child is RecyclerView
            }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleIntercept(e: MotionEvent) {
        // With no pager ancestor or no scrollable child there is nothing to arbitrate, so events
        // pass through untouched.
        val parentViewPager = getParentViewPager() ?: return
        val childScrollable = getChildScrollable() ?: return

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Claims the gesture up front; the request travels up the parent chain, so the
                // pager cannot take the first moves.
                parent.requestDisallowInterceptTouchEvent(true)
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY

                // 判断滑动方向是否与父 ViewPager2 方向一致
                val isScrollAxis = if (parentViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    abs(dx) > abs(dy)
                } else {
                    abs(dy) > abs(dx)
                }

                val delta = if (parentViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) dx else dy
                // With a horizontal pager and slop 8, dx = 40, dy = 10 passes every check; moves
                // mostly across the axis leave the DOWN request in place.
                if (!isDragging && isScrollAxis && abs(delta) > touchSlop) {
                    when (childScrollable) {
                        is ViewPager2, is RecyclerView -> {
                            // The sign is flipped: dragging right (dx = 40) asks
                            // canScrollHorizontally(-40), whether the child can still scroll
                            // toward its start; if not, the pager may intercept and turn the page.
                            val canScroll = if (parentViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                                childScrollable.canScrollHorizontally(-delta.toInt())
                            } else {
                                childScrollable.canScrollVertically(-delta.toInt())
                            }
                            parent.requestDisallowInterceptTouchEvent(canScroll)
                        }
                        else -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    isDragging = true
                }
            }
        }
    }
}
