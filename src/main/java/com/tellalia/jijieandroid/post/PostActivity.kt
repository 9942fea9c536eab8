/*
 * Hosts two publishing pages in a ViewPager2 under a tab indicator and routes location requests,
 * title updates and the publish action to whichever page is current. A page's location listener
 * runs a permission check. A grant leads to a coroutine city lookup, and its result goes to the
 * current page if that page implements Publish; a denial or failure sends null instead. Category
 * callbacks from either page rewrite the title as the tab title plus the category. initEvent reads
 * back the navigator and adapter that initView installs, so initView must have run first.
 */
package com.tellalia.jijieandroid.post

import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.EasyLocationCoroutine
import com.tellalia.core.utils.LineNavigatorAdapter
import com.tellalia.core.utils.PermissionState
import com.tellalia.jijieandroid.databinding.ActivityPostLayoutBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import com.tellalia.jijieandroid.post.view.Publish
import com.tellalia.jijieandroid.post.view.Publish8001Fragment
import com.tellalia.jijieandroid.post.view.PublishPostFragment
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class PostActivity : BaseActivity<ActivityPostLayoutBinding>() {

    private var adapter: CommonActivityViewPager2Adapter? = null
    /**
     * Insertion order in initView sets the pager positions, and it must match titles: index 0 is
     * Publish8001Fragment, index 1 is PublishPostFragment.
     */
    private val fragments = mutableListOf<BaseFragment<*>>()
    private val titles = listOf("出售", "发帖")

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPostLayoutBinding {
        return ActivityPostLayoutBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled here, and only the first grant result is checked. An
        // empty grantResults array counts as a denial, so the current page receives null.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation()
            } else {
                ToastUtils.showShort("需要定位权限才能使用该功能")
                updateLocation(null)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the lookup is cancelled with the activity. An empty city sends no
     * update at all. An exception shows a toast and clears the location with null.
     */
    fun fetchLocation() {
        lifecycleScope.launch {
            try {
                val loc = EasyLocationCoroutine.getCity(this@PostActivity)
                Log.d(
                    "LOC",
                    "城市=${loc.city}, 区=¥${loc.address}, lat=${loc.lat}, lng=${loc.lng}"
                )
                if (loc.city.isNotEmpty()) {
                    updateLocation(loc)
                }
            } catch (e: Exception) {
                ToastUtils.showLong("定位失败")
                updateLocation(null)
            }
        }
    }

    fun updateLocation(loc: EasyLocationCoroutine.CityLocation?) {
        // The target is the page shown when the result arrives, not the page that asked for it. If
        // the user switches tabs mid-lookup, the other page receives the location.
        val pos = binding.viewPager.currentItem
        // Guards the list index, since currentItem could exceed the fragments added.
        if (pos < fragments.size) {
            val fragment = fragments[pos]
            if (fragment is Publish) {
                fragment.updateLocation(loc)
            }
        }
    }

    override fun initView() {
        val publish8001Fragment = Publish8001Fragment()
        // The FIRST_TIME state takes no action in this callback; only GRANTED fetches, and every
        // other state toasts the message and clears the location.
        publish8001Fragment.onRequestLocationListener = {
            EasyLocationCoroutine.checkLocationPermission(this, this) { state, msg ->
                if (state == PermissionState.GRANTED) {
                    fetchLocation()
                } else if (state == PermissionState.FIRST_TIME) {
                } else {
                    ToastUtils.showShort(msg)
                    updateLocation(null)
                }
            }
        }
        // A null category leaves the title alone. For example, on page 0 with category "A", the
        // title becomes titles[0] + "-A".
        publish8001Fragment.onCategoryUpdateListener = { pubCategory ->
            pubCategory?.let {
                // 这里根据需要展示
                binding.titleView.setTitle(titles[binding.viewPager.currentItem] + "-" + pubCategory)
            }
        }
        // Wired exactly like the first page, so both pages share the same permission and location
        // path.
        val publishPostFragment = PublishPostFragment()
        publishPostFragment.onRequestLocationListener = {
            EasyLocationCoroutine.checkLocationPermission(this, this) { state, msg ->
                if (state == PermissionState.GRANTED) {
                    fetchLocation()
                } else if (state == PermissionState.FIRST_TIME) {
                } else {
                    ToastUtils.showShort(msg)
                    updateLocation(null)
                }
            }
        }
        publishPostFragment.onCategoryUpdateListener = { pubCategory ->
            pubCategory?.let {
                // 这里根据需要展示
                binding.titleView.setTitle(titles[binding.viewPager.currentItem] + "-" + pubCategory)
            }
        }
        fragments.add(publish8001Fragment)
        fragments.add(publishPostFragment)
        adapter = CommonActivityViewPager2Adapter(fragments,this)
        // With only two pages and a limit of 1, both fragments stay created, so switching tabs
        // keeps each page's entered state.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.setAdapter(adapter)
        val commonNavigator = CommonNavigator(this)
        val naviagatorAdapter = LineNavigatorAdapter(titles, 15f, false)
        // The indicator only reads titles through this adapter. initEvent later casts it back to
        // LineNavigatorAdapter to attach the click listener.
        commonNavigator.setAdapter(naviagatorAdapter as CommonNavigatorAdapter?)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setFollowTouch(true)
        binding.tabLayout.setNavigator(commonNavigator)


    }

    override fun initEvent() {
        super.initEvent()
        // The helper moves the indicator's selection on page changes, while scroll state and
        // offsets are forwarded separately so the indicator line tracks a swipe.
        val fragmentContainerHelper = FragmentContainerHelper(binding.tabLayout)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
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
        val commonNavigator = binding.tabLayout.getNavigator() as CommonNavigator
        val adapter = commonNavigator.adapter as LineNavigatorAdapter
        // A tab click only moves the pager, and the page-change callback above then updates the
        // indicator. The two stay in sync without a second path.
        adapter.clickListener = { index -> binding.viewPager.setCurrentItem(index) }

        // The title bar's right action publishes only from the current page, and only if that page
        // implements Publish.
        binding.titleView.setOnRightClickListener {
            // 发布
            val pos = binding.viewPager.currentItem
            if (pos < fragments.size) {
                val fragment = fragments[pos]
                if (fragment is Publish) {
                    fragment.publish()
                }
            }
        }
    }
}
