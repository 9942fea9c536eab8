/*
 * Binds system message rows in the same row layout used for conversations, without any unread
 * badge handling. Each bind fills title, content and time from a MessageInfo and loads the avatar.
 * It also sets a click handler that passes the item's jump URL and text fields to JumpUtils.
 */
package com.tellalia.jijieandroid.message.Binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.JumpUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.ViewHolder
import com.tellalia.jijieandroid.databinding.ItemMessagecenterLayoutBinding
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.TimeUnit

class MessageItemBinder: ItemViewBinder<MessageInfo, ViewHolder<ItemMessagecenterLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: ViewHolder<ItemMessagecenterLayoutBinding>,
        item: MessageInfo
    ) {
        holder.binding.massageLabel.text = item.title
        holder.binding.massageTip.text = item.content
        holder.binding.massageTime.text = item.createTime
        // A null avatar becomes an empty string, and one default drawable serves as both
        // placeholder and error image.
        ImageLoadUtils.loadImg(item.avatar ?: "", holder.binding.avatarIv, R.drawable.unkown_default_icon, R.drawable.unkown_default_icon)
        // Each bind gets its own 500 ms throttle, so repeated taps on this row within that window
        // are ignored.
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(throttle.needSkip()){
                    return
                }
                JumpUtils.jump(item.jumpUrl, item.title, item.createTime, item.content)
            }

        })
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemMessagecenterLayoutBinding> {
        val itemBinding = ItemMessagecenterLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }
}
