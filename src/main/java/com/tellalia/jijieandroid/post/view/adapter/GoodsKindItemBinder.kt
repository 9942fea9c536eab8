/*
 * Renders one category tile with an image and a name whose selected state follows the item.
 * Tapping the image, throttled, marks the item selected and passes it to onItemSelectedListener.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.ItemGoodsKindLayoutBinding
import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.TimeUnit

class GoodsKindItemBinder : ItemViewBinder<Category8001, GoodsKindItemBinder.ViewHolder>() {

    var onItemSelectedListener: ((Category8001) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: Category8001) {
        holder.binding.name.setText(item.displayName)
        // A null imgUrl is passed to the loader as an empty string rather than skipped.
        ImageLoadUtils.loadImg(item.imgUrl ?: "", holder.binding.img)
        // Drives the name view's selected state, so its look depends on state-based styling in the
        // layout.
        holder.binding.name.setSelected(item.isSelected)
        holder.itemView.isClickable = true
        // Only the image carries the tap listener; the row itself gets none here.
        holder.binding.img.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
            override fun onClick(v: View) {
                if (!throttle.needSkip()) {
                    // Only this item is set to true; other items' flags are not cleared here, so
                    // the listener's owner must unset the previous selection and rebind.
                    item.isSelected = true
                    onItemSelectedListener?.invoke(item);
                }
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemGoodsKindLayoutBinding =
            ItemGoodsKindLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGoodsKindLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
