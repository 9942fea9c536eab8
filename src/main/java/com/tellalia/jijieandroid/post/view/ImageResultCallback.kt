/*
 * Adds an image path chosen in the media picker to the grid list, keeping the empty-string
 * placeholder as the last item and dropping it once the list grows past four items.
 */
package com.tellalia.jijieandroid.post.view

import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 图片选择结果回调
 */
class ImageResultCallback(
    private val selectedImgList: MutableList<String>,
    private val imgAdapter: MultiTypeAdapter
) : (Int, String?, String?) -> Unit {
    override fun invoke(type: Int, resultFilePath: String?, source: String?) {
        // 只处理 type 为 3 的回调
        if (type == 3) {
            // A null or empty path means no image; the source text is shown as the toast instead.
            if (resultFilePath.isNullOrEmpty()) {
                ToastUtils.showShort(source)
            } else {
                if (!selectedImgList.contains(resultFilePath)) {
                    // Inserts before the last slot, which holds the "" placeholder: [a, ""]
                    // becomes [a, b, ""]. The list must hold at least one item here.
                    selectedImgList.add(selectedImgList.size - 1, resultFilePath)
                }
                if (selectedImgList.size > 4) {
                    // With four images plus the placeholder the size is 5, so the placeholder is
                    // removed and four images remain.
                    selectedImgList.remove("")
                }
                imgAdapter.notifyDataSetChanged()
            }
        }
    }

}
