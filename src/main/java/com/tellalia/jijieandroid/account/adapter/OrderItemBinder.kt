/*
 * Binds one order row in a MultiType list from an OrderInfo and the viewer's UserRole. It shows
 * the other party's avatar and name, the order image, the price, the status and the description.
 * It then reveals one action button for each action code the order carries. Every button is hidden
 * first, so a recycled row keeps none of its previous order's buttons. Each visible button reports
 * its action code, the order and role.type through onOrderActionListener, and tapping the row
 * opens the order detail page.
 */
package com.tellalia.jijieandroid.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.toColor
import com.tellalia.core.view.RoundTextView
import com.tellalia.jijieandroid.account.model.OrderInfo
import com.tellalia.jijieandroid.account.view.UserRole
import com.tellalia.jijieandroid.databinding.ItemOrderLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit

/** Sets a click listener that ignores clicks arriving within 500 ms of the previous one. */
private inline fun View.throttleClick(crossinline action: () -> Unit) {
    // The throttle is created once per call, so each view gets its own 500 ms window. Calling this
    // again on the same view replaces the listener and starts with a fresh throttle.
    val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
    setOnClickListener {
        // A click is dropped whenever throttle.needSkip() reports true, so a fast double tap runs
        // the action at most once.
        if (throttle.needSkip()) return@setOnClickListener
        action()
    }
}

/**
 * role decides whose avatar and name the row shows and which action codes turn into buttons.
 */
