/*
 * Declares four distinct Int click-type codes, 0 to 3, for dialog button callbacks.
 */
@file:JvmName("CommonDialogKt")

package com.tellalia.core.utils

const val DIALOG_CLICK_TYPE_RIGHT = 0 // 点击右侧按钮标签

const val DIALOG_CLICK_TYPE_LEFT = 1 // 点击左侧按钮标签

const val DIALOG_CLICK_TYPE_CANCEL = 2 // 点击取消

const val DIALOG_CLICK_TYPE_CONFIRM = 3 // 点击确认
