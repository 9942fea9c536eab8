/*
 * Binds a UserFundJournal entry into a transaction-record row: image, title, subtitle, amount,
 * value after the change, timestamp and a status note tinted with the entry's own color. It only
 * displays data and sets no click listeners.
 */
package com.tellalia.jijieandroid.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.toColor
import com.tellalia.jijieandroid.account.model.UserFundJournal
import com.tellalia.jijieandroid.databinding.ItemTransactionLayoutBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易记录item绑定
 *
 */
class TransactionItemBinder : ItemViewBinder<UserFundJournal, TransactionItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: UserFundJournal) {
        // A null image URL becomes an empty string before loading.
        ImageLoadUtils.loadImg(item.imgUrl ?: "", holder.binding.itemImg)
        holder.binding.title.text = item.title
        holder.binding.subTitle.text = item.subTitle
        holder.binding.price.text = item.fundAmount
        holder.binding.priceDesc.text = item.changeAfter
        holder.binding.time.text = item.timestamp
        holder.binding.status.text = item.changeNote
        // When toColor gives null, the color int 0 is passed instead.
        holder.binding.status.setTextColor(item.noteColor.toColor() ?: 0)
    }


    /**
     * The row is inflated unattached, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemTransactionLayoutBinding.inflate(
                inflater, parent, false
            )
        )
    }

    class ViewHolder(val binding: ItemTransactionLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private fun clickAction(item: UserFundJournal, context: Context) {

    }
}
