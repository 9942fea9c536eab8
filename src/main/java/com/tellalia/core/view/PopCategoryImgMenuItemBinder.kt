/*
 * Binds a PopupMenuItem row for a multitype list: its title, its image, and a black-or-white color
 * scheme taken from isSelected, with image taps passed to onItemSelectedListener. The binder never
 * changes isSelected itself, so the colors only flip when the row is bound again.
 */
package com.tellalia.core.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.databinding.ItemPopImgMenuLayoutBinding
import com.tellalia.core.model.PopupMenuItem
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class PopCategoryImgMenuItemBinder : ItemViewBinder<PopupMenuItem, PopCategoryImgMenuItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemPopImgMenuLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * One listener on the binder, shared by every row it binds.
     */
    var onItemSelectedListener: ((PopupMenuItem) -> Unit)? = null
    override fun onBindViewHolder(holder: ViewHolder, item: PopupMenuItem) {
        holder.binding.run {
            name.text = item.title
            ImageLoadUtils.loadImg(item.img, img)
            if (item.isSelected) {
                name.setTextColor(ColorUtils.getColor("#FFFFFF", 0))
                name.delegate.backgroundColor = ColorUtils.getColor("#000000", 0)
            } else {
                name.setTextColor(ColorUtils.getColor("#000000", 0))
                name.delegate.backgroundColor = ColorUtils.getColor("#FFFFFF", 0)
            }
            // 500ms 内的重复点击将被忽略
            val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
            // Only the image is clickable, and it reports the item most recently bound to this
            // holder.
            img.setOnClickListener {
                if (throttle.needSkip()) return@setOnClickListener
                onItemSelectedListener?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPopImgMenuLayoutBinding.inflate(inflater, parent, false))
    }
}
