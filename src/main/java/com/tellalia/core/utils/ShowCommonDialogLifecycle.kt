/*
 * Pairs with the binders through the BooleanRef. A button sets the ref before dismissing, so only
 * closes that bypass the buttons report CANCEL, and no button press is reported twice.
 */
package com.tellalia.core.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import kotlin.jvm.internal.Ref

/**
 * A dismiss without a button (mask tap, back) reports DIALOG_CLICK_TYPE_CANCEL.
 */
class ShowCommonDialogLifecycle(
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
