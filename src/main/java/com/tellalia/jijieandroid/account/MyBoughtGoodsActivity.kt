/*
 * Lists the orders the user bought, split into six status tabs. Each tab is a
 * MyOrderFeedListFragment fixed to the Buyer role. initView builds the ViewPager2 pages and a
 * CommonNavigator tab strip. initEvent keeps the two in step in both directions: pager callbacks
 * forward selection, scroll state and scroll offsets to the strip, and tab clicks set the pager's
 * current item. initEvent reads the navigator back from slideLayout and casts it, so it depends on
 * initView having already installed a CommonNavigator with a WrapNavigatorAdapter.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.MyOrderFeedListFragment
import com.tellalia.jijieandroid.account.view.OrderScene
import com.tellalia.jijieandroid.account.view.UserRole
import com.tellalia.jijieandroid.databinding.ActivityMyBoughtGoodsBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我买到的.
 *
 * 身份固定为买家 [UserRole.Buyer], 状态 Tab 为 全部 / 待付款 / 待发货 / 待收货 / 待评价 / 退款中.
 */
class MyBoughtGoodsActivity : BaseActivity<ActivityMyBoughtGoodsBinding>() {

    private lateinit var tabAdapter: CommonActivityViewPager2Adapter

    override fun initView() {
        // Titles and fragments are matched by index, so title i labels page i. Adding or
        // reordering a tab means changing both lists the same way.
        val tabs = listOf("全部", "待付款", "待发货", "待收货", "待评价", "退款中")
        val fragments = listOf(
            MyOrderFeedListFragment(OrderScene.ALL, UserRole.Buyer),
            MyOrderFeedListFragment(OrderScene.WPaying, UserRole.Buyer),
            MyOrderFeedListFragment(OrderScene.WDelivery, UserRole.Buyer),
            MyOrderFeedListFragment(OrderScene.WReceiving, UserRole.Buyer),
            MyOrderFeedListFragment(OrderScene.WReviewing, UserRole.Buyer),
            MyOrderFeedListFragment(OrderScene.WRefunding, UserRole.Buyer)
        )
        tabAdapter = CommonActivityViewPager2Adapter(fragments, this)
        // ViewPager2 keeps one page on each side of the visible one created, so a neighbouring
        // tab's fragment stays alive.
        this.binding.viewPager.offscreenPageLimit = 1
        this.binding.viewPager.adapter = tabAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = WrapNavigatorAdapter(tabs, 10.0f)
        commonNavigator.isFollowTouch = true

        this.binding.slideLayout.navigator = commonNavigator
    }

    override fun initEvent() {
        super.initEvent()

        // The helper is bound to the tab strip and moves its indicator to whichever position it is
        // given.
        val fragmentContainerHelper = FragmentContainerHelper(this.binding.slideLayout)

        this.binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Scroll state goes straight to the navigator, while offsets below go through
                // slideLayout itself. The strip needs both to track a drag.
                binding.slideLayout.navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // These casts throw ClassCastException if the navigator or its adapter set in initView is
        // ever a different type.
        val commonNavigator = this.binding.slideLayout.navigator as CommonNavigator
        val adapter = commonNavigator.adapter as WrapNavigatorAdapter
        // A tapped tab's index is used directly as the page index. ViewPager2 then reports
        // onPageSelected, which moves the indicator through the callback above.
        adapter.clickListener = { index ->
            this.binding.viewPager.currentItem = index
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyBoughtGoodsBinding {
        return ActivityMyBoughtGoodsBinding.inflate(layoutInflater)
    }
}
