package com.tellalia.jijieandroid.post.view

/**
 * 商品描述弹窗点击保存类型
 *
 */
const val DIALOG_CLICK_TYPE_SAVE = 10002
