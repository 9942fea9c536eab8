/*
 * Shows one entry of the profile services menu in a multitype list and routes taps on it.
 * onCreateViewHolder inflates the item layout for each holder. onBindViewHolder fills the icon and
 * title from a MineMenuItem and sets a click handler that picks a screen by the item's MineMenu
 * type. Each bind replaces the row's listener, so a recycled row opens the screen for the item it
 * was last bound to.
 */
package com.tellalia.jijieandroid.mine.Binder

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.MyBoughtGoodsActivity
import com.tellalia.jijieandroid.account.MyPublishedGoodsActivity
import com.tellalia.jijieandroid.account.MyRefundReturnActivity
import com.tellalia.jijieandroid.account.MySoldGoodsActivity
import com.tellalia.jijieandroid.account.wallet.MyWalletActivity
import com.tellalia.jijieandroid.common.model.ViewHolder
import com.tellalia.jijieandroid.databinding.ItemMineServiceLayoutBinding
import com.tellalia.jijieandroid.mine.model.MineMenu
import com.tellalia.jijieandroid.mine.model.MineMenuItem
import com.tellalia.jijieandroid.setting.UserSettingActivity
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class MineServiceBinder : ItemViewBinder<MineMenuItem, ViewHolder<ItemMineServiceLayoutBinding>>() {


    override fun onBindViewHolder(holder: ViewHolder<ItemMineServiceLayoutBinding>, item: MineMenuItem) {
        holder.binding.iconIv.setImageResource(item.icon)
        holder.binding.name.text = item.title
        // Ignore repeated clicks within 500 ms
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // The throttle is made fresh on each bind and captured here, so the debounce is per row
        // and starts over when the row is rebound; a skipped tap does nothing.
        holder.itemView.setOnClickListener { view ->
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            val context = view.context
            // Most types start an activity with an explicit intent built from the tapped view's
            // context; customer service instead opens the web page activity and passes the page
            // address in the "url" extra.
            when (item.type) {
                MineMenu.MY_PUBLISHED -> {
                    context.startActivity(Intent(context, MyPublishedGoodsActivity::class.java))
                }

                MineMenu.MY_SELLER -> {
                    context.startActivity(Intent(context, MySoldGoodsActivity::class.java))
                }

                MineMenu.MY_BUYER -> {
                    context.startActivity(Intent(context, MyBoughtGoodsActivity::class.java))
                }

                MineMenu.REFUND_SERVICE -> {
                    context.startActivity(Intent(context, MyRefundReturnActivity::class.java))
                }

                MineMenu.MY_WALLET -> {
                    context.startActivity(Intent(context, MyWalletActivity::class.java))
                }

                MineMenu.SETTINGS -> {
                    context.startActivity(Intent(context, UserSettingActivity::class.java))
                }

                MineMenu.MY_CUSTOMER_SERVICE -> {
                    val intent = Intent(context, WebH5Activity::class.java)
                    intent.putExtra("url", "https://h5.app.example/customerservice/index.html")
                    context.startActivity(intent)
                }

                else -> {
                    // Any type without its own branch above shows a short toast that contains the
                    // item title.
                    ToastUtils.showShort("当前点击"+item.title)
                }
            }
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<ItemMineServiceLayoutBinding> {
        // attachToParent is false because the list attaches the row itself; the holder keeps the
        // binding so the bind step reaches views directly.
        val binding: ItemMineServiceLayoutBinding = ItemMineServiceLayoutBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

}
