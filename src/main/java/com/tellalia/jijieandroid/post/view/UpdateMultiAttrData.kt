/*
 * Given a sub-attribute, removes it from the matching selected attribute and refreshes the
 * adapter.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.common.model.Attributes8001
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 从选中属性中删除子属性并刷新列表
 */
internal class UpdateMultiAttrData(private val attr: Attributes8001, private val adapter: MultiTypeAdapter) :
    (Attributes8001?) -> Unit {
    override fun invoke(target: Attributes8001?) {
        GoodsAttrsDescDialog.selectedAttrs.forEach { att ->
            if (att.no == attr.no) {
                // Drops children whose no equals target.no, so nos [1,2,3] with target 2 give
                // [1,3]. A null target keeps every child.
                val l = att.sAttrs?.mapNotNull {
                    if (target != null && it.no == target.no) {
                        null
                    } else {
                        it
                    }
                }
                att.sAttrs = l
                // A null child list shows as an empty list.
                adapter.items = l?: emptyList()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
