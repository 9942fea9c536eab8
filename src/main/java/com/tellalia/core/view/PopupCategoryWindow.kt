/*
 * Builds and shows a full-screen filter popup aligned to an anchor view, with a wrapping list of
 * menu chips, an optional distance slider, and reset and confirm buttons. Every outcome goes
 * through block as (item, distance, PopupClickType), and only confirm passes a distance. Selection
 * lives in the captured selectItem and in the items' own isSelected flags, which the binder
 * listeners and the reset and confirm handlers share.
 */
package com.tellalia.core.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.tellalia.core.R
import com.tellalia.core.databinding.PopWindowCategoriesFilterLayoutBinding
import com.tellalia.core.model.PopupMenuItem
import com.tellalia.core.model.PopupMenuItemsInfo
import com.tellalia.core.utils.UUThrottle
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.concurrent.TimeUnit

/**
 * Shared by all calls, and reassigned by each showFilterPopup call. Handlers dismiss whatever
 * window it holds when they run. Reading it before the first call throws
 * UninitializedPropertyAccessException.
 */
lateinit var popupWindow: PopupWindow

fun Activity.showFilterPopup(
    anchor: View,
    itemsInfo: PopupMenuItemsInfo,
    distance: Int = 25,
    isMultiSelect: Boolean = false,
    block: ((PopupMenuItem?, Int?, PopupClickType) -> Unit)? = null,
) {
    val context = anchor.context
    val popupView = PopWindowCategoriesFilterLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.pop_window_categories_filter_layout, null)
    )
    // The `no` of the first item flagged on entry, or null; reset restores the flags to this.
    val currentSelected = itemsInfo.menuItems.firstOrNull { it.isSelected }?.no
    // The last item tapped since opening or reset; confirm hands it to block.
    var selectItem: PopupMenuItem? = null
    // 创建 PopupWindow
    popupWindow = PopupWindow(
        popupView.root,
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        true
    ).apply {
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 透明背景
        isFocusable = true
        isOutsideTouchable = true
        isClippingEnabled = false
        animationStyle = R.style.DropDownAnimation
    }
    popupView.seekDistanceBar.progress = distance
    popupView.currentDistance.text = "${distance} km"

    popupView.seekDistanceBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            popupView.currentDistance.text = "${progress} km"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    })
    // 仅消费点击事件
    val containerThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
    popupView.container.setOnClickListener {
        if (containerThrottle.needSkip()) return@setOnClickListener
    }
    popupView.seekDistanceBar.setOnClickListener { }
    // The dismiss listener set below also reports CLICK_CANCEL, so a tap here sends block
    // CLICK_CANCEL twice.
    popupView.bgMask.setOnClickListener {
        popupWindow.dismiss()
        block?.invoke(null, null, PopupClickType.CLICK_CANCEL )
    }
    popupView.expandedMenu.setOnClickListener {
        popupWindow.dismiss()
        block?.invoke(null, null, PopupClickType.CLICK_CANCEL )
    }
    // The text and image chips share one recycler; these flags only hide or show the other
    // sections.
    popupView.distanceContainer.isVisible = itemsInfo.hasDistance
    popupView.currentDistance.isVisible = itemsInfo.hasDistance
    popupView.bottomContainer.isVisible = itemsInfo.canReset
    popupView.titleContainer.isVisible = itemsInfo.hasTitleTips

    val adapter = MultiTypeAdapter()
    // onlyTitle picks the text chip binder, otherwise the image binder, with the same selection
    // logic. In single-select mode, dismiss() runs first, so block gets CLICK_CANCEL and then
    // CLICK_SINGLE_SELECTED.
    if (itemsInfo.onlyTitle){
        val pop = PopCategoryTitleMenuItemBinder()
        pop.onItemSelectedListener = { item ->
            selectItem = item
            if (!isMultiSelect) {
                popupWindow.dismiss()
                block?.invoke(item, null, PopupClickType.CLICK_SINGLE_SELECTED )
            } else {
                // Multi-select mode still keeps a single selection, matched by `no`. For items 1,
                // 2 and 3, tapping 2 leaves only 2 flagged.
                adapter.items.forEach {
                    if (it is PopupMenuItem) {
                        it.isSelected = it.no == item.no
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        adapter.register(
            PopupMenuItem::class.java,
            pop
        )
    }else{
        val pop = PopCategoryImgMenuItemBinder()
        pop.onItemSelectedListener = { item ->
            selectItem = item
            if (!isMultiSelect) {
                popupWindow.dismiss()
                block?.invoke(item, null, PopupClickType.CLICK_SINGLE_SELECTED )
            } else {
                adapter.items.forEach {
                    if (it is PopupMenuItem) {
                        it.isSelected = it.no == item.no
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        adapter.register(
            PopupMenuItem::class.java,
            pop
        )
    }

    popupView.recyclerView.adapter = adapter
    // Chips flow left to right and wrap onto new rows as needed.
    val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        alignItems = AlignItems.FLEX_START
    }
    popupView.recyclerView.layoutManager = flexboxLayoutManager
    // The flags changed below belong to the same PopupMenuItem objects the caller passed in.
    adapter.items = itemsInfo.menuItems

    popupWindow.setOnDismissListener {
        block?.invoke(null, null, PopupClickType.CLICK_CANCEL )
    }

    val resetThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
    popupView.resetBtn.setOnClickListener {
        if (resetThrottle.needSkip()) return@setOnClickListener
        // Progress goes back to a fixed 25, not to the distance passed in, and the seek listener
        // updates the label. If the popup opened with no=3 flagged and the user tapped 5, reset
        // flags only 3 again. When currentSelected is null, it clears every flag.
        popupView.seekDistanceBar.progress = 25
        selectItem = null
        adapter.items.forEach {
            if (it is PopupMenuItem) {
                it.isSelected = currentSelected?.let { it1 -> it.no == it1 } == true
            }
        }
        adapter.notifyDataSetChanged()
        block?.invoke(null, null, PopupClickType.CLICK_RESET )
    }

    // 确定按钮点击事件
    val confirmThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
    popupView.confirmBtn.setOnClickListener {
        if (confirmThrottle.needSkip()) return@setOnClickListener
        // selectItem is null when nothing was tapped since opening or reset. The dismiss() that
        // follows then sends CLICK_CANCEL after CLICK_CONFIRM.
        block?.invoke(selectItem, popupView.seekDistanceBar.progress, PopupClickType.CLICK_CONFIRM)
        popupWindow.dismiss()
    }

    // 获取 anchor 在屏幕上的位置
    val location = IntArray(2)
    // location holds the screen x and y. Only y is used, and x is fixed at 0, so the popup starts
    // at the screen's left edge.
    anchor.getLocationOnScreen(location)

    val xOffset = 0 // 水平偏移
    val yOffset = location[1] // 弹窗顶部与 anchor 顶部对齐

    // 显示 PopupWindow
    popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, xOffset, yOffset)

}
