/*
 * Handles clicks on the template 6 description item. It opens the attributes dialog with the
 * current text, images and attributes. When the dialog returns type 10002, it writes the results
 * back to the fragment and redraws the view held in the ref.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate6LayoutBinding
import kotlin.jvm.internal.Ref

class Template6DescClickListener(
    private val throttle: UUThrottle,
    private val fragment: Publish8001Fragment,
    private val binding: ItemGoodsDescTemplate6LayoutBinding,
    private val viewRef: Ref.ObjectRef<View>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns early when the throttle says to skip, so that click opens no dialog.
        if (throttle.needSkip()) return

        // With no selected category, the click does nothing.
        fragment.selectedFCategory?.let { category ->
            GoodsAttrsDescDialog.showAttrsDescDialog(
                fragment.requireActivity(),
                category,
                binding.goodsDescContent.text.toString(),
                fragment.goodsImgUrls,
                fragment.selectedAttrs,
            ) { type, desc, attrs, imgUrls ->
                when (type) {
                    // Empty image URLs are filtered out and a null list stays null;
                    // viewRef.element is read when the dialog returns, not when the listener was
                    // built.
                    10002 -> {
                        // 更新图片和描述
                        fragment.goodsImgUrls = imgUrls?.filter { it -> it != "" }
                        fragment.goodsDesc = desc
                        fragment.selectedAttrs = attrs

                        // 更新界面显示
                        fragment.updateItemGoodsDescTemplate6(viewRef.element)
                    }

                    else -> {}
                }
            }
        }
    }
}
