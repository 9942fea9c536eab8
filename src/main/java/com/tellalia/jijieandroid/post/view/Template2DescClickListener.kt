/*
 * Opens the goods attrs description dialog when a template-2 description item is tapped, and hands
 * its result to Template2AttrsCallback together with the same fragment and view reference.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate2LayoutBinding
import kotlin.jvm.internal.Ref

class Template2DescClickListener(private val throttle: UUThrottle, private val fragment: Publish8001Fragment, private val binding: ItemGoodsDescTemplate2LayoutBinding, private val viewRef: Ref.ObjectRef<View>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap that the throttle says to skip is dropped before anything is read from the
        // fragment or binding.
        if (throttle.needSkip()) return
        // With no F category selected the tap does nothing. The current text, image URLs and
        // selected attrs prefill the dialog.
        fragment.selectedFCategory?.run {
            // The selected F category is the receiver of run and goes in as this. viewRef is only
            // passed on, so the callback can reach the view it holds.
            GoodsAttrsDescDialog.showAttrsDescDialog(fragment.requireActivity(), this, binding.goodsDescContent.text.toString(), fragment.goodsImgUrls, fragment.selectedAttrs, Template2AttrsCallback(fragment, viewRef))
        }
    }
}
