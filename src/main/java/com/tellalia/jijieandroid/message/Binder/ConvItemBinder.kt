/*
 * Binds conversation rows in a MultiType list. onCreateViewHolder inflates the shared
 * message-center row layout, and onBindViewHolder fills it from a ConvInfo and sets a throttled
 * click handler. A click clears the unread state on both the item and the view. It then opens
 * either the system message list or chat detail, passing a ReceiverChatMsg built from the
 * conversation's fields.
 */
package com.tellalia.jijieandroid.message.Binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.ViewHolder
import com.tellalia.jijieandroid.databinding.ItemMessagecenterLayoutBinding
import com.tellalia.jijieandroid.message.MessageCenterViewModel
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.ConvInfo
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.account.model.UserSession
import com.drakeet.multitype.ItemViewBinder
import com.therouter.TheRouter

import java.util.concurrent.TimeUnit

class ConvItemBinder(val viewModel: MessageCenterViewModel): ItemViewBinder<ConvInfo, ViewHolder<ItemMessagecenterLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: ViewHolder<ItemMessagecenterLayoutBinding>,
        item: ConvInfo
    ) {
        holder.binding.massageLabel.text = item.nickname
        // The preview shows the latest message's "text" entry as a string, or empty text when
        // there is no latest message or no such key; an "image" entry then replaces it with a
        // fixed label.
        holder.binding.massageTip.text = item.latestMsg?.get("text")?.toString() ?: ""
        if(item.latestMsg?.get("image") != null){
            holder.binding.massageTip.text = "[图片]"
        }
        holder.binding.massageUnRead.visibility = if(item.unreadCount > 0) View.VISIBLE else View.GONE
        holder.binding.massageTime.text = item.latestMsgTime
        // A null avatar is passed as an empty string, and the same default drawable serves as both
        // placeholder and error image.
        ImageLoadUtils.loadImg(item.avatar ?: "", holder.binding.avatarIv, R.drawable.unkown_default_icon, R.drawable.unkown_default_icon)
        // Each bind creates a new throttle, so the 500 ms window covers only the current binding
        // of this row; later clicks inside that window are dropped by the early return below.
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(throttle.needSkip()){
                    return
                }
                // Zeroing the count on the model as well keeps the badge hidden when this row is
                // bound again, not just in the current view.
                item.unreadCount = 0L
                holder.binding.massageUnRead.visibility = View.GONE
                // -999 marks the system message entry rather than a chat conversation
                if(item.convId == -999L){
                    TheRouter.build("app/page/message/list").navigation()
                }else {
                    val to = ReceiverChatMsg()
                    to.convId = item.convId
                    to.avatar = item.avatar
                    to.userId = item.userId
                    to.nickname = item.nickname
                    to.seq = item.latestSeq
                    // For type 2 conversations, a logged-in user whose isCS is false opens the
                    // chat with the receiver marked as Agent; otherwise userType keeps whatever
                    // ReceiverChatMsg sets by default.
                    if (item.type == 2){
                        if(UserSession.userInfo != null && !UserSession.userInfo!!.isCS){
                            to.userType = ChatUserRole.Agent
                        }
                    }
                    TheRouter.build("app/page/chat/detail")
                        .withObject("receiver", to)
                        .navigation()
                }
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
