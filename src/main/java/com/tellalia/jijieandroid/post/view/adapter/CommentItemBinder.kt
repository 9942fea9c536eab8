/*
 * Binds one comment and its images to a row and turns taps into CommentAction events for one
 * listener set on the binder. Every bind rebuilds the image grid's adapter and creates fresh
 * throttles and listeners that capture the bound item. A recycled holder therefore always reports
 * the comment bound to it last. Long press goes through PostCommentActionDialog, and only
 * non-cancel choices reach the listener.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.databinding.ItemPostCommentLayoutBinding
import com.tellalia.jijieandroid.home.model.CommentInfo
import com.tellalia.jijieandroid.post.view.CommentAction
import com.tellalia.jijieandroid.post.view.PostCommentActionDialog
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

/**
 * One comment row. Replies (isSecondFloor) are indented; tapping the row or its reply button
 * reports REPLY, the like button LIKE, and a long press opens the copy / delete / report sheet.
 */
class CommentItemBinder : ItemViewBinder<CommentInfo, CommentItemBinder.ViewHolder>() {

    /**
     * Shared by every row this binder binds. While it is null, all row events are dropped.
     */
    private var onItemActionListener: ((CommentAction, CommentInfo) -> Unit)? = null

    fun setOnItemActionListener(listener: (CommentAction, CommentInfo) -> Unit) {
        onItemActionListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommentInfo) {
        val binding = holder.binding
        ImageLoadUtils.loadImg(item.user?.avatarUrl ?: "", binding.avatarIv)
        binding.nickName.text = item.user?.nickname
        binding.author.visibility = if (item.isAuthor) View.VISIBLE else View.GONE
        binding.replySpace.visibility = if (item.isSecondFloor) View.VISIBLE else View.GONE
        binding.textContainer.text = item.content
        binding.timeStamp.text = item.createdAt
        binding.locationCity.text = item.locationCity
        binding.likeBtn.isSelected = item.liked
        binding.likedCount.text = item.likeCount.toString()

        // A null list counts as no images, and no images hides the grid.
        val imgUrls = item.imgUrls.orEmpty()
        binding.mRecyclerView.visibility = if (imgUrls.isEmpty()) View.GONE else View.VISIBLE
        // A new four-column layout manager and adapter are set on every bind, because the holder
        // may still show another comment's images.
        binding.mRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 4)
        binding.mRecyclerView.adapter = MultiTypeAdapter().apply {
            register(String::class.java, CommentImgItemBinder())
            items = imgUrls
        }

        // Throttles are created per bind, so each bound item gets its own 500 ms window. The row
        // tap and the reply button share this one.
        val replyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        val reply = View.OnClickListener {
            if (replyThrottle.needSkip()) return@OnClickListener
            onItemActionListener?.invoke(CommentAction.REPLY, item)
        }
        holder.itemView.setOnClickListener(reply)
        binding.bottomReply.setOnClickListener(reply)

        // Like has its own throttle, so a like right after a reply tap is not skipped.
        val likeThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.likeContainer.setOnClickListener {
            if (likeThrottle.needSkip()) return@setOnClickListener
            onItemActionListener?.invoke(CommentAction.LIKE, item)
        }

        // The sheet offers delete on one's own comment and report on anyone else's.
        holder.itemView.setOnLongClickListener {
            // The row counts as owned only when the comment has a user whose id equals the
            // signed-in user's. With no session userInfo it is never owned.
            val owner = item.user != null && UserSession.userInfo?.userId == item.user.id
            PostCommentActionDialog.showCommentActionDialog(owner) { action ->
                if (action != CommentAction.CANCEL) {
                    onItemActionListener?.invoke(action, item)
                }
            }
            // Returning true consumes the long press, so the row's click, which reports REPLY,
            // does not also fire.
            true
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is not attached here; RecyclerView adds it to the parent itself.
        val binding = ItemPostCommentLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPostCommentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
