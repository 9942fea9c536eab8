/*
 * Displays a category as a text label whose selected state mirrors the item's isSelected flag. No
 * click handling is attached, so any change in selection must come from outside and be followed by
 * a rebind.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.jijieandroid.common.model.Category
import com.tellalia.jijieandroid.databinding.ItemGCategoryLayoutBinding
import com.drakeet.multitype.ItemViewBinder

class GCategoryItemBinder : ItemViewBinder<Category, GCategoryItemBinder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: Category) {

        // displayName is preferred, and name is used only when displayName is null.
        holder.binding.label.text = item.displayName ?: item.name;

        holder.binding.label.isSelected = item.isSelected;
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemGCategoryLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
