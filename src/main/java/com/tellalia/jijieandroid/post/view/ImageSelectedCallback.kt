/*
 * Removes a tapped image path from the grid list and refreshes the adapter, then puts the ""
 * placeholder back when fewer than four items remain.
 */
package com.tellalia.jijieandroid.post.view

import com.drakeet.multitype.MultiTypeAdapter

/**
 * 图片移除回调
 */
class ImageSelectedCallback(
    private val selectedImgList: MutableList<String>,
    private val imgAdapter: MultiTypeAdapter
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (selectedImgList.contains(it)) {
            selectedImgList.remove(it)
            imgAdapter.notifyDataSetChanged()
        }
        // Removing one of four images leaves three, so "" is appended at the end as the add slot.
        if (selectedImgList.size < 4) {
            if (!selectedImgList.contains("")) {
                selectedImgList.add("")
            }
        }
    }

}
