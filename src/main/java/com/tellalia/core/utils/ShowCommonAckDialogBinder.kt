package com.tellalia.core.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellalia.core.R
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
        val left = v.findViewById<TextView>(R.id.leftBtn)
        val right = v.findViewById<TextView>(R.id.rightBtn)
        left.text = dialogParam.leftBtn
        right.text = dialogParam.rightBtn
        left.show(!dialogParam.leftBtn.isNullOrEmpty())
        right.show(!dialogParam.rightBtn.isNullOrEmpty())
        v.findViewById<View>(R.id.midSpace).show(left.visibility == View.VISIBLE && right.visibility == View.VISIBLE)
        left.setOnClickListener {
            isConfirm.element = false
            dialog?.dismiss()
        }
        right.setOnClickListener {
            isConfirm.element = true
            dialog?.dismiss()
        }
    }
}
