/*
 * Renders one slot of a post's image picker: a non-empty string is an image to show, and an empty
 * string is the add tile. Each bind picks the mode from the item. Image slots show the delete icon
 * and report their own string through onItemRemoveListener. The add tile hides that icon and calls
 * onItemAddListener. The list's owner sets both listeners and must update the items itself.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.databinding.ItemPostImgLayoutBinding
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class AddPostImgBinder : ItemViewBinder<String, AddPostImgBinder.ViewHolder>() {


    /**
     * Invoked with no argument when the add tile is tapped; while null, the tap does nothing.
     */
    var onItemAddListener: (() -> Unit)? = null
    var onItemRemoveListener: ((String) -> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, item: String) {

        val imgIv = holder.binding.imgIv
        if (!StringUtils.isEmpty(item)) {
            ImageLoadUtils.loadImg(item, imgIv)
            // Disabling the image keeps a picture slot from acting as the add button.
            imgIv.setEnabled(false)
            holder.binding.deleteIv.setVisibility(View.VISIBLE);
        } else {
            ImageLoadUtils.loadImg(R.drawable.icon_post_img_add, imgIv);
            imgIv.setEnabled(true);
            holder.binding.deleteIv.setVisibility(View.GONE);

            // Ignore repeated taps within 500 ms
            val addThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
            imgIv.setOnClickListener {
                if (addThrottle.needSkip()) return@setOnClickListener
                onItemAddListener?.invoke()
            }
        }

        // A new throttle is created on every bind, so a recycled holder starts a fresh window. The
        // listener captures this bind's item, so removal reports the string now shown.
        val removeThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.deleteIv.setOnClickListener {
            if (removeThrottle.needSkip()) return@setOnClickListener
            onItemRemoveListener?.invoke(item)
        }
    }

    override
    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemPostImgLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPostImgLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
