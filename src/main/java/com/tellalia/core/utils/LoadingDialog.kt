/*
 * Keeps at most one loading dialog on screen: show closes any current dialog before storing the
 * new one, and dismiss closes whatever is stored.
 */
package com.tellalia.core.utils

import com.tellalia.core.R
import com.kongzue.dialogx.dialogs.CustomDialog

object LoadingDialog {

    internal var loading: CustomDialog? = null

    fun dismiss() {
        loading?.let {
            if (it != null) {
                it.dismiss()
            }
        }

    }

    fun show(message: String) {
        dismiss()
        loading = DialogUtils.showCenterWithDismiss(

            LoadingDialogBinder(message, R.layout.dialog_loading_layout),

            LoadingDialogLifecycle()

        )
    }
}
