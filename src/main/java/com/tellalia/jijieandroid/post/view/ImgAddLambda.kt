package com.tellalia.jijieandroid.post.view

import com.tellalia.core.view.MediaSelectDialog

/**
 * 打开图片选择框
 */
internal val imgAdd: () -> Unit = {
    MediaSelectDialog.showSelectDialog(imgSelectResult)
}
