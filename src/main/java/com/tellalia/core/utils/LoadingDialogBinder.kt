/*
 * A binder handed to the dialog builder. The layout id goes to OnBindView, and each bind locks the
 * dialog against cancel before filling the hint. A null message leaves the hint empty.
 */
package com.tellalia.core.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tellalia.core.R

/**
 * Puts message into status_hint_content. The loading dialog is not cancelable by the user.
 */
class LoadingDialogBinder(
    private val message: String?,
    @LayoutRes layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View) {
        dialog?.setCancelable(false)
        v.findViewById<TextView>(R.id.status_hint_content).text = message
    }
}
