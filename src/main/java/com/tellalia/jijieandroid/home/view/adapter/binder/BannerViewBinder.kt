/*
 * Renders a BannerData row as an image carousel in a multi-type RecyclerView list. The first bind
 * of a holder installs a page-change listener and an image adapter; later binds only swap that
 * adapter's data. Page selections reach the optional callback with isClick false, and image taps
 * open the item's jump target.
 */
package com.tellalia.jijieandroid.home.view.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.JumpUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemBannerViewLayoutBinding
import com.tellalia.jijieandroid.home.model.BannerData
import com.tellalia.jijieandroid.home.model.BannerItem
import com.blankj.utilcode.util.Utils
import com.drakeet.multitype.ItemViewBinder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.util.concurrent.TimeUnit

class BannerViewBinder: ItemViewBinder<BannerData,BannerViewBinder.ViewHolder>() {
    class ViewHolder(val binding:ItemBannerViewLayoutBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * Receives (isClick, position); this binder only invokes it with false, on page selection.
     */
    var clickAndExpListener: ((isClick: Boolean, position: Int) -> Unit)? = null

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // the banner spans the full width in a staggered grid
        val params = holder.itemView.layoutParams
        if(params is StaggeredGridLayoutManager.LayoutParams){
            params.isFullSpan = true
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BannerData) {

        // A null adapter marks the holder's first bind, so the listener is added once instead of
        // piling up on each rebind.
        if (holder.binding.mBanner.adapter == null) holder.binding.mBanner.addOnPageChangeListener( object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads clickAndExpListener at call time, so a listener set after binding is still
            // used.
            override fun onPageSelected(position: Int) {
                clickAndExpListener?.invoke(
                    false,
                     position
                    )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        val adapter = holder.binding.mBanner.adapter
        // Recycled holder: reuse the existing adapter, replace its items and redraw, skipping
        // listener and indicator setup.
        if (adapter != null){
            (adapter as BannerImageAdapter<BannerItem>).apply {
                setDatas(item.banner)
                notifyDataSetChanged()
            }
            return
        }

        // The indicator is built with the application context from Utils.getApp rather than the
        // holder's context.
        holder.binding.mBanner.setAdapter(object : BannerImageAdapter<BannerItem>(item.banner) {
            override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
                ImageLoadUtils.loadImg(data.imgUrl ?: "", holder.imageView)
                // Each onBindView call makes a new 500 ms throttle captured by that image's click
                // listener, so throttling is per image binding rather than shared.
                val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                holder.imageView.setOnClickListener {
                    if (throttle.needSkip()) return@setOnClickListener
                    JumpUtils.jump(data.jumpUrl, data.title, data.createTime, data.content)
                }
            }
        }).setIndicator(CircleIndicator(Utils.getApp()))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemBannerViewLayoutBinding.inflate(inflater,parent, false))
    }

    /**
     * 设置点击和曝光回调
     */
    fun setOnClickAndExpListener(listener: ((isClick: Boolean, position: Int) -> Unit)?) {
        // Same effect as assigning clickAndExpListener directly; passing null stops callbacks.
        clickAndExpListener = listener
    }
}
