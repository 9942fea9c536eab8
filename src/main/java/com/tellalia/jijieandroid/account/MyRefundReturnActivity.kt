/*
 * Shows two order-feed pages, both built with OrderScene.WRefunding, one for UserRole.Seller and
 * one for UserRole.Buyer, in a ViewPager2 under a MagicIndicator tab strip. initView builds the
 * pages, the pager adapter and the tab navigator. initEvent then links the two both ways: pager
 * callbacks move the strip, and tab clicks move the pager. initEvent casts the navigator that
 * initView installs, so initView must run first.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.MyOrderFeedListFragment
import com.tellalia.jijieandroid.account.view.OrderScene
import com.tellalia.jijieandroid.account.view.UserRole
import com.tellalia.jijieandroid.databinding.ActivityMyRefundReturnBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MyRefundReturnActivity : BaseActivity<ActivityMyRefundReturnBinding>() {
    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabAdapter: CommonActivityViewPager2Adapter

    override fun initView() {
        val list = listOf(
            MyOrderFeedListFragment(OrderScene.WRefunding, UserRole.Seller),
            MyOrderFeedListFragment(OrderScene.WRefunding, UserRole.Buyer)
        )
        tabAdapter = CommonActivityViewPager2Adapter(list, this)
        // Keeps one page on each side of the current one alive, so with two pages both stay
        // created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = tabAdapter

        // slideLayout
        val commonNavigator = CommonNavigator(this)
        // The title list must be the same length as the page list, or tabs and pages fall out of
        // step.
        commonNavigator.adapter =
            WrapNavigatorAdapter(listOf("我卖出的", "我买到的"), 10F)
        commonNavigator.setFollowTouch(true)
        binding.slideLayout.navigator = commonNavigator
    }

    override fun initEvent() {
        super.initEvent()
        val mFragmentContainerHelper = FragmentContainerHelper(binding.slideLayout)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Moves the strip's selection to the page the pager settled on, whether it got
                // there by swipe or by a tab click.
                mFragmentContainerHelper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.slideLayout.navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Lets the indicator track a drag part-way, e.g. position 0 with offset 0.5 is
                // halfway to tab 1.
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        (binding.slideLayout.navigator as CommonNavigator).adapter.apply {
            (this as WrapNavigatorAdapter).clickListener = { position ->
                binding.viewPager.currentItem = position
            }
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyRefundReturnBinding {
        return ActivityMyRefundReturnBinding.inflate(layoutInflater)
    }
}
