/*
 * Binds a blocked-user row showing an avatar and a nickname, plus a cancel-block button.
 * RecyclerView reuses the holders built by onCreateViewHolder, and onBindViewHolder refills them
 * for each item. A tap hands the row's user id to a listener set by the owner of the list.
 */
package com.tellalia.jijieandroid.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.BlockUserInfo
import com.tellalia.jijieandroid.databinding.ItemUserBlockLayoutBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class BlockItemBinder: ItemViewBinder<BlockUserInfo, BlockItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemUserBlockLayoutBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * While this is null, cancel taps do nothing; otherwise it receives item.userId.
     */
    var onCancelBlockUserListener: ((userId: Long) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: BlockUserInfo) {
        ImageLoadUtils.loadImg(item.avatarUrl?:"", holder.binding.avatar)
        holder.binding.nickName.text = item.nickName
        // A fresh throttle is made on every bind, so the 500 ms window belongs to the current
        // listener and restarts when the row is rebound.
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.cancelBlock.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            onCancelBlockUserListener?.invoke(item.userId)
        }
    }

    private fun clickAction(item: BlockUserInfo, context: Context) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemUserBlockLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
