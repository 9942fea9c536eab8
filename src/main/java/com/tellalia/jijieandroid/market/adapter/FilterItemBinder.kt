/*
 * Shows Attributes8001 items as filter rows in a MultiType list, with the label taken from
 * displayName or, if that is null, from name. Each bind resets the text color and attaches a click
 * handler. The handler drops repeat taps and passes the item and its row binding to
 * onItemSelectListener, so the owner can restyle that row.
 */
package com.tellalia.jijieandroid.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.R
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemFilterLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class FilterItemBinder : ItemViewBinder<Attributes8001, FilterItemBinder.ViewHolder>() {

    /**
     * Read when a click happens, not at bind time, so it can be set after rows are bound; while it
     * is null, clicks do nothing.
     */
    var onItemSelectListener: ((Attributes8001, ItemFilterLayoutBinding) -> Unit)? = null

    class ViewHolder(val binding: ItemFilterLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemFilterLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Attributes8001) {
        // Set on every bind, so a color changed through the binding handed to the listener does
        // not stay on a recycled row.
        holder.binding.name.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_000000_50))
        holder.binding.name.text = item.displayName ?: item.name

        // Ignore repeated clicks within 500 ms
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // A new throttle is made on each bind, so the window belongs to one row and starts again
        // whenever the row is rebound.
        holder.itemView.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            onItemSelectListener?.invoke(item, holder.binding)
        }
    }
}
