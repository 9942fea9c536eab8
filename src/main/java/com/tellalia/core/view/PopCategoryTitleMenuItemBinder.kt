/*
 * Turns a PopupMenuItem into a text-only menu chip: it shows the title, swaps black and white text
 * and background colors by isSelected, and passes clicks to onItemSelectedListener. Colors are set
 * only at bind time, so a change to isSelected shows only after the row is rebound, for example by
 * notifyDataSetChanged.
 */
package com.tellalia.core.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.databinding.ItemPopTitleMenuLayoutBinding
import com.tellalia.core.model.PopupMenuItem
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.UUThrottle
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class PopCategoryTitleMenuItemBinder : ItemViewBinder<PopupMenuItem, PopCategoryTitleMenuItemBinder.ViewHolder>(){
    /**
     * Set by the popup that owns this binder; while it is null, clicks on a chip do nothing.
     */
    var onItemSelectedListener: ((PopupMenuItem) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: PopupMenuItem) {
        holder.binding.menu.text = item.title
        holder.binding.menu.isSelected = item.isSelected
        if(item.isSelected){
            holder.binding.menu.setTextColor(ColorUtils.getColor("#FFFFFF", 0))
            holder.binding.menu.delegate.setBackgroundColor(ColorUtils.getColor("#000000", 0))
        }else{
            holder.binding.menu.setTextColor(ColorUtils.getColor("#000000", 0))
            holder.binding.menu.delegate.setBackgroundColor(ColorUtils.getColor("#FFFFFF", 0))
        }
        // 500ms 内的重复点击被忽略
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.menu.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            onItemSelectedListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemPopTitleMenuLayoutBinding.inflate(inflater ,parent ,false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPopTitleMenuLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
