/*
 * Opens the attributes dialog on click, seeded with the bound text and the activity's current
 * image URLs and attributes. A new GoodsDescTemplate5Callback is passed in each time to copy the
 * results back onto the activity.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate5LayoutBinding
import com.tellalia.jijieandroid.post.view.GoodsAttrsDescDialog
import kotlin.jvm.internal.Ref

class GoodsDescTemplate5ClickListener(
    private val throttle: UUThrottle, private val selectedFCategory: Category8001,
    private val activity: EditMyGoodsDetailActivity, private val binding: ItemGoodsDescTemplate5LayoutBinding,
    private val viewRef: Ref.ObjectRef<View>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A true result from needSkip returns early, so rapid repeat clicks open no dialog.
        if(throttle.needSkip())
            return
        // The description is read from the binding at click time, not captured when the listener
        // is built.
        GoodsAttrsDescDialog.showAttrsDescDialog(
            activity, selectedFCategory,
            binding.goodsDescContent.text.toString(),
            activity.goodsImgUrls, activity.selectedAttrs,
            GoodsDescTemplate5Callback(
                activity, viewRef
            )
        )
    }
}
