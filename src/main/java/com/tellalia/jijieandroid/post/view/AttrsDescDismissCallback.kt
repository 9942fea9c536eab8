/*
 * Tells the caller's block that the custom dialog was closed by something other than one of its
 * buttons; closes made through a button report nothing here.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.common.model.Attributes8001
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

internal class AttrsDescDismissCallback(
    private val operateByBtn: Boolean,
    private val block: ((type: Int?, msg: String?, attrs: List<Attributes8001>?, imgPaths: List<String>?) -> Unit)?
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        // operateByBtn is fixed when the callback is built. When it is false, every dismiss calls
        // block with type 2 and null data, and a null block makes this a no-op.
        if (!operateByBtn) {
            block?.invoke(2, null, null, null)
        }
    }
}
