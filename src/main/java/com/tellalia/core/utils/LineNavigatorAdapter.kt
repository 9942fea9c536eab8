/*
 * Gives MagicIndicator's common navigator one colour-fading title per string and a line indicator
 * as wide as its title. Titles move between gray and black as the pager moves. A click reports the
 * tab index through clickListener, which must be assigned before any title is clicked because it
 * is lateinit.
 */
package com.tellalia.core.utils

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LineNavigatorAdapter(
    val data: List<String>,
    val textSize: Float = 0f,
    private val isBold: Boolean = false
) : CommonNavigatorAdapter() {

    lateinit var clickListener: (Int) -> Unit

    override fun getCount(): Int = data.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = data[index]
            // A textSize of zero or less keeps the view's default size; the qualified reference
            // tells the adapter property apart from the view's own textSize.
            this@LineNavigatorAdapter.textSize.takeIf { it > 0 }?.let { size -> this.textSize = size }
            paint.isFakeBoldText = isBold
            normalColor = Color.GRAY
            selectedColor = Color.BLACK
            setOnClickListener {
                clickListener(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
        }
    }


}
