/*
 * Renders one attribute option row: a label with black-on-white or white-on-black colors from the
 * item's selection flag, plus optional min/max inputs that write typed text back into the bound
 * Attributes8001. Holders are recycled, so onBindViewHolder first detaches the text watchers a
 * previous bind stored as view tags, then fills the views, then attaches fresh watchers tied to
 * the current item. Taps are throttled and handed to onItemSelectedListener; the binder never
 * flips isSelected itself, so the owner must update the item and rebind for the colors to change.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrLayoutBinding
import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.TimeUnit

class GoodsAttrItemBinder : ItemViewBinder<Attributes8001, GoodsAttrItemBinder.ViewHolder>() {

    /**
     * Set by the owner; while null, taps on a row do nothing.
     */
    var onItemSelectedListener: ((Attributes8001) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: Attributes8001) {
        holder.binding.content.text = item.displayName
        // Reset on every bind so a recycled row that showed inputs for an earlier item hides them
        // when inputType is zero or negative.
        holder.binding.inputContainer.visibility = View.GONE
        val min = holder.binding.min
        val max = holder.binding.max
        // 先删除旧的监听器
        (min.getTag(R.id.min_watcher) as? TextWatcher)?.let { min.removeTextChangedListener(it) }
        (max.getTag(R.id.max_watcher) as? TextWatcher)?.let { max.removeTextChangedListener(it) }
        // inputType 1 shows only the min field; any other positive value, e.g. 2, also shows the
        // separator and max field.
        if (item.inputType > 0) {
            holder.binding.inputContainer.visibility = View.VISIBLE
            // Runs after the old watchers are removed and before the new ones are added, so
            // filling the field cannot write this text into the previous item.
            holder.binding.min.setText(item.min)
            if (item.inputType == 1) {
                holder.binding.span.visibility = View.GONE
                holder.binding.max.visibility = View.GONE
            } else {
                holder.binding.span.visibility = View.VISIBLE
                holder.binding.max.visibility = View.VISIBLE
                holder.binding.max.setText(item.max)
            }
        }
        // Colors are set in both branches because a recycled row keeps whatever the last bind
        // applied.
        if (item.isSelected) {
            holder.binding.content.setTextColor(ColorUtils.getColor("#FFFFFF", 0))
            holder.binding.content.getDelegate().setBackgroundColor(ColorUtils.getColor("#000000", 0))
        } else {
            holder.binding.content.setTextColor(ColorUtils.getColor("#000000", 0))
            holder.binding.content.getDelegate().setBackgroundColor(ColorUtils.getColor("#FFFFFF", 0))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            // A new throttle is created per bind, so throttling only spans taps on the same bound
            // row; a tap is dropped whenever needSkip reports true.
            private val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
            override fun onClick(v: View) {
                if (!throttle.needSkip()) {
                    onItemSelectedListener?.invoke(item)
                }
            }
        })
        // 使用 setTag 存储 TextWatcher 以便后续移除
        // 为 min 添加监听器
        val minWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A null Editable is stored as an empty string; the comparison skips assigning when
            // the text already matches the item.
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                if (str != item.min) {
                    item.min = str
                }
            }
        }
        // Stored under its own id so the next bind of this holder can find and remove it before
        // adding another.
        min.setTag(R.id.min_watcher, minWatcher)
        min.addTextChangedListener(minWatcher)

        // 为 max 添加监听器
        val maxWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                if (str != item.max) {
                    item.max = str
                }
            }
        }
        max.setTag(R.id.max_watcher, maxWatcher)
        max.addTextChangedListener(maxWatcher)
    }

    /**
     * Inflated without attaching to parent, leaving attachment to the RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemGoodsAttrLayoutBinding = ItemGoodsAttrLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGoodsAttrLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
