/*
 * Supplies MagicIndicator's CommonNavigator with one colour-transition title per string in data
 * and a filled black indicator. Title clicks report the index through clickListener, which must be
 * assigned before any title is clicked, or the lateinit access throws.
 */
package com.tellalia.core.utils

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class WrapNavigatorAdapter(
    var data: List<String>,
    var roundRadius: Float = 0f
) : CommonNavigatorAdapter() {
    lateinit var clickListener: (Int) -> Unit
    override fun getCount(): Int {
        return data.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = data[index]
            textSize = 13f
            normalColor = Color.BLACK
            selectedColor = Color.WHITE
            setOnClickListener {
                clickListener.invoke(index)
            }
        }
    }


    override fun getIndicator(context: Context): IPagerIndicator {
        return CustomWrapPagerIndicator(context).apply {
            fillColor = Color.BLACK
            verticalPadding = 3
            // A radius of zero or less leaves the indicator's own corner setting unchanged.
            if (this@WrapNavigatorAdapter.roundRadius > 0) {
                setRoundRadius(this@WrapNavigatorAdapter.roundRadius)
            }
            customYOffset = 1.5f
        }
    }
}
