/*
 * Binds the tips dialog layout. bindDialogParam fills the shared fields, and the single
 * confirm_btn sets the shared isConfirm flag before it reports DIALOG_CLICK_TYPE_CONFIRM and
 * dismisses, so whoever holds the same ref sees the flag already set.
 */
package com.tellalia.core.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellalia.core.R
import kotlin.jvm.internal.Ref

/**
 * Title, content and one confirm_btn showing rightBtn's text, which reports
 * DIALOG_CLICK_TYPE_CONFIRM and closes the dialog.
 */
class ShowCommonTipsDialogBinder(
    private val dialogParam: CommonDialog.DialogParam,
    private val isConfirm: Ref.BooleanRef,
    private val block: ((clickType: Int) -> Unit)?,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        bindDialogParam(dialog, v, dialogParam)
        v.findViewById<TextView>(R.id.confirm_btn).apply {
            text = dialogParam.rightBtn
            setOnClickListener {
                // This is set before dismiss() runs, so the flag is true by the time the dismiss
                // is handled.
                isConfirm.element = true
                block?.invoke(DIALOG_CLICK_TYPE_CONFIRM)
                dialog?.dismiss()
            }
        }
    }
}
