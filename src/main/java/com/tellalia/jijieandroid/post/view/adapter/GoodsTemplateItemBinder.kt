/*
 * Binds each goods listing card: publisher avatar, nickname and credit label, the zone path, and
 * then one of two layouts chosen by the goods category number. One layout is a ratio block and the
 * other is a plain unit price. Both share one view holder, so each branch blanks the views the
 * other one fills, which clears text left from a recycled card. The ask and buy buttons are each
 * throttled to one tap per 500 ms. For a teenager session they show a tip dialog instead of
 * calling onContactListener or onBuyClickListener.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.tellalia.core.utils.BigDecimalUtils
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.TeenagerTipsDialog
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.view.RoundTextView
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.post.model.GoodsDetail
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class GoodsTemplateItemBinder : BaseQuickAdapter<GoodsDetail, QuickViewHolder>() {

   var onBuyClickListener: ((item: GoodsDetail) -> Unit)? = null

    var onContactListener: ((traderInfo: TraderInfo?) -> Unit)? = null


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_goods_item_layout, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: GoodsDetail?
    ) {

        holder.getView<ImageView>(R.id.avatar).let {
            ImageLoadUtils.loadImg(item?.publisherInfo?.avatarUrl ?: "", it)
        }
        holder.setText(R.id.nick_name, item?.publisherInfo?.nickname)

        // 信用
        holder.setText(R.id.credit_label, item?.publisherInfo?.creditDesc)
        // A missing creditColor is passed as an empty string. The same color is used for both the
        // label text and its stroke.
        val color = ColorUtils.getColor(item?.publisherInfo?.creditColor ?: "", 0)
        holder.getView<RoundTextView>(R.id.credit_label).run {
            this.setTextColor(color)
            this.delegate.setStrokeColor(color).update()
        }

        // A null item or an empty zoneName falls through to the parent-only label. Otherwise the
        // label reads parent-zone.
        if (!item?.detail?.zoneName.isNullOrEmpty()) {
            holder.setText(R.id.attr_label,
                "${item?.detail?.parentZoneName}-${item?.detail?.zoneName}"
            )
        } else {
            holder.setText(R.id.attr_label,
                item?.detail?.parentZoneName
            )
        }

        // 1001开头的分类：显示库存、起售数量与兑换比例
        if ("${item?.detail?.fCNo}".startsWith("1001")) {
            // This branch runs only when the string form of fCNo starts with 1001. A null fCNo
            // renders as "null" in the template and takes the else branch.
            holder.setText(R.id.unit_price, "")
            holder.setText(R.id.inventory_count_1, "")
            holder.setText(R.id.inventory_count, "库存 ${item?.detail?.inventory}个")
            holder.setText(R.id.min_count, "起售 ${item?.detail?.minQuantity}个")
            item?.detail?.let {
                // The positive check avoids dividing by zero. The price goes through its string
                // form so BigDecimal gets the decimal digits rather than the float's binary
                // expansion. For example, a unitPrice of 0.5 gives 1 divided by 0.5, which is 2,
                // rounded down, and shows 1个=0.5元.
                if (it.unitPrice > 0f) {
                    val value = BigDecimalUtils.divideAndRound(
                        BigDecimal("1"),
                        BigDecimal(it.unitPrice.toString()),
                        RoundingMode.DOWN
                    )
                    holder.setText(R.id.price_count, "1元=${value}个")
                    holder.setText(R.id.count_price, "1个=${it.unitPrice}元")
                }
            }
        }else{
            holder.setText(R.id.price_count, "")
            holder.setText(R.id.count_price, "")
            holder.setText(R.id.inventory_count, "")
            holder.setText(R.id.min_count, "")
            holder.setText(R.id.inventory_count_1, "库存 ${item?.detail?.inventory}件")
            // 单价
            holder.setText(R.id.unit_price, "¥${item?.detail?.unitPrice}")
        }



        // 聊聊
        val askThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // A new throttle is created on every bind, so the 500 ms window belongs to the bound card,
        // not to the whole adapter.
        holder.getView<RoundTextView>(R.id.ask_btn).setOnClickListener {
            if (askThrottle.needSkip()) return@setOnClickListener
            if (UserSession.isTeenager()) {
                TeenagerTipsDialog.showTip()
            }else {
                onContactListener?.invoke(item?.publisherInfo)
            }
        }
        // 买入
        val buyThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.getView<RoundTextView>(R.id.buy_btn).setOnClickListener {
            if (buyThrottle.needSkip()) return@setOnClickListener
            // A null item makes the buy tap do nothing, while the ask tap above still fires with a
            // null publisher.
            item?.run {
                if (UserSession.isTeenager()) {
                    TeenagerTipsDialog.showTip()
                } else {
                    onBuyClickListener?.invoke(this)
                }
            }
        }


    }
}
