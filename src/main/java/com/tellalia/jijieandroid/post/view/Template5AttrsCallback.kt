/*
 * Handles the template 5 attribute dialog's result. On type 10002 it copies the returned images,
 * description and attributes onto the fragment, then redraws the item held in the view ref. Other
 * types do nothing.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.jijieandroid.common.model.Attributes8001
import kotlin.jvm.internal.Ref

class Template5AttrsCallback(
    private val fragment: Publish8001Fragment,
    private val view: Ref.ObjectRef<View>,
) : (Int, String?, List<Attributes8001>?, List<String>?) -> Unit {
    override fun invoke(
        type: Int,
        desc: String?,
        attrs: List<Attributes8001>?,
        imgList: List<String>?,
    ) {
        when (type) {
            // Empty image URLs are dropped, so ["a", ""] becomes ["a"]; a null list stays null.
            10002 -> {
                // 更新图片和描述
                fragment.goodsImgUrls = imgList?.filter { it -> it != "" }
                fragment.goodsDesc = desc
                fragment.selectedAttrs = attrs

                // 更新界面显示
                fragment.updateItemGoodsDescTemplate5(view.element)
            }

            else -> {}
        }
    }
}
