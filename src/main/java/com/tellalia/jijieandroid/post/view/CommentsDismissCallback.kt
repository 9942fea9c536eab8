/*
 * Turns the dismissal of a DialogX custom dialog into a CANCEL call on the comment callback, with
 * no request attached.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class CommentsDismissCallback(val operateByBtn:Boolean, val block: ((CommentAction, CreateCommentReq?) -> Unit)?) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        // CANCEL is reported only when the dialog was dismissed other than by a button.
        if (!operateByBtn) {
            // A null block makes the dismissal silent.
            block?.invoke(CommentAction.CANCEL, null)
        }
    }
}
