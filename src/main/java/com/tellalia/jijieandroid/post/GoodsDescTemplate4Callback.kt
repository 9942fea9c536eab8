/*
 * Copies a dialog result onto the activity when the code is 10002, then refreshes the template-4
 * item from the view held in viewRef.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.jijieandroid.common.model.Attributes8001
import kotlin.jvm.internal.Ref

internal class GoodsDescTemplate4Callback(
    private val activity: EditMyGoodsDetailActivity,
    private val viewRef: Ref.ObjectRef<View>
) : (Int, String?, List<Attributes8001>?, List<String>?) -> Unit {
    override fun invoke(
        code: Int,
        s: String?,
        list: List<Attributes8001>?,
        list1: List<String>?
    ) {
        if(code == 10002) {
            // Filters out "" entries, so ["x",""] becomes ["x"], and a null list stays null.
            activity.goodsImgUrls = list1?.filter {
                it != ""
            }
            activity.goodsDesc = s
            activity.selectedAttrs = list
            // Called last, so the activity's fields are already updated.
            activity.updateItemGoodsDescTemplate4(viewRef.element)
        }
    }
}