class OrderItemBinder constructor(private val role: UserRole) :
    ItemViewBinder<OrderInfo, OrderItemBinder.ViewHolder>() {
    /**
     * The listener receives the base action code, the order and role.type. While it is null,
     * action buttons stay visible but their clicks do nothing.
     */
    var onOrderActionListener: ((String, OrderInfo, String) -> Unit)? = null

    /**
     * Passes the order and this binder's role as route objects, so the detail page sees the same
     * perspective as the list.
     */
    fun clickAction(item: OrderInfo) {
        TheRouter.build("app/page/order/detail")
            .withObject("OrderInfo", item)
            .withObject("Role", role)
            .navigation()
    }

    class ViewHolder(val binding: ItemOrderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemOrderLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OrderInfo) {
        // A seller sees the buyer and a buyer sees the seller. Any other role, or a missing party,
        // yields nulls for both avatar and name.
        val (avatar, nickname) = when (role) {
            UserRole.Seller -> {
                item.buyer?.avatarUrl to item.buyer?.nickname
            }

            UserRole.Buyer -> {
                item.seller?.avatarUrl to item.seller?.nickname
            }

            else -> {
                null to null
            }
        }
        // A null avatar URL becomes an empty string because loadImg takes a non-null value here.
        ImageLoadUtils.loadImg(avatar ?: "", holder.binding.avatar)


        ImageLoadUtils.loadImg(item.imgUrl ?: "", holder.binding.itemImg)
        holder.binding.nickName.text = nickname
        holder.binding.price.text = "¥ ${item.totalAmount}"
        holder.binding.statusLabel.text = item.statusDesc
        (item.statusColor ?: "#FF0000").toColor()?.let {
            holder.binding.statusLabel.setTextColor(it)
        }
        holder.binding.title.text = item.desc

        // All eleven action buttons are hidden before the loop. The loop only ever makes buttons
        // visible, so skipping this reset would leave stale buttons on recycled rows.
        holder.binding.contactBuyer.isGone = true
        holder.binding.confirmDelivery.isGone = true
        holder.binding.confirmRefund.isGone = true
        holder.binding.rejectRefund.isGone = true
        holder.binding.goPay.isGone = true
        holder.binding.cancelPay.isGone = true
        holder.binding.goRefund.isGone = true
        holder.binding.cancelRefund.isGone = true
        holder.binding.confirmReceived.isGone = true
        holder.binding.contactSeller.isGone = true
        holder.binding.goReview.isGone = true
        // A null or empty action list leaves every button hidden. Codes are matched by prefix, so
        // "A_GO_PAY_SELECT" still selects the goPay button.
        item.actions?.forEach {
            // Stays null when the code matches no branch for this role, which also skips the color
            // styling below.
            var targetView: RoundTextView? = null
            val textColor: String
            val bgColor: String
            // "_SELECT" actions are drawn inverted: white text on black
            if (it.endsWith("_SELECT")) {
                textColor = "#FFFFFF"
                bgColor = "#000000"
            } else {
                textColor = "#000000"
                bgColor = "#FFFFFF"
            }
            when (role) {
                UserRole.Buyer -> {
                    when {
                        // This branch must come before the A_REFUND check, because
                        // "A_REFUND_CANCEL" also starts with "A_REFUND".
                        it.startsWith("A_REFUND_CANCEL") -> {
                            holder.binding.cancelRefund.isVisible = true
                            targetView = holder.binding.cancelRefund
                            targetView.throttleClick {
                                // The reported code is the fixed base name, not the raw code. For
                                // example, "A_REFUND_CANCEL_SELECT" reports "A_REFUND_CANCEL".
                                onOrderActionListener?.invoke(
                                    "A_REFUND_CANCEL",
                                    item,
                                    role.type
                                )
                            }
                        }


                        it.startsWith("A_CANCEL_PAY") -> {
                            holder.binding.cancelPay.isVisible = true
                            targetView = holder.binding.cancelPay
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_CANCEL_PAY",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_GO_PAY") -> {
                            holder.binding.goPay.isVisible = true
                            targetView = holder.binding.goPay
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_GO_PAY",
                                    item,
                                    role.type
                                )
                            }
                        }

                        // If this check moved above A_REFUND_CANCEL, a refund-cancel code would
                        // show goRefund instead of cancelRefund.
                        it.startsWith("A_REFUND") -> {
                            holder.binding.goRefund.isVisible = true
                            targetView = holder.binding.goRefund
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_REFUND",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_CHAT_SELLER") -> {
                            holder.binding.contactSeller.isVisible = true
                            targetView = holder.binding.contactSeller
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_CHAT_SELLER",
                                    item,
                                    role.type
                                )
                            }
                        }

                        // A_REVIEWING is handled the same way for buyers and sellers: both use
                        // goReview.
                        it.startsWith("A_REVIEWING") -> {
                            holder.binding.goReview.isVisible = true
                            targetView = holder.binding.goReview
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_REVIEWING",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_RECEIVED_CONFIRM") -> {
                            holder.binding.confirmReceived.isVisible = true
                            targetView = holder.binding.confirmReceived
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_RECEIVED_CONFIRM",
                                    item,
                                    role.type
                                )
                            }
                        }


                    }
                }

                // Seller codes control a separate set of buttons. A buyer-only code such as
                // A_GO_PAY finds no branch here and shows nothing.
                UserRole.Seller -> {
                    when {
                        it.startsWith("A_REFUND_REJECT") -> {
                            holder.binding.rejectRefund.isVisible = true
                            targetView = holder.binding.rejectRefund
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_REFUND_REJECT",
                                    item,
                                    role.type
                                )
                            }
                        }

                        // Two codes that map to the same button rewire it, and the listener from
                        // the later code wins.
                        it.startsWith("A_DELIVER") -> {
                            holder.binding.confirmDelivery.isVisible = true
                            targetView = holder.binding.confirmDelivery
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_DELIVER",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_REFUND_CONFIRM") -> {
                            holder.binding.confirmRefund.isVisible = true
                            targetView = holder.binding.confirmRefund
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_REFUND_CONFIRM",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_CHAT_BUYER") -> {
                            holder.binding.contactBuyer.isVisible = true
                            targetView = holder.binding.contactBuyer
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_CHAT_BUYER",
                                    item,
                                    role.type
                                )
                            }
                        }

                        it.startsWith("A_REVIEWING") -> {
                            holder.binding.goReview.isVisible = true
                            targetView = holder.binding.goReview
                            targetView.throttleClick {
                                onOrderActionListener?.invoke(
                                    "A_REVIEWING",
                                    item,
                                    role.type
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
            // Colors are applied after the branch, so every matched button gets styled. For
            // example, "A_DELIVER_SELECT" gives confirmDelivery white text on a black background,
            // while "A_DELIVER" gives black text on white.
            textColor.toColor()?.let { tColor ->
                targetView?.setTextColor(tColor)
            }
            // The background is set through the RoundTextView delegate rather than on the view
            // itself.
            bgColor.toColor()?.let { bCol ->
                targetView?.getDelegate()?.setBackgroundColor(bCol)
            }
        }


        // Row taps get their own throttle, separate from the ones on the action buttons, and
        // always open the detail page through clickAction.
        holder.itemView.throttleClick { clickAction(item) }
    }
}
