/*
 * Binds the single-button tips layout using the shared title and content helper. The button only
 * dismisses, and ShowCommonTipsDialogLifecycle reports nothing, so the caller gets no callback.
 * confirm_btn keeps its layout visibility whatever rightBtn holds.
 */
package com.tellalia.core.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellalia.core.R

/**
 * Title, content and one confirm_btn showing rightBtn's text, which closes the dialog.
 */
class ShowCommonTipsDialogBinder(
    private val dialogParam: CommonDialog.DialogParam,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        bindDialogParam(dialog, v, dialogParam)
        v.findViewById<TextView>(R.id.confirm_btn).apply {
            text = dialogParam.rightBtn
            setOnClickListener { dialog?.dismiss() }
        }
    }
}
