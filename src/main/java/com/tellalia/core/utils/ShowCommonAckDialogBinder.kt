/*
 * Binds a yes/no dialog whose answer travels through a BooleanRef shared with
 * ShowCommonAckDialogLifecycle. The buttons only record the choice and dismiss, and the lifecycle
 * reads the ref on dismiss. So the answer is reported once, whether the dialog closes by button or
 * otherwise.
 */
package com.tellalia.core.utils

import android.view.View
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

/**
 * The right button sets isConfirm; either button dismisses. The answer is reported on dismiss by
 * ShowCommonAckDialogLifecycle.
 */
class ShowCommonAckDialogBinder(
    private val dialogParam: CommonDialog.DialogParam,
    private val isConfirm: Ref.BooleanRef,
    private val block: ((isConfirm: Boolean) -> Unit)?,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        bindDialogParam(dialog, v, dialogParam)
        val (left, right) = bindDialogButtons(v, dialogParam)
        left.setOnClickListener {
            isConfirm.element = false
            dialog?.dismiss()
        }
        // The ref is set before dismiss because the lifecycle reads it inside onDismiss.
        right.setOnClickListener {
            isConfirm.element = true
            dialog?.dismiss()
        }
    }
}
