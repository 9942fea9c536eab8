/*
 * Handles the media picker result. On type 3 with a path, it adds the image before the trailing
 * placeholder and removes the placeholder once six entries exist.
 */
package com.tellalia.jijieandroid.post.view

import com.blankj.utilcode.util.ToastUtils

/**
 * 获取图片选择回调
 */
internal val imgSelectResult: (Int, String?, String?) -> Unit = { type, path, msg ->
    if (type == 3) {
        if (!path.isNullOrEmpty()) {
            if (!GoodsAttrsDescDialog.selectedImgList.contains(path)) {
                // Inserting at size - 1 assumes the placeholder is last and the list is not empty;
                // for example, [a, ""] becomes [a, b, ""].
                GoodsAttrsDescDialog.selectedImgList.add(GoodsAttrsDescDialog.selectedImgList.size - 1, path)
                GoodsAttrsDescDialog.imgAdapter.notifyDataSetChanged()
            }
            if (GoodsAttrsDescDialog.selectedImgList.size >= 6) {
                GoodsAttrsDescDialog.selectedImgList.remove("")
            }
        } else {
            // On type 3 with an empty path, the picker's msg is shown instead.
            ToastUtils.showShort(msg)
        }
    }
}
