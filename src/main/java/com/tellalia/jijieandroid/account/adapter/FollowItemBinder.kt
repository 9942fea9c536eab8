/*
 * Binds a followed-user row showing an avatar and a nickname. The cancel button reports "unfollow"
 * together with the FollowUser to onFollowActionListener. The owner of the list sets that
 * listener.
 */
package com.tellalia.jijieandroid.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.FollowUser
import com.tellalia.jijieandroid.databinding.ItemFollowLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class FollowItemBinder: ItemViewBinder<FollowUser, FollowItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemFollowLayoutBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * While this is null, unfollow taps are ignored.
     */
    var onFollowActionListener: ((type: String, item: FollowUser) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: FollowUser) {
        ImageLoadUtils.loadImg(item.avatarUrl?:"", holder.binding.avatar)
        holder.binding.nickName.text = item.nickname
        // The throttle is created per bind, so repeat taps within 500 ms on the current binding
        // are dropped.
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.cancelFollow.setOnClickListener{
            if (throttle.needSkip()) return@setOnClickListener
            onFollowActionListener?.invoke("unfollow", item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemFollowLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
