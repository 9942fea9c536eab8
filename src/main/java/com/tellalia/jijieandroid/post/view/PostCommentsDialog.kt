/*
 * Opens the post comments bottom sheet. A CommentsBindView built from the activity, post, post
 * owner, optional reply target and focus flag is shown together with a dismiss callback. The same
 * block is handed both to the view and to the dismiss callback.
 */
package com.tellalia.jijieandroid.post.view

import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.DialogUtils
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.post.model.CreateCommentReq

object PostCommentsDialog {

    fun showCommentsDialog(
        activity: FragmentActivity,
        postId: Long,
        ownerId: Long,
        reply: CommentInfo? = null,
        focusInput: Boolean = false,
        block: ((CommentAction, CreateCommentReq?) -> Unit)? = null
    ) {
        // The view takes ownerId before postId, the reverse of this method's parameters, so
        // swapping them here would mix up the two ids.
        DialogUtils.showBottomWithDismiss(
            CommentsBindView(
                activity,
                ownerId,
                postId,
                reply,
                focusInput,
                block,
                R.layout.dialog_post_comments_layout
            ),
            CommentsDismissCallback(false, block)
        )
    }
}
