/*
 * Shows a category as an image plus a name, with the name highlighted when the item is selected.
 * Tapping the image sets the item's isSelected flag and passes the item to onItemSelectedListener.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.databinding.ItemFCategoryLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class FCategoryItemBinder : ItemViewBinder<Category8001, FCategoryItemBinder.ViewHolder>() {

    var onItemSelectedListener: ((Category8001) -> Unit)? = null;

    override fun onBindViewHolder(holder: ViewHolder, item: Category8001) {


        holder.binding.name.text = item.displayName;

        ImageLoadUtils.loadImg(item.imgUrl ?: "", holder.binding.img)

        // Selection is read from the item on each bind, so the highlight follows whatever the
        // model holds at that moment.
        holder.binding.name.isSelected = item.isSelected;

        holder.itemView.isClickable = true



        // Ignore repeated taps within 500 ms
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.img.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            // Only the tapped item is changed here. Nothing clears the flag on other items or
            // rebinds this row, so the highlight changes only when the list is bound again.
            item.isSelected = true
            onItemSelectedListener?.invoke(item)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemFCategoryLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemFCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
