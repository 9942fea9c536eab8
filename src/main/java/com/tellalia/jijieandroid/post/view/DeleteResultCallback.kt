/*
 * Handles the result of a comment delete. On success, the comments are reloaded into the shared
 * list and adapter and the caller is told; on failure, the server message is shown as a toast.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.databinding.DialogPostCommentsLayoutBinding
import com.tellalia.jijieandroid.post.model.CommentActionRes
import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 删除回调
 */
class DeleteResultCallback(
    private val owner: CommentsBindView,
    private val list: MutableList<Any>,
    private val adapter: MultiTypeAdapter,
    private val layoutBinding: DialogPostCommentsLayoutBinding,
    private val eventBlock: ((CommentAction, CreateCommentReq?) -> Unit)? = null
) : (Boolean, String, CommentActionRes?) -> Unit {
    override fun invoke(success: Boolean, msg: String, res: CommentActionRes?) {
        if (success) {
            // Reloads the whole list rather than removing one item locally; the response body is
            // not used.
            owner.refreshData(list, adapter, layoutBinding.emptyView)
            eventBlock?.invoke(CommentAction.DELETE, null)
        } else {
            ToastUtils.showShort(msg)
        }
    }

}
