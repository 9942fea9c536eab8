/*
 * Renders one FeedItem as a feed row in a MultiType-driven RecyclerView and sends taps on the row
 * to a detail screen chosen by the item's type. onCreateViewHolder inflates the row layout once
 * per holder. onBindViewHolder fills every view from item.itemInfo each time a holder is reused,
 * so each optional view is explicitly shown or hidden rather than left as it was. Both the image
 * and the whole row call clickAction, which picks the destination activity and passes itemInfo
 * along.
 */
package com.tellalia.jijieandroid.home.view.adapter.binder

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemFeedLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItem
import com.tellalia.jijieandroid.post.PostArticleDetailActivity
import com.tellalia.jijieandroid.post.PostGoodsDetailActivity
import com.tellalia.jijieandroid.post.PostTemplateGoodsDetailActivity
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

/**
 * Keeps no state of its own; everything a row needs lives in the ViewHolder's binding and the
 * bound FeedItem.
 */
class FeedItemViewBinder :
    ItemViewBinder<FeedItem, FeedItemViewBinder.ViewHolder>() {

    /**
     * Holds the generated view binding so bind calls reach child views directly.
     */
    class ViewHolder(val binding: ItemFeedLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        val itemBinding = ItemFeedLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedItem) {
        // The original price is drawn struck through.
        holder.binding.oriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // CENTER_CROP is set first so a holder last bound to a "1001" item does not keep
        // FIT_CENTER. For example, fcNo 1001234 gives FIT_CENTER, while 2001 gives CENTER_CROP.
        holder.binding.itemImg.scaleType = ImageView.ScaleType.CENTER_CROP
        if (item.itemInfo.fcNo.toString().startsWith("1001")) {
            holder.binding.itemImg.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // A null imgUrl is passed on as an empty string.
        ImageLoadUtils.loadImg(item.itemInfo.imgUrl?:"", holder.binding.itemImg)
        if (item.itemInfo.title.isNullOrEmpty()) {
            holder.binding.title.visibility = View.GONE
        } else {
            holder.binding.title.visibility = View.VISIBLE
            holder.binding.title.text = item.itemInfo.title

        }

        // Hidden by default and shown only when distance has text, so a recycled row never keeps
        // an old distance.
        holder.binding.distance.visibility = View.GONE
        if (!item.itemInfo.distance.isNullOrEmpty()) {
            holder.binding.distance.text = item.itemInfo.distance.toString()
            holder.binding.distance.visibility = View.VISIBLE
        }
        if (item.itemInfo.subTitle.isNullOrEmpty()) {
            holder.binding.subTitle.visibility = View.GONE
        } else {
            holder.binding.subTitle.visibility = View.VISIBLE
            holder.binding.subTitle.text = item.itemInfo.subTitle
        }
        if (item.itemInfo.attrLabel.isNullOrEmpty()) {
            holder.binding.attrLabel.visibility = View.GONE
        } else {
            holder.binding.attrLabel.visibility = View.VISIBLE
            holder.binding.attrLabel.text = item.itemInfo.attrLabel
        }
        ImageLoadUtils.loadImg(
            item.itemInfo.publisher?.avatarUrl?:"",
            holder.binding.avatarIv
        )
        holder.binding.nickName.text = item.itemInfo.publisher?.nickname
        // A null publisher counts as empty here, so the credit label is hidden.
        if (item.itemInfo.publisher?.creditDesc.isNullOrEmpty()) {
            holder.binding.creditLabel.visibility = View.GONE

        } else {
            holder.binding.creditLabel.visibility = View.VISIBLE
            holder.binding.creditLabel.text = item.itemInfo.publisher?.creditDesc

            // The same parsed credit color tints both the label's text and its outline.
            val color = item.itemInfo.publisher?.creditColor?:""
            val parsedColor = ColorUtils.getColor(color, 0)
            holder.binding.creditLabel.setTextColor(parsedColor)
            holder.binding.creditLabel.delegate.setStrokeColor(
                parsedColor
            ).update()
        }

        // Reset to visible because an earlier bind on this holder may have hidden them.
        holder.binding.priceContainer.visibility = View.VISIBLE
        holder.binding.seller.visibility = View.VISIBLE
        // There are three price layouts. If priceDesc is set, the price shows with its
        // description, and the original price, favorites and seller are hidden. If only price is
        // set, the price, struck original price and favorite count show. If neither is set, the
        // whole price container is hidden.
        if (item.itemInfo.priceDesc.isNullOrEmpty()) {
            if (item.itemInfo.price.isNullOrEmpty()) {
                holder.binding.priceContainer.visibility = View.GONE
            } else {
                holder.binding.price.text = item.itemInfo.price
                holder.binding.oriPrice.text = item.itemInfo.oriPrice
                holder.binding.favorCount.text = item.itemInfo.favorCount.toString()
                holder.binding.price.visibility = View.VISIBLE
                holder.binding.oriPrice.visibility = View.VISIBLE
                holder.binding.favorCount.visibility = View.VISIBLE
                holder.binding.favorIcon.visibility = View.VISIBLE
                holder.binding.priceDesc.visibility = View.GONE
            }
        } else {
            holder.binding.priceDesc.text = item.itemInfo.priceDesc
            holder.binding.price.text = item.itemInfo.price
            holder.binding.price.visibility = View.VISIBLE
            holder.binding.priceDesc.visibility = View.VISIBLE
            holder.binding.favorIcon.visibility = View.GONE
            holder.binding.favorCount.visibility = View.GONE
            holder.binding.oriPrice.visibility = View.GONE
            holder.binding.seller.visibility = View.GONE
        }

        // The post-style favorite count appears only for "article" items and reuses favorCount.
        holder.binding.postFavorIcon.visibility = View.GONE
        holder.binding.postFavorCount.visibility = View.GONE
        if (item.itemType == "article") {
            holder.binding.postFavorIcon.visibility = View.VISIBLE
            holder.binding.postFavorCount.visibility = View.VISIBLE
            holder.binding.postFavorCount.text = item.itemInfo.favorCount.toString()
        }

        // Each click target ignores repeated taps within 500 ms
        val imgThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // A new throttle is created on every bind, so the window restarts whenever the holder is
        // rebound, and the image and the row each have their own window.
        holder.binding.itemImg.setOnClickListener { view ->
            if (imgThrottle.needSkip()) return@setOnClickListener
            clickAction(item, view.context)
        }
        val itemThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.itemView.setOnClickListener { view ->
            if (itemThrottle.needSkip()) return@setOnClickListener
            clickAction(item, view.context)
        }

    }

    /**
     * Picks the detail screen from itemType. "article" opens the article detail. "goods" opens the
     * goods detail, or the template goods detail when goodsNo is null or empty. Any other type
     * only shows a short toast and opens nothing.
     */
    private fun clickAction(item: FeedItem, context: Context) {
        if (item.itemType == "article") {
            val intent = Intent(context, PostArticleDetailActivity::class.java)
            // Every destination receives the whole itemInfo under the "postInfo" extra key.
            intent.putExtra("postInfo", item.itemInfo)
            context.startActivity(intent)
        } else if (item.itemType == "goods") {
            if(item.itemInfo.goodsNo.isNullOrEmpty()){
                val intent = Intent(context, PostTemplateGoodsDetailActivity::class.java)
                intent.putExtra("postInfo", item.itemInfo)
                context.startActivity(intent)
            }else{
                val intent = Intent(context, PostGoodsDetailActivity::class.java)
                intent.putExtra("postInfo", item.itemInfo)
                context.startActivity(intent)
            }
        } else {
            ToastUtils.showShort("当前版本暂不支持查看，请升级到最新版本")
        }
    }
}
