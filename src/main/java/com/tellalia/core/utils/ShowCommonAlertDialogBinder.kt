/*
 * Binds the stacked-button variant and works with ShowCommonDialogLifecycle, under its alert
 * alias, through the shared BooleanRef. The top button reports CONFIRM itself and sets the ref
 * before dismissing, so the lifecycle stays silent. The bottom button leaves the ref untouched, so
 * the lifecycle reports CANCEL.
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
 * Stacked buttons: topBtn shows rightBtn's text and reports DIALOG_CLICK_TYPE_CONFIRM; bottomBtn
 * shows leftBtn's text and just dismisses, which reports DIALOG_CLICK_TYPE_CANCEL.
 */
class ShowCommonAlertDialogBinder(
    private val dialogParam: CommonDialog.DialogParam,
    private val isConfirm: Ref.BooleanRef,
    private val block: ((clickType: Int) -> Unit)?,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        bindDialogParam(dialog, v, dialogParam)
        val top = v.findViewById<TextView>(R.id.topBtn)
        val bottom = v.findViewById<TextView>(R.id.bottomBtn)
        top.text = dialogParam.rightBtn
        bottom.text = dialogParam.leftBtn
        // A button whose text is null or empty is hidden, so a one-button alert needs only
        // rightBtn.
        top.show(!dialogParam.rightBtn.isNullOrEmpty())
        bottom.show(!dialogParam.leftBtn.isNullOrEmpty())
        top.setOnClickListener {
            isConfirm.element = true
            block?.invoke(DIALOG_CLICK_TYPE_CONFIRM)
            dialog?.dismiss()
        }
        bottom.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
