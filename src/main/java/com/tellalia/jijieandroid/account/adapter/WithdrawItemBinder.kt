/*
 * Renders one UserWithdraw record as a row in a MultiType list. onCreateViewHolder inflates the
 * row binding and wraps it in ViewHolder, and onBindViewHolder copies the record's text fields
 * into the row's views and tints the status label.
 */
package com.tellalia.jijieandroid.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.toColor
import com.tellalia.jijieandroid.account.model.UserWithdraw
import com.tellalia.jijieandroid.databinding.ItemWithdrawLayoutBinding
import com.drakeet.multitype.ItemViewBinder

class WithdrawItemBinder : ItemViewBinder<UserWithdraw, WithdrawItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UserWithdraw) {
        holder.binding.title.text = item.channel
        holder.binding.subTitle.text = item.actualAmount
        holder.binding.price.text = item.amount
        holder.binding.priceDesc.text = item.feeAmount
        holder.binding.time.text = item.timeStamp
        holder.binding.status.text = item.status

        holder.binding.status.apply {
            // When statusColor gives no color, 0 is used, which as an ARGB int is fully
            // transparent, so the status text vanishes instead of taking a default color.
            this.setTextColor(item.statusColor.toColor() ?: 0)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemWithdrawLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemWithdrawLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun clickAction(item: UserWithdraw, context: Context) {}
}
