/*
 * Applies the result of a like toggle to the matching comment in the shared list. The liked flag
 * comes from the response and the count moves by one; then the adapter is refreshed and the caller
 * is told. On failure, the message is shown as a toast.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.home.model.LikeCommentRes
import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.tellalia.jijieandroid.post.model.LikeCommentReq
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 点赞回调
 */
class LikeResultCallback(
    private val list: MutableList<Any>,
    private val adapter: MultiTypeAdapter,
    private val eventBlock: ((CommentAction, CreateCommentReq?) -> Unit)? = null,
    private val likeReq: LikeCommentReq
) : (Boolean, String, LikeCommentRes?) -> Unit {
    override fun invoke(success: Boolean, msg: String, res: LikeCommentRes?) {
        if (success) {
            list.forEach {
                // Updates every CommentInfo with the requested id; other item types in the list
                // are skipped.
                if (it is CommentInfo && it.id == likeReq.commentId) {
                    // A null response counts as not liked.
                    it.liked = res?.liked ?: false
                    // Liked adds one, so 3 becomes 4. Unliked subtracts one but never goes below
                    // zero: 3 becomes 2, 0 stays 0, and a negative count is reset to 0.
                    it.likeCount = if (res?.liked == true) {
                        it.likeCount + 1
                    } else {
                        if (it.likeCount > 0) {
                            it.likeCount - 1
                        } else if (it.likeCount < 0) {
                            0L
                        } else {
                            it.likeCount
                        }
                    }
                }
            }
            // Refreshes the whole list, since the changed row's position is not kept.
            adapter.notifyDataSetChanged()
            eventBlock?.invoke(CommentAction.LIKE, null)
        } else {
            ToastUtils.showShort(msg)
        }
    }

}
