/*
 * Binds the post comments dialog: a comment list, an input with image slots, and a send action
 * that posts a comment or a reply. onBind wires everything from local state captured in closures:
 * the item list and its adapter, the image list with its "" placeholder, and two refs shared with
 * CommentActionHandler that hold the current reply target and request. Every reload goes through
 * refreshData, which calls the activity-scoped view model and rebuilds the flat list with
 * refreshCommentList. A global layout listener lifts the window root while the soft keyboard
 * covers it.
 */
package com.tellalia.jijieandroid.post.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.view.MediaSelectDialog
import com.tellalia.jijieandroid.databinding.DialogPostCommentsLayoutBinding
import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.home.model.CommentListRes
import com.tellalia.jijieandroid.post.model.CreateCommentReq
import com.tellalia.jijieandroid.post.model.PostCommentListReq
import com.tellalia.jijieandroid.post.view.adapter.AddPostImgBinder
import com.tellalia.jijieandroid.post.view.adapter.CommentItemBinder
import com.tellalia.jijieandroid.post.view.adapter.CommentLoadAllItemBinder
import com.tellalia.jijieandroid.post.viewmodel.PostCommentViewModel
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Binds the comment dialog's view. `block` receives comment actions and may be null.
 */
class CommentsBindView(val activity: FragmentActivity, val ownerId: Long, val postId: Long, val reply: CommentInfo?, val focusInput: Boolean, val block: ((CommentAction, CreateCommentReq?) -> Unit)?, layoutId:Int) : OnBindView<CustomDialog>(layoutId) {
    /**
     * Scoped to the activity, so the same instance serves every dialog opened from it and outlives
     * each dialog.
     */
    val commentViewModel by lazy {
        ViewModelProvider(activity)[PostCommentViewModel::class.java]
    }
    /**
     * Flattens each top-level comment and its replies into one list, with every reply directly
     * after its parent. A comment with a null user never gets the author flag.
     */
    fun refreshCommentList(itemsAll: MutableList<Any>, adapterAll: MultiTypeAdapter, res: CommentListRes?, emptyView: View) {
        // Cleared and refilled in place, because the adapter holds this same list instance.
        itemsAll.clear()
        // E.g. comment A with reply A1 and comment B with none become [A, A1, B]; a null res
        // leaves the list empty.
        res?.comments?.forEach { comment ->
            comment.isAuthor = ownerId == comment.user?.id
            comment.isSecondFloor = false
            itemsAll.add(comment)
            comment.replies?.forEach { childComment->
                childComment.isAuthor = ownerId == childComment.user?.id
                childComment.isSecondFloor = true
                itemsAll.add(childComment)
            }
        }
        // The empty view is shown only when there are no comments and no replies.
        emptyView.visibility = if (itemsAll.size > 0) View.GONE else View.VISIBLE
        adapterAll.notifyDataSetChanged()
    }
    /**
     * Loads the comments for postId. The pull-to-refresh spinner stops on any outcome, but the
     * list changes only on success, so a failed reload keeps the old items.
     */
    fun refreshData(itemsAll: MutableList<Any>, adapterAll: MultiTypeAdapter, emptyView: View, refreshView: SmartRefreshLayout? = null) {
        val req = PostCommentListReq()
        req.postId = postId
        commentViewModel.getCommentList(req) { success, _, res ->
            refreshView?.finishRefresh()
            if (success) refreshCommentList(itemsAll, adapterAll, res, emptyView)
        }
    }
    override fun onBind(dialog: CustomDialog?, v: View) {
        dialog?.isCancelable = true
        val binding = DialogPostCommentsLayoutBinding.bind(v)
        val replyTarget = reply
        // Starts as a top-level comment on postId; the block below turns it into a reply.
        var createCommentReq = CreateCommentReq()
        createCommentReq.postId = postId
        // Reply mode applies only when the target id is positive. The input is prefilled with
        // "@nickname " and the cursor is placed at the end.
        if (replyTarget != null && replyTarget.id > 0) {
            createCommentReq.parentId = replyTarget.id
            // A null user gives a null mention id and an empty nickname in the prefill.
            createCommentReq.mentionUserId = replyTarget.user?.id
            binding.msgEt.setText("@${replyTarget.user?.nickname ?: ""} ")
            binding.msgEt.setSelection(binding.msgEt.text?.length ?: 0)
        }
        // Shared with CommentActionHandler: a REPLY there retargets the request the send button uses.
        val replyRef = Ref.ObjectRef<CommentInfo?>().also { it.element = replyTarget }
        // Send reads the request through this ref when tapped, so a target picked later from a row
        // is honoured.
        val reqRef = Ref.ObjectRef<CreateCommentReq>().also { it.element = createCommentReq }
        val adapterAll = MultiTypeAdapter()
        val itemsAll = mutableListOf<Any>()

        val commentItemBinder = CommentItemBinder()
        commentItemBinder.setOnItemActionListener(CommentActionHandler(activity, this@CommentsBindView, replyRef, reqRef, postId, binding, itemsAll, adapterAll, block))
        adapterAll.register(CommentInfo::class.java, commentItemBinder)
        val binder = CommentLoadAllItemBinder()
        // The load-all row reloads the whole list without a refresh spinner.
        binder.onItemLoadAllListener = { refreshData(itemsAll, adapterAll, binding.emptyView) }
        // Items live in a MutableList<Any>, so Long values are boxed. The binder must be
        // registered for java.lang.Long, not the primitive long class.
        adapterAll.register(Long::class.javaObjectType, binder)
        binding.mRecyclerView.adapter = adapterAll
        adapterAll.items = itemsAll
        val emptyView = binding.emptyView
        // First load, with no refresh layout to finish.
        refreshData(itemsAll, adapterAll, emptyView, null)

        // Holds the picked image URLs for this dialog only. The list starts empty, so the check
        // below adds a single placeholder.
        val addImgItems = mutableListOf<String>()
        val addImgAdapter = MultiTypeAdapter()
        val addImgBinder = AddPostImgBinder()
        // Removal and picker results both edit addImgItems and notify addImgAdapter.
        addImgBinder.onItemRemoveListener = ImageSelectedCallback(addImgItems, addImgAdapter)
        addImgBinder.onItemAddListener = { MediaSelectDialog.showSelectDialog(ImageResultCallback(addImgItems, addImgAdapter)) }
        addImgAdapter.register(String::class.java, addImgBinder)
        binding.postImgRecycleView.adapter = addImgAdapter
        // The empty string is the "add image" placeholder slot. It is kept only while there are
        // fewer than 4 entries, and never added twice.
        if (addImgItems.size < 4) {
            if (!addImgItems.contains("")) {
                addImgItems.add("")
            }
        } else {
            addImgItems.remove("")
        }
        addImgAdapter.items = addImgItems
        addImgAdapter.notifyDataSetChanged()

        // Sends the input text and the picked images as a comment, or as a reply when a target is
        // set. On success the input, images and reply target are cleared and the list reloads.
        val sendThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        // Shared by the send button and the keyboard's Send action; the view argument is ignored.
        val sendClick: (View) -> Unit = sendClick@{
            if (sendThrottle.needSkip()) return@sendClick
            // A logged-out user is sent to login, and the typed text is kept.
            if (!AppConfig.isLogin()) {
                LoginNavigator.navigateToLogin()
                return@sendClick
            }
            val content = binding.msgEt.text?.toString().orEmpty()
            // Drops the placeholder, e.g. ["a.jpg", ""] gives ["a.jpg"].
            val imgUrls = addImgItems.filter { url -> url != "" }
            // Text or at least one image is enough; whitespace-only text with no image is refused.
            if (content.isBlank() && imgUrls.isEmpty()) {
                ToastUtils.showShort("请输入评论内容")
                return@sendClick
            }
            val req = reqRef.element
            // Content and images are written into the shared request just before sending.
            req.content = content
            req.imgUrls = imgUrls
            // The server message is shown as a toast whether the call succeeds or fails.
            commentViewModel.createComment(req) { success, msg, _ ->
                ToastUtils.showShort(msg)
                if (success) {
                    KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, binding.msgEt)
                    binding.msgEt.setText("")
                    addImgItems.clear()
                    // Back to one placeholder slot after clearing.
                    addImgItems.add("")
                    addImgAdapter.notifyDataSetChanged()
                    replyRef.element = null
                    // A fresh top-level request, so the next send is not a reply again.
                    reqRef.element = CreateCommentReq().also { it.postId = postId }
                    refreshData(itemsAll, adapterAll, emptyView)
                    // The caller gets the request that was sent, with its final content.
                    block?.invoke(CommentAction.CREATE, req)
                }
            }
        }

