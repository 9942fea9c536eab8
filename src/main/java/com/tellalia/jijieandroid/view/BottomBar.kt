/*
 * Lays out tabs in a horizontal row of equal widths and tracks which one is selected. Each tab
 * stores its index when added. Its click handler compares that index with currentPosition to
 * report a reselect, or asks the listener and then moves the selection.
 */
package com.tellalia.jijieandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 底部导航栏：横向等分排列的 BottomBarTab。
 * 点击一项时先问 OnTabSelectedListener.onTabSelected，返回 false 时该项不选中；
 * 设置 currentItem 只改变选中状态，不回调监听。
 */
class BottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = mutableListOf<BottomBarTab>()

    private var onTabSelectedListener: OnTabSelectedListener? = null

    private var currentPosition = 0

    init {
        orientation = HORIZONTAL
    }

    var currentItem: Int
        get() = currentPosition
        set(value) {
            // Values outside the range are ignored. Otherwise every tab's selected flag is
            // rewritten, so exactly one ends up selected.
            if (value < 0 || value >= tabs.size) return
            tabs.forEachIndexed { index, tab -> tab.isSelected = index == value }
            currentPosition = value
        }

    fun addItem(tab: BottomBarTab): BottomBar {
        // The index is the list size before adding, so tabs are numbered 0, 1, 2 in the order they
        // are added.
        tab.tabPosition = tabs.size
        tab.setOnClickListener {
            val position = tab.tabPosition
            if (position == currentPosition) {
                onTabSelectedListener?.onTabReselected(position)
                return@setOnClickListener
            }
            val prePosition = currentPosition
            // With no listener, the comparison is null == false, which is false, so the change
            // goes ahead.
            if (onTabSelectedListener?.onTabSelected(position, prePosition) == false) {
                return@setOnClickListener
            }
            onTabSelectedListener?.onTabUnselected(prePosition)
            currentItem = position
        }
        if (tab.isSelected) {
            // A tab built as selected becomes current, but tabs already added keep whatever
            // selected flag they have.
            currentPosition = tab.tabPosition
        }
        tabs.add(tab)
        // Width 0 with weight 1 for every tab splits the bar evenly.
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return this
    }

    fun removeAllItems() {
        removeAllViews()
        tabs.clear()
        // Resets to 0 so the next tab added is numbered 0 again.
        currentPosition = 0
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        onTabSelectedListener = listener
    }

    interface OnTabSelectedListener {
        /**
         * @return false 时该项不选中
         */
        fun onTabSelected(position: Int, prePosition: Int): Boolean

        fun onTabUnselected(position: Int)

        fun onTabReselected(position: Int)
    }
}
