/*
 * Shows each CategoryLabel in a multitype RecyclerView list as a selectable label and reports taps
 * through a listener. A tap marks the item selected and then passes it to onItemSelectedListener,
 * which the owner sets.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.CategoryLabel
import com.tellalia.jijieandroid.databinding.ItemGCategoryLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class LCategoryItemBinder : ItemViewBinder<CategoryLabel, LCategoryItemBinder.ViewHolder>() {

    /**
     * When null, taps still mark the item selected, but nothing is notified.
     */
    var onItemSelectedListener: ((CategoryLabel) -> Unit)? = null

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CategoryLabel
    ) {
        holder.binding.label.text = item.displayName ?: item.name
        holder.binding.label.isSelected = item.isSelected

        // Ignore repeated taps within 500 ms
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // Each bind builds a new throttle, so rebinding a recycled holder starts a fresh window.
        holder.binding.label.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            // This changes only the model; the label's look updates at the next bind, when
            // isSelected is copied onto the view.
            item.isSelected = true
            onItemSelectedListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = ItemGCategoryLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
