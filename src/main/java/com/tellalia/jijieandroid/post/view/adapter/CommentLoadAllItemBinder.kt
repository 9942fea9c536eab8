/*
 * Draws the footer row that offers to show every comment, where the item is the total comment
 * count. Tapping the row calls onItemLoadAllListener, and whoever sets that listener does the
 * loading.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemPostCommentLoadAllLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class CommentLoadAllItemBinder : ItemViewBinder<Long, CommentLoadAllItemBinder.ViewHolder>() {

    /**
     * While null, the row still takes taps but they have no effect.
     */
    var onItemLoadAllListener: (() -> Unit)? = null;

    override fun onBindViewHolder(holder: ViewHolder, item: Long) {

        // The count is embedded in the label, so an item of 12 shows 查看全部12条评论.
        holder.binding.loadAll.text = "查看全部${item}条评论"

        // Ignore repeated taps within 500 ms
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.itemView.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            onItemLoadAllListener?.invoke()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemPostCommentLoadAllLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPostCommentLoadAllLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
