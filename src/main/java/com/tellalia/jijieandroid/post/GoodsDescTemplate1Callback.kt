/*
 * Takes a code and description; for code 10002 it stores the description on the activity and
 * refreshes the view currently held in viewRef.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import kotlin.jvm.internal.Ref

internal class GoodsDescTemplate1Callback(
    private val activity: EditMyGoodsDetailActivity,
    private val viewRef: Ref.ObjectRef<View>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, desc: String) {
        if(code == 10002) {
            activity.goodsDesc = desc
            activity.updateItemGoodsDescTemplate1(viewRef.element)
        }
    }
}
