/*
 * Turns a tap on a comment row into an action. Reply fills the shared request holders and the
 * input box; delete and like go through the comment view model, with result callbacks that update
 * the shared list and adapter; report opens a web page; copy puts the text on the clipboard. The
 * Ref holders are shared with the caller, so a reply here changes the request that later sending
 * reads. Delete, like and report first send a logged-out user to login and stop there.
 */
package com.tellalia.jijieandroid.post.view

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.databinding.DialogPostCommentsLayoutBinding
import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.tellalia.jijieandroid.post.model.DeleteCommentReq
import com.tellalia.jijieandroid.post.model.LikeCommentReq
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.jvm.internal.Ref

/**
 * 处理操作
 */
class CommentActionHandler(
    private val mActivity: FragmentActivity,
    private val owner: CommentsBindView,
    private val replyComment: Ref.ObjectRef<CommentInfo?>,
    private val req: Ref.ObjectRef<CreateCommentReq>,
    private val postId: Long,
    private val layoutBinding: DialogPostCommentsLayoutBinding,
    private val list: MutableList<Any>,
    private val adapter: MultiTypeAdapter,
    private val eventBlock: ((CommentAction, CreateCommentReq?) -> Unit)? = null
) : (CommentAction, CommentInfo) -> Unit {

    override fun invoke(action: CommentAction, data: CommentInfo) {
        when (action) {
            CommentAction.REPLY -> {
                // 回复评论或者回复评论的回复
                replyComment.element = data
                // Only a positive id starts a reply. For an id of 0 or below, the reply target is
                // still stored, but the request and the input box are left as they were.
                if (data.id > 0L) {
                    req.element.postId = postId
                    req.element.parentId = data.id
                    // mentionUserId stays null when the comment has no user.
                    req.element.mentionUserId = data.user?.id

                    // Prefills the box as "@name " so the user types after the mention; a missing
                    // nickname gives just "@ ".
                    layoutBinding.msgEt.setText("@${data.user?.nickname.orEmpty()} ")
                    // Moves the cursor to the end of the prefilled text so typing continues after
                    // the mention.
                    layoutBinding.msgEt.setSelection(layoutBinding.msgEt.text?.length ?: 0)

                    // 延迟获取焦点并弹出键盘
                    layoutBinding.msgEt.postDelayed({
                        layoutBinding.msgEt.requestFocus()
                        val imm =
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(layoutBinding.msgEt, 1)
                    }, 200L)
                }
            }

            CommentAction.DELETE -> {
                // 删除评论
                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }
                // The delete request carries a fixed reason text. On success, the callback reloads
                // the list and notifies eventBlock.
                val delReq = DeleteCommentReq()
                delReq.commentId = data.id
                delReq.reason = "用户主动删除"
                owner.commentViewModel.deleteComment(
                    delReq,
                    DeleteResultCallback(owner, list, adapter, layoutBinding, eventBlock)
                )
            }

            CommentAction.LIKE -> {
                // 点赞评论
                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }
                val likeReq = LikeCommentReq()
                likeReq.commentId = data.id
                // The callback finds the row by likeReq.commentId, so the same request object is
                // handed to it.
                owner.commentViewModel.likeComment(
                    likeReq,
                    LikeResultCallback(list, adapter, eventBlock, likeReq)
                )
            }

            CommentAction.REPORT -> {
                // 举报评论
                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }

                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return
                }

                // Opens the in-app web page, passing its title and page address as extras.
                val intent = Intent(mActivity, WebH5Activity::class.java)
                intent.putExtra("title", "举报")
                intent.putExtra("url", "https://h5.app.example/jy/feedback.html")
                mActivity.startActivity(intent)
            }

            CommentAction.COPY -> {
                // 复制评论内容
                ToastUtils.showShort("复制成功")
                ClipboardUtils.copyText(data.content.orEmpty())
            }

            else -> {}
        }
    }

}
