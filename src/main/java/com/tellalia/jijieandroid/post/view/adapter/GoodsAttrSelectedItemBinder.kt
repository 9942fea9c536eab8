/*
 * Renders one already-chosen attribute with a delete control, substituting entered values for "#"
 * placeholders in displayName. Deletion is throttled and reported through onItemDeletedListener;
 * removing the item from the list is left to the owner.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsSelectedAttrLayoutBinding
import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.TimeUnit

class GoodsAttrSelectedItemBinder : ItemViewBinder<Attributes8001, GoodsAttrSelectedItemBinder.ViewHolder>() {

    var onItemDeletedListener: ((Attributes8001) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: Attributes8001) {
        holder.binding.content.text = item.displayName
        // inputType 1 fills the first "#" with max, e.g. "# cm" with max "30" gives "30 cm"; a
        // null max keeps the "#".
        if (item.inputType == 1) {
            holder.binding.content.text = item.displayName?.replaceFirst("#", item.max ?: "#")
        }else if (item.inputType == 2) {
            // Replaces placeholders left to right: "#-#" with min "10" and max "20" gives "10-20".
            // Other inputType values keep the raw displayName.
            holder.binding.content.text =
                item.displayName?.replaceFirst("#", item.min ?: "#")?.replaceFirst("#", item.max ?: "#")
        }
        // Each bind installs a new listener and throttle, replacing the one from the holder's
        // previous item.
        holder.binding.delete.setOnClickListener(object : View.OnClickListener {
            private val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
            override fun onClick(v: View) {
                if (!throttle.needSkip()) {
                    onItemDeletedListener?.invoke(item)
                }

            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemGoodsSelectedAttrLayoutBinding =
            ItemGoodsSelectedAttrLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGoodsSelectedAttrLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
