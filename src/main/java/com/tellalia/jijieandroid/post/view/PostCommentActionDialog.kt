/*
 * Shows a bottom dialog offering copy plus either delete or report for a comment, and passes the
 * chosen CommentAction to block. The owner flag decides which one of delete and report is shown.
 * Each button dismisses the dialog and then reports its action. A local flag, operateByBtn, is set
 * first, so the dismiss callback reports CANCEL only when the dialog closed without a button.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.databinding.DialogPostCommentsActionLayoutBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

/**发布评论动作选择
 *
 */
object PostCommentActionDialog {

    fun showCommentActionDialog(owner: Boolean, block: ((CommentAction) -> Unit)? = null) {
        val view = R.layout.dialog_post_comments_action_layout
        // Shared by the button listeners and onDismiss, and starts false on every call.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(object : OnBindView<CustomDialog>(view) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                dialog?.setCancelable(true)
                val binding = DialogPostCommentsActionLayoutBinding.bind(v)
                // Owners can delete but not report, while everyone else can report but not delete.
                binding.delete.visibility = if (owner) View.VISIBLE else View.GONE
                binding.report.visibility = if (owner) View.GONE else View.VISIBLE

                val copyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                binding.copy.setOnClickListener {
                    if (copyThrottle.needSkip()) return@setOnClickListener
                    // Marked before dismissing so the dismiss callback does not send a CANCEL
                    // after COPY. The delete and report listeners keep the same order.
                    operateByBtn = true
                    dialog?.dismiss()
                    block?.invoke(CommentAction.COPY)
                }
                val deleteThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                binding.delete.setOnClickListener {
                    if (deleteThrottle.needSkip()) return@setOnClickListener
                    operateByBtn = true
                    dialog?.dismiss()
                    block?.invoke(CommentAction.DELETE)
                }
                val reportThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                binding.report.setOnClickListener {
                    if (reportThrottle.needSkip()) return@setOnClickListener
                    operateByBtn = true
                    dialog?.dismiss()
                    block?.invoke(CommentAction.REPORT)
                }
            }
        }, object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                if (!operateByBtn) {
                    block?.invoke(CommentAction.CANCEL)
                }
            }
        })
    }
}
