/*
 * Shows frozen assets on two swipeable pages, each a MyFreezeAssetsFeedListFragment for one
 * FreezeScene, under a MagicIndicator tab strip. initView builds the pager adapter and the
 * CommonNavigator. initEvent then links them both ways: pager callbacks move the indicator, and
 * tab clicks move the pager. initEvent relies on initView having run first, because it reads back
 * the navigator that initView set.
 */
package com.tellalia.jijieandroid.account.wallet

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.jijieandroid.account.view.FreezeScene
import com.tellalia.jijieandroid.account.view.MyFreezeAssetsFeedListFragment
import com.tellalia.jijieandroid.databinding.ActivityMyFreezeAssetsBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MyFreezeAssetsActivity : BaseActivity<ActivityMyFreezeAssetsBinding>() {
    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyFreezeAssetsBinding {
        return ActivityMyFreezeAssetsBinding.inflate(layoutInflater)
    }

    private lateinit var tabAdapter: CommonActivityViewPager2Adapter


    override fun initView() {
        // List order fixes each page's index, which must match the title order given to the
        // navigator below.
        val list = listOf(
            MyFreezeAssetsFeedListFragment(FreezeScene.UnSettlement),
            MyFreezeAssetsFeedListFragment(FreezeScene.Deposit)
        )

        tabAdapter = CommonActivityViewPager2Adapter(list, this)
        // With only two pages, a limit of one keeps both pages laid out, so switching tabs does
        // not rebuild either one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = tabAdapter

        val scaleCircleNavigator = CommonNavigator(this)
        // The titles read pending credit and deposit, and they match the fragments by index.
        scaleCircleNavigator.adapter = WrapNavigatorAdapter(listOf("待入账", "保证金"), 10f)
        scaleCircleNavigator.isFollowTouch = true //是否跟随触摸
        binding.slideLayout.navigator = scaleCircleNavigator
    }

    override fun initEvent() {
        super.initEvent()
        // The helper animates the tab strip to the selected index.
        val mHelper = FragmentContainerHelper(binding.slideLayout)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mHelper.handlePageSelected(position)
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
                // Feeding the live offset lets the indicator slide between tabs while the finger
                // drags.
                binding.slideLayout.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        })
        ((binding.slideLayout.navigator as CommonNavigator).adapter as WrapNavigatorAdapter).clickListener = {
            binding.viewPager.currentItem = it
        }
    }
}
