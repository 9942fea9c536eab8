/*
 * Binds a favorited-item row showing the poster's avatar and nickname, the item image, the title
 * and an optional price. The cancel button sends the string "unfavor" and the whole item to
 * onFavorActionListener. The owner of the list sets that listener.
 */
package com.tellalia.jijieandroid.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemFavorLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class FavorItemBinder: ItemViewBinder<FavorItemInfo, FavorItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemFavorLayoutBinding): RecyclerView.ViewHolder(binding.root)

    var onFavorActionListener: ((type: String, item: FavorItemInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: FavorItemInfo) {
        ImageLoadUtils.loadImg(item.avatar?:"", holder.binding.avatar)
        ImageLoadUtils.loadImg(item.imgUrl?:"", holder.binding.itemImg)
        holder.binding.nickName.text = item.nickname
        holder.binding.title.text = item.title
        // The price is hidden first and shown only when it is non-null. Reused holders would
        // otherwise keep the previous item's price visible.
        holder.binding.price.visibility = View.GONE
        if(item.price != null){
            holder.binding.price.text = item.price
            holder.binding.price.visibility = View.VISIBLE
        }

        // The throttle is rebuilt on each bind, so its 500 ms window restarts whenever the row is
        // rebound.
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.cancelFavor.setOnClickListener{
            if (throttle.needSkip()) return@setOnClickListener
            // "unfavor" is the only action type this binder emits.
            onFavorActionListener?.invoke("unfavor", item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemFavorLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
