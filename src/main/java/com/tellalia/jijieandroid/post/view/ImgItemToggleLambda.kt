/*
 * Removes a picked image path from the shared dialog list. Once fewer than six entries remain, it
 * puts back the empty-string add placeholder.
 */
package com.tellalia.jijieandroid.post.view

/**
 * 移除图片，不足上限时补回添加占位项
 */
internal val imgItemToggle: (String) -> Unit = {
    if (GoodsAttrsDescDialog.selectedImgList.contains(it)) {
        GoodsAttrsDescDialog.selectedImgList.remove(it)
        GoodsAttrsDescDialog.imgAdapter.notifyDataSetChanged()
    }
    if (GoodsAttrsDescDialog.selectedImgList.size < 6) {
        // Checking first keeps the list to a single placeholder entry.
        if (!GoodsAttrsDescDialog.selectedImgList.contains("")) {
            GoodsAttrsDescDialog.selectedImgList.add("")
        }
    }
}
