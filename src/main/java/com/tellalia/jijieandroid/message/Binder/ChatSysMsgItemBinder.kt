/*
 * Shows a system message as a single line of text in its own row layout, with no avatar or image
 * handling.
 */
package com.tellalia.jijieandroid.message.Binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellalia.jijieandroid.common.model.ViewHolder
import com.tellalia.jijieandroid.databinding.ItemChatSystemMsgLayoutBinding
import com.tellalia.jijieandroid.message.model.ChatMsgSys
import com.drakeet.multitype.ItemViewBinder

class ChatSysMsgItemBinder :
    ItemViewBinder<ChatMsgSys, ViewHolder<ItemChatSystemMsgLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: ViewHolder<ItemChatSystemMsgLayoutBinding>,
        item: ChatMsgSys
    ) {
        holder.binding.content.apply {
            // Kotlin's toString on a null value gives the text "null", so a message with no
            // content or no text key shows that word rather than an empty line.
            text = item.content?.get("text").toString()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemChatSystemMsgLayoutBinding> {
        val binding = ItemChatSystemMsgLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
