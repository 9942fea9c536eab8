/*
 * Lists the seller's orders in six pages, one for each OrderScene from ALL to WRefunding and all
 * with UserRole.Seller, inside a ViewPager2 with a MagicIndicator tab strip. initView creates the
 * pages, the pager adapter and a navigator whose titles match the pages by index. initEvent wires
 * pager scroll and selection events into the strip and tab clicks back into the pager. It reads
 * the navigator that initView sets, so initView has to run first.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.MyOrderFeedListFragment
import com.tellalia.jijieandroid.account.view.OrderScene
import com.tellalia.jijieandroid.account.view.UserRole
import com.tellalia.jijieandroid.databinding.ActivityMySoldGoodsBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MySoldGoodsActivity : BaseActivity<ActivityMySoldGoodsBinding>() {
    /**
     * Lateinit: it has no value until initView assigns it.
     */
    private lateinit var tabAdapter: CommonActivityViewPager2Adapter

    override fun initView() {
        val list = listOf(
            MyOrderFeedListFragment(OrderScene.ALL, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WPaying, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WDelivery, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WReceiving, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WReviewing, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WRefunding, UserRole.Seller)
        )
        tabAdapter = CommonActivityViewPager2Adapter(list, this@MySoldGoodsActivity)
        // With six pages, the pager keeps only the neighbours of the current page alive, e.g.
        // pages 1 and 3 while page 2 shows, and may recreate the others.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = tabAdapter

        // slideLayout
        val commonNavigator = CommonNavigator(this)
        // There are six titles for six pages, and a mismatch would point tabs at the wrong or at
        // missing pages.
        commonNavigator.adapter =
            WrapNavigatorAdapter(listOf("全部", "待付款", "待发货", "待收货", "待评价", "退款中"), 10F)
        commonNavigator.setFollowTouch(true)
        binding.slideLayout.navigator = commonNavigator
    }

    override fun initEvent() {
        super.initEvent()
        // Set up here rather than in initView because it needs the slideLayout that initView has
        // already filled with a navigator.
        val mFragmentContainerHelper = FragmentContainerHelper(binding.slideLayout)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mFragmentContainerHelper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Passes the drag, settle and idle states on so the navigator knows when a scroll
                // has ended.
                binding.slideLayout.navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Passes fractional progress, e.g. position 3 with offset 0.25 moves the indicator
                // a quarter of the way toward tab 4.
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        (binding.slideLayout.navigator as CommonNavigator).adapter.apply {
            (this as WrapNavigatorAdapter).clickListener = { position ->
                binding.viewPager.currentItem = position
            }
        }
    }

    /**
     * Returns the generated view binding that BaseActivity uses as binding.
     */
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMySoldGoodsBinding {
        return ActivityMySoldGoodsBinding.inflate(layoutInflater)
    }
}
