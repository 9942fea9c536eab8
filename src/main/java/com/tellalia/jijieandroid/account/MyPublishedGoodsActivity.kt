/*
 * Hosts three MyPublishFeedListFragment pages in a ViewPager2, one each for PubScene.ALL, OnSale
 * and OutSale, with a MagicIndicator tab strip above them. Tabs and pages are linked by index, so
 * the title list must keep the same order as the fragments. Page events from the pager are passed
 * to the tab strip so its indicator follows swipes. A tab click sets the pager's current item,
 * which then comes back through the same page callback.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.MyPublishFeedListFragment
import com.tellalia.jijieandroid.account.view.PubScene
import com.tellalia.jijieandroid.databinding.ActivityMyPublishedGoodsBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我发布的
 */
class MyPublishedGoodsActivity : BaseActivity<ActivityMyPublishedGoodsBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyPublishedGoodsBinding = ActivityMyPublishedGoodsBinding.inflate(layoutInflater);

    private lateinit var tabAdapter: CommonActivityViewPager2Adapter

    override fun initView() {
        // The order sets the index: 0 is all, 1 is on sale and 2 is taken down, matching the title
        // list below.
        val fragments = listOf(
                MyPublishFeedListFragment(PubScene.ALL),
                MyPublishFeedListFragment(PubScene.OnSale),
                MyPublishFeedListFragment(PubScene.OutSale)
        )
        tabAdapter = CommonActivityViewPager2Adapter(fragments, this)
        // With three pages, a limit of 1 keeps the pages next to the current one alive, so from
        // the middle tab all three fragments stay created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = tabAdapter
        val tempNav = CommonNavigator(this)
        tempNav.adapter = WrapNavigatorAdapter(
                listOf("全部", "在售", "已下架"),
                10f
        )
        // Lets the indicator move with the finger during a swipe instead of jumping once the page
        // settles.
        tempNav.isFollowTouch = true
        binding.slideLayout.navigator = tempNav
    }

    override fun initEvent() {
        super.initEvent()
        val helper = FragmentContainerHelper(binding.slideLayout)
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // FragmentContainerHelper moves the indicator to the selected tab.
                helper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.slideLayout.navigator.onPageScrollStateChanged(state)
            }

            // The scroll state and partial offsets go straight to the navigator and slideLayout,
            // so the indicator tracks a swipe while it is in progress.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        (binding.slideLayout.navigator as CommonNavigator).let {
            ((it.adapter) as WrapNavigatorAdapter).clickListener = { p ->
                binding.viewPager.currentItem = p
            }
        }

    }

}
