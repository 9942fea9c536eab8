/*
 * Builds a callback for the single-value picker. On tag 3 it shows the chosen name and stores the
 * choice as the captured attribute's only selection.
 */
package com.tellalia.jijieandroid.post.view

import android.widget.TextView
import com.tellalia.jijieandroid.common.model.Attributes8001

/**
 * 属性单值选择回调
 */
internal fun singleAttrUpdate(
    textView: TextView,
    attr: Attributes8001
): (type: Int, attr: Attributes8001?) -> Unit = { tag, attr1 ->
    if (tag == 3) {
        // A null choice clears the text but leaves attr and the dialog's selection unchanged.
        textView.text = attr1?.displayName
        attr1?.let {
            // 将选中的属性添加到 attr 中
            attr.sAttrs = listOf(it)
            GoodsAttrsDescDialog.addSelectedItem(attr)
        }
    }
}
