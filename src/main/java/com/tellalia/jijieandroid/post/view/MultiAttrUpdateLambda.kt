/*
 * Builds a callback for the multi-value attribute picker. Only on tag 3 does it pass the chosen
 * list to the dialog, along with the recycler view and type captured here.
 */
package com.tellalia.jijieandroid.post.view

import androidx.recyclerview.widget.RecyclerView
import com.tellalia.jijieandroid.common.model.Attributes8001

/**
 * 属性多值选择回调
 */
internal fun multiAttrUpdate(
    recyclerView: RecyclerView,
    type: MultiAttrType
): (type: Int, attrs: List<Attributes8001>?) -> Unit = { tag, attrs1 ->
    if (tag == 3) {
        GoodsAttrsDescDialog.updateMultiAttrData(recyclerView, type, attrs1)
    }
}
