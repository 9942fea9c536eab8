/*
 * Makes a BottomBar follow a ViewPager2 by copying every newly selected page position into the
 * bar's currentItem; nothing flows back from bar to pager.
 */
package com.tellalia.jijieandroid.utils

import androidx.viewpager2.widget.ViewPager2

import com.tellalia.jijieandroid.view.BottomBar

class ViewPager2Helper {

    fun bind(viewPage: ViewPager2, magicIndicator: BottomBar) {
        viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.currentItem = position
            }
        })
    }
}
