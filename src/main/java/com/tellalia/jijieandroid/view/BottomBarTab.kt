/*
 * One bottom navigation tab: an icon and title inflated into a FrameLayout and centred in it. The
 * icon is swapped on every change of the selected state. BottomBar sets tabPosition and handles
 * clicks on the whole tab.
 */
package com.tellalia.jijieandroid.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.tellalia.jijieandroid.databinding.ItemBottomTabLayoutBinding

/**
 * 底部导航的一项：图标（选中时换成 selectedIcon）和标题，w、h 为图标的 dp 尺寸。
 * selected 为 true 的一项在加入 BottomBar 时成为当前项。
 */
@SuppressLint("ViewConstructor")
class BottomBarTab(
    context: Context,
    @DrawableRes private val icon: Int,
    @DrawableRes private val selectedIcon: Int,
    title: String,
    w: Int,
    h: Int,
    selected: Boolean = false
) : FrameLayout(context) {

    /**
     * Inflated without attaching, so init can add it with centred WRAP_CONTENT params.
     */
    private val binding = ItemBottomTabLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * 在 BottomBar 中的位置
     */
    var tabPosition = 0

    init {
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val density = resources.displayMetrics.density
        binding.unselectedIv.layoutParams = binding.unselectedIv.layoutParams.apply {
            // Converts dp to px. At density 3.0, w = 24 gives 72 px; toInt drops any fraction.
            width = (w * density).toInt()
            height = (h * density).toInt()
        }
        binding.titleTv.text = title
        // An empty title takes no room, so the icon stays centred.
        binding.titleTv.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // This goes through the override below, so the right icon is set from the start.
        isSelected = selected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.unselectedIv.setImageResource(if (selected) selectedIcon else icon)
    }
}
