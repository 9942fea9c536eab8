/*
 * Binds a FeedItemInfo into a row of a published-items list: image, title, subtitle, an optional
 * price, and on-sale and off-sale buttons driven by the item's flags. Five tap targets (delete,
 * edit, on sale, out sale and the whole row) each report a PublishUpdateAction with the item to
 * one listener. Each target has its own 500 ms throttle. Holders are recycled, so every optional
 * view is first set to GONE and then shown only if this item needs it, and listeners are replaced
 * on every bind.
 */
package com.tellalia.jijieandroid.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemPublishLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

/**
 * 动态列表item绑定
 *
 */
class PublishItemBinder : ItemViewBinder<FeedItemInfo, PublishItemBinder.ViewHolder>() {
    /**
     * Gets the action and the whole item; while null, taps are ignored.
     */
    var onPublishUpdateActionListener: ((PublishUpdateAction, FeedItemInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: FeedItemInfo) {
        // A null image URL is passed to the loader as an empty string.
        val imgUrl = item.imgUrl ?: ""
        ImageLoadUtils.loadImg(imgUrl, holder.binding.itemImg)
        holder.binding.title.text = item.title
        holder.binding.subTitle.text = item.subTitle
        // Reset first so a recycled row does not keep the last item's price. For example, an item
        // priced "10" followed by one with a null price leaves the price hidden.
        holder.binding.price.visibility = View.GONE
        item.price?.let {
            holder.binding.price.text = it
            holder.binding.price.visibility = View.VISIBLE
        }
        // Both buttons are reset, then shown one by one, so both appear when canOnSale and
        // canOutSale are both true.
        holder.binding.onSale.visibility = View.GONE
        holder.binding.outSale.visibility = View.GONE
        if (item.canOnSale) {
            holder.binding.onSale.visibility = View.VISIBLE
        }
        if (item.canOutSale) {
            holder.binding.outSale.visibility = View.VISIBLE
        }
        // Clicks within 500 ms of the previous one are ignored
        val deleteThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.delete.setOnClickListener {
            if (!deleteThrottle.needSkip()) {
                onPublishUpdateActionListener?.invoke(PublishUpdateAction.DELETE, item)
            }
        }
        val editThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.edit.setOnClickListener {
            if (!editThrottle.needSkip()) {
                onPublishUpdateActionListener?.invoke(PublishUpdateAction.EDIT, item)
            }
        }
        // Separate throttles let taps on different buttons each go through even within the same
        // 500 ms.
        val onSaleThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.onSale.setOnClickListener {
            if (!onSaleThrottle.needSkip()) {
                onPublishUpdateActionListener?.invoke(PublishUpdateAction.OnSALE, item)
            }
        }
        val outSaleThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.outSale.setOnClickListener {
            if (!outSaleThrottle.needSkip()) {
                onPublishUpdateActionListener?.invoke(PublishUpdateAction.OutSALE, item)
            }
        }
        val detailThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // A tap on the row outside the buttons reports DETAIL.
        holder.itemView.setOnClickListener {
            if (!detailThrottle.needSkip()) {
                onPublishUpdateActionListener?.invoke(PublishUpdateAction.DETAIL, item)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemPublishLayoutBinding.inflate(
                inflater, parent, false
            )
        )
    }

    /**
     * Holds the binding so binds reach the row's views directly.
     */
    class ViewHolder(val binding: ItemPublishLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
