/*
 * Handles the result of a description edit: for type 10002 it stores the returned text on the
 * fragment and redraws the template 1 item; every other type is ignored.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import kotlin.jvm.internal.Ref

class GoodsDescSaveCallback(
    private val fragment: Publish8001Fragment,
    private val view: Ref.ObjectRef<View>,
) : (Int, String) -> Unit {
    override fun invoke(type: Int, desc: String) {
        when (type) {
            10002 -> {
                // view.element is read when the callback runs, so whichever view the ref holds at
                // that moment is redrawn.
                fragment.goodsDesc = desc
                // 更新界面显示
                fragment.updateItemGoodsDescTemplate1(view.element)
            }

            else -> {}
        }
    }
}