        // The keyboard's Send action uses the same handler as the send button. Returning true
        // consumes the action.
        binding.msgEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendClick(binding.msgEt)
                true
            } else {
                false
            }
        }
        binding.sendBtn.setOnClickListener {
            sendClick(it)
        }

        // Taps within 500 ms of each other are throttled.
        val addImgThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        // Gets the same list and adapter as the image binder above.
        binding.addImg.setOnClickListener(ImageAddClickListener(addImgThrottle, addImgItems, addImgAdapter))


        if (focusInput) {
            // Focus and the soft keyboard are requested 200 ms later rather than immediately
            // during binding.
            binding.msgEt.postDelayed({
                binding.msgEt.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.msgEt, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }

        // Touching the list hides the keyboard; the touch itself still reaches the rows.
        binding.mRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only the first touch of a gesture hides the keyboard; moves and ups pass
                // straight through.
                if (e.action == MotionEvent.ACTION_DOWN) KeyboardFocusUtils.hideKeyboardAndClearFocus(activity, binding.msgEt)
                return false
            }
        })

        val emptyViewThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        emptyView.setOnClickListener(HideKeyboardClickListener(emptyViewThrottle, activity, binding))
        // Pull-to-refresh passes its layout, so the spinner is finished when the reload returns.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            refreshData(itemsAll, adapterAll, emptyView, binding.mSmartRefreshLayout)
        }
        // The whole window root is measured and moved, not just the bottom bar.
        val rootView = binding.bottomBar.rootView
        // Runs on every layout pass of the window, so the bar follows the keyboard as it opens and
        // closes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            // r.bottom is the lowest visible pixel of the window, so the difference is the part
            // the keyboard hides.
            val screenHeight = rootView.height
            val keypadHeight = screenHeight - r.bottom // 键盘高度
            // A covered height above 15% of the root counts as an open keyboard. For example, with
            // a 2000 px root, more than 300 px covered. Smaller gaps, like system bars, are
            // ignored. When open, the bar is lifted by the keyboard height minus 80 px.
            if (keypadHeight > screenHeight * 0.15) {
                // The image row is shown when the keyboard opens and is not hidden again when it
                // closes.
                binding.addImgContainer.visibility = View.VISIBLE
                // E.g. an 800 px keyboard moves the root up by 720 px over 250 ms.
                rootView.animate()
                    .translationY(-keypadHeight.toFloat() + 80)
                    .setDuration(250)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            } else {
                // When the keyboard closes, the position resets instantly because the duration is
                // 0.
                rootView.animate()
                    .translationY(0f)
                    .setDuration(0)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                    }
                    .start()
            }
        }
    }
}
