/*
 * Spaces home-grid cells by their span size from the shared lookup: span-2 cells get side insets,
 * span-4 cells stay edge to edge, and other span sizes are left untouched.
 */
package com.tellalia.jijieandroid.home.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.jijieandroid.home.model.BannerData
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.MultiTypeAdapter

class HomePageItemDecoration(
    private val space: Int,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        if (spanSizeLookup.getSpanSize(position) == 2) {
            outRect.left = space
            outRect.right = space
            // With space 8, a span-2 cell gets 8px left and right and 24px below.
            outRect.bottom = space * 3
        } else if (spanSizeLookup.getSpanSize(position) == 4) {
            // Banner detection needs a MultiTypeAdapter; with any other adapter item is null and
            // the double gap applies.
            val item = (parent.adapter as? MultiTypeAdapter)?.items?.get(position)
            if (item is BannerData){
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = SizeUtils.dp2px(10f)
            }else {
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = space * 2
            }

        }

    }
}
