/*
 * Binds one attribute row of a goods filter list: a selectable label plus, depending on inputType,
 * a single max field or a min/max pair. Edits are written back into the bound Attributes8001 and
 * reported through onItemInputListener. Row taps go to onItemSelectedListener with the toggled
 * selection. Rows are recycled, so each bind first detaches the watchers attached earlier (kept in
 * view tags), then sets the field text, and only then attaches fresh watchers for the new item.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsListAttrLayoutBinding
import com.drakeet.multitype.ItemViewBinder

import java.util.concurrent.TimeUnit

class GoodsListAttrItemBinder : ItemViewBinder<Attributes8001, GoodsListAttrItemBinder.ViewHolder>() {

    /**
     * Receives the item's no with only the changed bound set; the other bound is passed as null.
     */
    var onItemInputListener: ((id: Long, min: String?, max: String?) -> Unit)? = null
    var onItemSelectedListener: (( item: Attributes8001, isSelect: Boolean) -> Unit)? = null

    class ViewHolder(val binding: ItemGoodsListAttrLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: Attributes8001
    ) {

        holder.binding.checkbox.isSelected = item.isSelected
        holder.binding.content.setText(item.displayName)

        /**
         * Both inputs start hidden, so a recycled row never keeps fields from an item of another
         * inputType.
         */
        holder.binding.minContainer.isVisible = false
        holder.binding.max.isVisible = false

        // 先移除该editText原有的TextWatcher
        val min = holder.binding.min
        val max = holder.binding.max
        (min.getTag(R.id.min_watcher) as? TextWatcher)?.let {
            // This runs before the setText calls below, so filling the fields for this item cannot
            // fire a watcher still tied to the previous item.
            min.removeTextChangedListener(it)
        }
        (max.getTag(R.id.max_watcher) as? TextWatcher)?.let {
            max.removeTextChangedListener(it)
        }
        // 判断显示单，双输入
        if (item.inputType == 1) {
            holder.binding.max.isVisible = true
            holder.binding.max.setText(item.max ?: "")
        } else if (item.inputType == 2) {
            holder.binding.minContainer.isVisible = true
            holder.binding.max.isVisible = true
            holder.binding.min.setText(item.min ?: "")
            holder.binding.max.setText(item.max ?: "")
        }
        // 创建新的TextWatcher监听器并与editText关联，同时设置tag
        min.doAfterTextChanged {
            val str = it?.toString() ?: ""
            // Skips the callback when the text already equals the stored value, for example an
            // empty field against an item.min of "".
            if (str != item.min) {
                item.min = str
                onItemInputListener?.invoke(item.no, str, null)
            }
        }.also { it ->
            min.setTag(R.id.min_watcher, it)
        }

        max.doAfterTextChanged {
            val str = it?.toString() ?: ""
            if (str != item.max) {
                item.max = str
                onItemInputListener?.invoke(item.no, null, str)
            }
        }.also { it ->
            max.setTag(R.id.max_watcher, it)
        }
        // 500毫秒内的重复点击被忽略
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.itemView.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            // Passes the opposite of the current checkbox state but does not change it. The
            // checkbox only changes when the item's isSelected changes and the row is bound again.
            onItemSelectedListener?.invoke(item, !holder.binding.checkbox.isSelected)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemGoodsListAttrLayoutBinding.inflate(inflater, parent, false))
    }
}
