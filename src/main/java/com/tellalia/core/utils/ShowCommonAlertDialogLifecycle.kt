package com.tellalia.core.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import kotlin.jvm.internal.Ref

/**
 * Any dismiss that was not the confirm button reports DIALOG_CLICK_TYPE_CANCEL.
 */
class ShowCommonAlertDialogLifecycle(
    private val isConfirm: Ref.BooleanRef,
    private val block: ((clickType: Int) -> Unit)?
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        if (!isConfirm.element) {
            block?.invoke(DIALOG_CLICK_TYPE_CANCEL)
        }
    }
}
