/*
 * Shows the user's favourites in two tabs, goods and posts. Each tab is a MyFavorFeedListFragment
 * built with its FavorScene. The page list and the title list line up by index. initView installs
 * the pager adapter and a CommonNavigator tab strip on slideLayout. initEvent links them: pager
 * selection, scroll state and offsets are pushed to the strip, and a tab tap sets the pager's
 * current item. It fetches the navigator back from slideLayout by casting, so initView must have
 * run first.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.FavorScene
import com.tellalia.jijieandroid.account.view.MyFavorFeedListFragment
import com.tellalia.jijieandroid.databinding.ActivityFavorListLayoutBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 我的收藏.
 *
 * 两个 Tab: 商品 / 帖子.
 */
class MyFavorListActivity : BaseActivity<ActivityFavorListLayoutBinding>() {

    private lateinit var tabAdapter: CommonActivityViewPager2Adapter

    override fun initView() {
        // Index 0 is goods and index 1 is posts, matching the fragment order below. Both lists
        // must change together.
        val tabs = listOf("商品", "帖子")
        val fragments = listOf(
            MyFavorFeedListFragment(FavorScene.FavorGoods),
            MyFavorFeedListFragment(FavorScene.FavorPost)
        )
        tabAdapter = CommonActivityViewPager2Adapter(fragments, this)
        // With only two pages, a limit of one keeps both fragments alive once either is shown.
        this.binding.viewPager.offscreenPageLimit = 1
        this.binding.viewPager.adapter = tabAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = WrapNavigatorAdapter(tabs, 10.0f)
        commonNavigator.isFollowTouch = true

        this.binding.slideLayout.navigator = commonNavigator
    }

    override fun initEvent() {
        super.initEvent()

        val fragmentContainerHelper = FragmentContainerHelper(this.binding.slideLayout)

        this.binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the indicator on the selected page, whether the change came from a swipe
                // or from a tab tap.
                fragmentContainerHelper.handlePageSelected(position)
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
                // Passing every offset lets the indicator slide along with the finger instead of
                // jumping when the page settles.
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        val commonNavigator = this.binding.slideLayout.navigator as CommonNavigator
        val adapter = commonNavigator.adapter as WrapNavigatorAdapter
        // The tapped index is used directly as the pager position, which relies on the title and
        // fragment order matching.
        adapter.clickListener = { index ->
            this.binding.viewPager.currentItem = index
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityFavorListLayoutBinding {
        return ActivityFavorListLayoutBinding.inflate(layoutInflater)
    }
}
