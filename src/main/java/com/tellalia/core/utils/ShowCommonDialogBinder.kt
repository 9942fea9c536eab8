/*
 * Binds the two-button common dialog and holds the view-filling helpers shared with the ack, alert
 * and tips binders. Each button sets the shared BooleanRef, reports its own click type, then
 * dismisses. ShowCommonDialogLifecycle checks the ref on dismiss, so a button press is reported
 * once and any other close is reported as cancel.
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
 * Left button reports DIALOG_CLICK_TYPE_LEFT, right button DIALOG_CLICK_TYPE_RIGHT. A button with
 * null or empty text is hidden. isConfirm is set once a button was used.
 */
class ShowCommonDialogBinder(
    private val dialogParam: CommonDialog.DialogParam,
    private val isConfirm: Ref.BooleanRef,
    private val block: ((clickType: Int) -> Unit)?,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        bindDialogParam(dialog, v, dialogParam)
        val (left, right) = bindDialogButtons(v, dialogParam)
        left.setOnClickListener {
            // The ref must be set before dismiss. In the other order the lifecycle would still see
            // the old value and could report CANCEL after LEFT.
            isConfirm.element = true
            block?.invoke(DIALOG_CLICK_TYPE_LEFT)
            dialog?.dismiss()
        }
        right.setOnClickListener {
            isConfirm.element = true
            block?.invoke(DIALOG_CLICK_TYPE_RIGHT)
            dialog?.dismiss()
        }
    }
}

/**
 * Fills tv_dialog_title and tv_dialog_content and applies isCancel. An empty title is hidden;
 * contentAlign is a View text alignment.
 */
internal fun bindDialogParam(dialog: CustomDialog?, v: View, dialogParam: CommonDialog.DialogParam) {
    // Applied on every bind, so isCancel alone decides whether a mask tap or back press can close
    // the dialog.
    dialog?.setCancelable(dialogParam.isCancel)
    v.findViewById<TextView>(R.id.tv_dialog_title).apply {
        text = dialogParam.title
        show(dialogParam.title.isNotEmpty())
    }
    v.findViewById<TextView>(R.id.tv_dialog_content).apply {
        text = dialogParam.content
        // A null contentAlign keeps the layout's own alignment.
        dialogParam.contentAlign?.let { textAlignment = it }
    }
}

/**
 * Fills leftBtn and rightBtn; a button with null or empty text is hidden, and midSpace shows only
 * between two buttons.
 */
internal fun bindDialogButtons(v: View, dialogParam: CommonDialog.DialogParam): Pair<TextView, TextView> {
    val left = v.findViewById<TextView>(R.id.leftBtn)
    val right = v.findViewById<TextView>(R.id.rightBtn)
    left.text = dialogParam.leftBtn
    right.text = dialogParam.rightBtn
    left.show(!dialogParam.leftBtn.isNullOrEmpty())
    right.show(!dialogParam.rightBtn.isNullOrEmpty())
    // Reads the visibility set just above, so the spacer shows only when both texts are non-empty.
    // For example, leftBtn "" with rightBtn "OK" hides it.
    v.findViewById<View>(R.id.midSpace).show(left.visibility == View.VISIBLE && right.visibility == View.VISIBLE)
    return left to right
}
