/*
 * Shows centered dialogs built from a mutable DialogParam and reports the user's choice through an
 * optional callback. Each of the four show functions creates a fresh Ref.BooleanRef and hands that
 * same instance to both a layout-specific binder and a matching lifecycle object. It then passes
 * the pair to DialogUtils.showCenterWithDismiss, so binder and lifecycle share one flag per
 * dialog. The variants differ in layout resource and in callback shape: showCommonAckDialog
 * reports a Boolean, the others an Int click type.
 */
package com.tellalia.core.utils

import android.text.SpannableString
import com.tellalia.core.R
import kotlin.jvm.internal.Ref

object CommonDialog {
    /**
     * Every field has a default, so a caller can create DialogParam() and set only what differs;
     * content starts as null, and leftBtn and rightBtn are nullable.
     */
    class DialogParam {
        // 标题
        var title: String = "温馨提示"

        // 左侧按钮文字
        var leftBtn: String? = "取消"

        // 右侧按钮文字
        var rightBtn: String? = "确定"

        // 内容
        var content: SpannableString? = null

        // 内容文字对齐方式
        var contentAlign: Int? = 2

        // 是否显示关闭按钮
        var showClose: Boolean = false

        // 是否可取消
        var isCancel: Boolean = true
    }

    // 显示通用弹框，回调点击类型
    fun showCommonDialog(
        dialogParam: DialogParam,
        block: ((clickType: Int) -> Unit)? = null
    ) {
        // Ref.BooleanRef starts as false, and a new one per call keeps each dialog's flag separate
        // from any other dialog's.
        val isConfirm = Ref.BooleanRef()
        val builder: ShowCommonDialogBinder = ShowCommonDialogBinder(
            dialogParam,
            isConfirm,
            block,
            R.layout.dialog_common_layout
        )
        val lifecycle: ShowCommonDialogLifecycle = ShowCommonDialogLifecycle(isConfirm, block)

        DialogUtils.showCenterWithDismiss(builder, lifecycle)
    }

    // 显示确认弹框，回调是否确认
    fun showCommonAckDialog(
        dialogParam: DialogParam,
        block: ((isConfirm: Boolean) -> Unit)? = null
    ) {
        val isConfirm = Ref.BooleanRef()
        // Same wiring as showCommonDialog, but block takes a Boolean, so the Ack binder and
        // lifecycle classes are used.
        val builder: ShowCommonAckDialogBinder = ShowCommonAckDialogBinder(
            dialogParam,
            isConfirm,
            block,
            R.layout.dialog_common_layout
        )
        val lifecycle: ShowCommonAckDialogLifecycle = ShowCommonAckDialogLifecycle(isConfirm, block)

        DialogUtils.showCenterWithDismiss(builder, lifecycle)
    }

    // 显示警告弹框，回调点击类型
    fun showCommonAlertDialog(
        dialogParam: DialogParam,
        block: ((clickType: Int) -> Unit)? = null
    ) {
        val isConfirm = Ref.BooleanRef()
        // Uses dialog_alert_layout instead of dialog_common_layout; the flag and callback are
        // wired the same way.
        val builder: ShowCommonAlertDialogBinder = ShowCommonAlertDialogBinder(
            dialogParam, isConfirm,
            block, R.layout.dialog_alert_layout
        )
        val lifecycle = ShowCommonAlertDialogLifecycle(isConfirm, block)

        DialogUtils.showCenterWithDismiss(builder, lifecycle)
    }

    // 显示提示框(居中对话框)
    fun showCommonTipsDialog(
        dialogParam: DialogParam,
        block: ((clickType: Int) -> Unit)? = null
    ) {
        val isConfirm = Ref.BooleanRef()
        // Uses dialog_tips_layout, with the flag and callback wired as in the other variants.
        val builder: ShowCommonTipsDialogBinder = ShowCommonTipsDialogBinder(
            dialogParam,
            isConfirm,
            block,
            R.layout.dialog_tips_layout
        )
        val lifecycle: ShowCommonTipsDialogLifecycle = ShowCommonTipsDialogLifecycle(isConfirm, block)

        DialogUtils.showCenterWithDismiss(builder, lifecycle)
    }
}
