/*
 * Reads the BooleanRef the binder writes, after the dialog is gone. A mask tap or back press
 * leaves the ref at its initial value.
 */
package com.tellalia.core.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import kotlin.jvm.internal.Ref

/**
 * Reports once, on dismiss: true only when the right button closed the dialog.
 */
class ShowCommonAckDialogLifecycle(
    private val isConfirm: Ref.BooleanRef,
    private val block: ((isConfirm: Boolean) -> Unit)?
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        block?.invoke(isConfirm.element)
    }
}
