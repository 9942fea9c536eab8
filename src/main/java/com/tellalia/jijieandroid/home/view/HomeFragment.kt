/*
 * Builds the home screen as two swipeable tabs, explore and local, in a ViewPager2, mirrored by a
 * MagicIndicator tab strip. initView creates the tab fragments, pager adapter and navigator, and
 * initEvent then feeds pager scroll events into the strip and tab clicks back into the pager.
 * initEvent reads navAdapter as set in initView, so it relies on initView running first. The local
 * tab may later report a title, which swaps in a new navigator adapter.
 */
package com.tellalia.jijieandroid.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.LineNavigatorAdapter
import com.tellalia.jijieandroid.databinding.FragmentHomeBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * These fields stay null until initView assigns them.
     */
    private var adapter: CommonViewPager2Adapter? = null
    private var commonNavigator: CommonNavigator? = null
    private var navAdapter: LineNavigatorAdapter? = null

    override fun viewBindingInflate(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // A reported title rebuilds the strip's adapter, and a null title falls back to the
        // default label, so there are always two labels for the two pages.
        val homeLocal = HomeTabFragment(HomeScene.HomeLocal).apply {
            onPageTitleChangedListener = { title ->
                navAdapter =
                        LineNavigatorAdapter(listOf("探索", title ?: "同城"), 15f, true).apply {
                            // The new adapter needs its own click listener, because the one set in
                            // initEvent stays on the replaced adapter.
                            clickListener = { index ->
                                binding.viewPager.currentItem = index
                            }
                            notifyDataSetChanged()
                        }
                commonNavigator?.adapter = navAdapter
                commonNavigator?.notifyDataSetChanged()
            }
        }

        adapter = CommonViewPager2Adapter(
                listOf(HomeTabFragment(HomeScene.HomeExplore), homeLocal),
                this
        )

        binding.viewPager.apply {
            // Keeping one neighbouring page alive means both tab fragments stay created with only
            // two pages.
            offscreenPageLimit = 1
            adapter = this@HomeFragment.adapter
        }

        // Non-adjust mode keeps each tab at its own width rather than splitting the strip evenly,
        // and follow-touch moves the indicator with the drag.
        commonNavigator = CommonNavigator(requireContext()).apply {
            navAdapter = LineNavigatorAdapter(listOf("探索", "同城"), 15f, true)
            adapter = navAdapter
            isAdjustMode = false
            isFollowTouch = true
        }

        binding.tabLayout.run {
            navigator = commonNavigator
        }
    }

    override fun initEvent() {
        super.initEvent()
        // The helper forwards page selections to the strip so its indicator moves to the selected
        // tab.
        val commonNavigatorHelper = FragmentContainerHelper(binding.tabLayout)
        binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                commonNavigatorHelper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabLayout.navigator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // This listener belongs to the initial adapter, and it is lost if the title callback later
        // replaces that adapter.
        navAdapter?.run {
            clickListener = {
                binding.viewPager.currentItem = it
            }
        }
    }
}
