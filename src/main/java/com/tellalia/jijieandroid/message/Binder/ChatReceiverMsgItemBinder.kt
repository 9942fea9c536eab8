/*
 * Binds one received chat message to a list row: the sender avatar, a nickname shown only for
 * agents, and either a text bubble or an image sized from the message meta. onCreateViewHolder
 * inflates the row, and onBindViewHolder fills it each time the adapter reuses the holder, so
 * visibility and size are set again on every bind. Tapping the image opens a full-screen
 * PictureSelector preview.
 */
package com.tellalia.jijieandroid.message.Binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tellalia.core.utils.GlideEngine
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.ViewHolder
import com.tellalia.jijieandroid.databinding.ItemChatReceiverMsgLayoutBinding
import com.tellalia.jijieandroid.message.model.ChatMsgReceiver
import com.drakeet.multitype.ItemViewBinder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.util.concurrent.TimeUnit

class ChatReceiverMsgItemBinder :
    ItemViewBinder<ChatMsgReceiver, ViewHolder<ItemChatReceiverMsgLayoutBinding>>() {

    override fun onBindViewHolder(
        holder: ViewHolder<ItemChatReceiverMsgLayoutBinding>,
        item: ChatMsgReceiver
    ) {
        val avatarUrl = item.avatar ?: ""
        val avatarIv = holder.binding.avatarIv

        ImageLoadUtils.loadImg(
            avatarUrl,
            avatarIv,
            R.drawable.unkown_default_icon,
            R.drawable.unkown_default_icon
        )

        // The nickname line is shown only when isAgent is true; otherwise it is GONE and takes no
        // space in the row.
        if (item.isAgent) {
            holder.binding.nickName.visibility = View.VISIBLE
        } else {
            holder.binding.nickName.visibility = View.GONE
        }

        item.content?.get("text")?.let {
            with(holder.binding) {
                textContainer.visibility = View.VISIBLE
                imgContainer.visibility = View.GONE

                massageContent.text = it.toString()
            }
        }

        // This branch runs after the text branch, so when content holds both keys the image layout
        // is the one left visible.
        item.content?.get("image")?.let {
            val receivedWidth = item.meta?.get("width") as? String
            val receivedHeight = item.meta?.get("height") as? String

            // Meta carries sizes as strings; if either is missing or not a String, 100 is used, so
            // a message without sizes renders as a square.
            val imageWidth = receivedWidth?.toFloat() ?: 100f
            val imageHeight = receivedHeight?.toFloat() ?: 100f

            holder.binding.imgContent.layoutParams.apply {
                // Width is fixed at 360 px and height keeps the source aspect ratio: meta width
                // "720" and height "1080" give 1080 * 360 / 720 = 540.
                val oldWidth = 360
                width = oldWidth
                height = (imageHeight * oldWidth / imageWidth).toInt()
                holder.binding.imgContent.layoutParams = this
            }

            // The container takes the image's exact size so the bubble wraps the picture with no
            // extra space.
            holder.binding.imgContainer.layoutParams.apply {
                height = holder.binding.imgContent.layoutParams.height
                width = holder.binding.imgContent.layoutParams.width
                holder.binding.imgContainer.layoutParams = this
            }

            holder.binding.apply {
                textContainer.visibility = View.GONE
                imgContainer.visibility = View.VISIBLE
            }

            val url = it.toString()
            ImageLoadUtils.loadImg(url, holder.binding.imgContent)

            // A new throttle is made on each bind, so the 500 ms click window belongs to this
            // binding of the row only.
            val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)

            holder.binding.imgContent.setOnClickListener { view ->
                if (throttle.needSkip()) return@setOnClickListener

                // This shadows the bound item: the preview gets a one-item list whose path is the
                // image value, opened at index 0.
                val item = LocalMedia().apply {
                    path = it.toString()
                }

                PictureSelector.create(holder.itemView.context)
                    .openPreview()
                    .setImageEngine(GlideEngine())
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(0, false, arrayListOf(item))
            }

        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder<ItemChatReceiverMsgLayoutBinding> {
        val binding = ItemChatReceiverMsgLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }


}
