/*
 * Shows withdrawal history as three swipeable tabs, each a MyWithdrawHistoryFeedListFragment for
 * one WithdrawScene, under a MagicIndicator tab strip. initView builds the pages and the tab
 * titles in matching order and installs a CommonNavigator. initEvent then links the two
 * directions: pager scroll and selection events move the indicator, and tab clicks set the pager's
 * current item. Because initEvent casts the navigator that initView installed, initView must run
 * first.
 */
package com.tellalia.jijieandroid.account.wallet

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.MyWithdrawHistoryFeedListFragment
import com.tellalia.jijieandroid.account.view.WithdrawScene
import com.tellalia.jijieandroid.databinding.ActivityMyFreezeAssetsBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MyWithdrawHistoryActivity : BaseActivity<ActivityMyFreezeAssetsBinding>() {
    private var tabAdapter: CommonActivityViewPager2Adapter? = null

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyFreezeAssetsBinding {
        return ActivityMyFreezeAssetsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Page order must match the title order passed to WrapNavigatorAdapter, since a tab index
        // is used directly as a page index.
        val mineFeedListFragments = listOf(
            MyWithdrawHistoryFeedListFragment(WithdrawScene.ALL),
            MyWithdrawHistoryFeedListFragment(WithdrawScene.SUCCESS),
            MyWithdrawHistoryFeedListFragment(WithdrawScene.FAILED)
        )
        tabAdapter = CommonActivityViewPager2Adapter(mineFeedListFragments, this)
        // Keeps one neighbouring page alive on each side of the current one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = tabAdapter
        val navigator = CommonNavigator(this)
        navigator.adapter = WrapNavigatorAdapter(
            listOf("全部", "提现成功", "提现失败"), 10f
        )
        navigator.isFollowTouch = true
        binding.slideLayout.navigator = navigator
    }

    override fun initEvent() {
        super.initEvent()
        // Animates the indicator's selection change when a page is selected.
        val fragmentHelper = FragmentContainerHelper(binding.slideLayout)
        // Forwards each pager event to the indicator so the tab strip follows swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentHelper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.slideLayout.navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
                binding.slideLayout.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }
        })
        // Fails with a ClassCastException if the navigator set in initView is ever replaced by
        // another type.
        val commonNavigator =
            binding.slideLayout.navigator as CommonNavigator
        val adapter = commonNavigator.adapter as WrapNavigatorAdapter
        // The tab index is assigned to currentItem, which in turn fires onPageSelected above and
        // updates the indicator.
        adapter.clickListener = {
            binding.viewPager.currentItem = it
        }
    }
}
