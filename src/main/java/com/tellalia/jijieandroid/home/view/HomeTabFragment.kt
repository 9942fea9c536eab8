/*
 * Shows a two-page feed pager with a tab strip and a filter popup, in one of two modes chosen by
 * the scene argument. For non-local scenes, initView builds the pages at once and initEvent wires
 * the pager, tabs and popup. For the local scene, a location prompt is shown instead. Tapping the
 * prompt, or resuming with permission granted and location enabled, runs fetchLocation. When a new
 * non-empty city arrives, fetchLocation swaps the prompt for the tab container, builds the pages
 * and wires events, then passes the coordinates to every feed page. The pages, the city and the
 * chosen distance are kept in fields shared by these steps.
 */
package com.tellalia.jijieandroid.home.view

import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.model.PopupMenuItem
import com.tellalia.core.model.PopupMenuItemsInfo
import com.tellalia.core.utils.EasyLocationCoroutine
import com.tellalia.core.utils.PermissionState
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.core.view.PopupClickType
import com.tellalia.core.view.showFilterPopup
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.databinding.FragmentHomeTabLayoutBinding
import com.tellalia.jijieandroid.databinding.ItemLocationSettingTipsLayoutBinding
import com.tellalia.jijieandroid.home.model.HomeReqLocation
import com.tellalia.jijieandroid.home.view.adapter.CommonViewPager2Adapter
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.concurrent.TimeUnit

/**
 * The no-argument constructor lets the framework recreate the fragment; the scene travels in the
 * arguments bundle, so it survives recreation.
 */
class HomeTabFragment() :
    BaseFragment<FragmentHomeTabLayoutBinding>() {

    /**
     * Stores the scene under the "scene" key that mScene reads back.
     */
    constructor(scene: HomeScene) : this() {
        arguments = bundleOf("scene" to scene)
    }

    /// 当前有效定位结果城市
    private var currentCity: String? = null

    /// ViewPager
    private var adapter: CommonViewPager2Adapter? = null

    /// 页面标题变化
    var onPageTitleChangedListener: ((String?) -> Unit)? = null

    /**
     * Read on first use; requireArguments throws if the fragment was created without arguments, so
     * the no-argument constructor alone is not enough to show it.
     */
    private val mScene by lazy { requireArguments().getSerializable("scene") as HomeScene }

    /// 当前过滤的距离
    private var currentDistance: Int = 25

    /// 当前所有的feeds
    private var fragments = listOf<HomeFeedListFragment>()

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeTabLayoutBinding {
        return FragmentHomeTabLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Reacts only to request code 1001; an empty result array counts as a denial and shows the
     * toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation()
            } else {
                ToastUtils.showShort("需要定位权限才能使用该功能")
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work stops with the fragment; any exception from getCity or
     * the view updates ends in the same failure toast.
     */
    private fun fetchLocation() {
        lifecycleScope.launch {
            try {
                val location =
                    EasyLocationCoroutine.getCity(requireActivity())

                Log.d(
                    "LOC",
                    "城市=${location.city}, lat=${location.lat}, lng=${location.lng}"
                )
                // Pages are rebuilt only when the city is non-empty and differs from the last one,
                // so repeated resumes in the same city keep the existing pages but still refresh
                // their location.
                if (location.city.isNotEmpty() && currentCity != location.city) {
                    currentCity = location.city
                    onPageTitleChangedListener?.invoke(currentCity)
                    // The prompt is cleared and tabContainer re-added before createTabPage and
                    // bindEvent, which both need the pager and tab strip views.
                    binding.container.removeAllViews()
                    binding.container.addView(binding.tabContainer)
                    createTabPage()
                    bindEvent()
                }
                // 请求所有feeds
                if (mScene == HomeScene.HomeLocal) {
                    // Coordinates go to the pages only if at least one is positive: lat -33, lng
                    // 151 passes because lng > 0, while lat -33, lng -70 or 0, 0 is skipped.
                    if (location.lat > 0 || location.lng > 0) {
                        fragments.forEach { fragment ->
                            fragment.updateLocation(
                                HomeReqLocation(
                                    "",
                                    location.city,
                                    "",
                                    location.lat,
                                    location.lng
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showLong("定位失败")
            }
        }
    }

    override fun initView() {
        super.initView()
        if (mScene != HomeScene.HomeLocal) {
            createTabPage()
        } else {
            // Local scene: the container starts with only the location prompt until a city is
            // found.
            val container = binding.container
            val inflater = LayoutInflater.from(binding.root.context)

            container.removeAllViews()
            // Clearing the city makes the first successful fetch count as a change, so the pages
            // are always built once.
            currentCity = null
            val settingsView = inflater.inflate(
                R.layout.item_location_setting_tips_layout,
                container, false
            )
            container.addView(settingsView)

            val bind = ItemLocationSettingTipsLayoutBinding.bind(settingsView)
            // Taps closer than 500 ms to the previous accepted tap are dropped.
            var throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
            bind.locationSettings.setOnClickListener {
                if (throttle.needSkip()) {
                    return@setOnClickListener
                }
                // The label shows progress while the permission check runs.
                bind.locationSettings.setText("获取位置中...")
                // 执行权限检查
                EasyLocationCoroutine.checkLocationPermission(
                    requireContext(),
                    requireActivity()
                ) { status, title ->
                    if (status == PermissionState.GRANTED) {
                        fetchLocation()
                        return@checkLocationPermission
                    }
                    // For FIRST_TIME nothing more happens here and the label keeps its progress
                    // text.
                    if (status == PermissionState.FIRST_TIME) {
                        return@checkLocationPermission
                    }
                    // Every remaining status resets the label and sends the user to system
                    // location settings for SYS_SETTING, or to app settings otherwise.
                    bind.locationSettings.setText("去设置")
                    when (status) {
                        PermissionState.SYS_SETTING -> {
                            // Open system location settings
                            EasyLocationCoroutine.openLocationSettings(
                                requireContext()
                            )
                        }

                        else -> {
                            // Open app settings
                            EasyLocationCoroutine.openAppSettings(
                                requireContext()
                            )
                        }
                    }
                }
            }
            // Bound to the view lifecycle, so it goes away with the view. Each resume, for example
            // after returning from settings, fetches again once permission is held and location is
            // enabled.
            this.viewLifecycleOwner.lifecycle.addObserver(object :
                DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    Log.d("HomeTabFragment", "HomeTabFragmentVisible")
                    if (mScene == HomeScene.HomeLocal) {
                        if (!EasyLocationCoroutine.hasLocationPermission(
                                requireContext()
                            )
                        ) {
                            return
                        }
                        if (!EasyLocationCoroutine.isLocationEnabled(
                                requireContext()
                            )
                        ) {
                            return
                        }
                        fetchLocation()
                    }
                }
            })
        }
    }

    /**
     * The local scene does not bind here; bindEvent runs from fetchLocation after createTabPage
     * has set the navigator it casts.
     */
    override fun initEvent() {
        super.initEvent()
        if (mScene != HomeScene.HomeLocal) {
            bindEvent()
        }
    }

    /**
     * Page order must match the tab titles and the popup item numbers 0 and 1. Replacing the
     * fragments list is what lets later location and distance updates reach the new pages.
     */
    private fun createTabPage() {
        fragments = listOf(
            HomeFeedListFragment(mScene, FeedListReq(0)),
            HomeFeedListFragment(mScene, FeedListReq(8001))
        )
        adapter = CommonViewPager2Adapter(fragments, this)
        // Keeps one neighbouring page alive beside the visible one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = WrapNavigatorAdapter(
            listOf("全部", "流放之路2")
        )
        navigator.setFollowTouch(true)
        binding.slideLayout.navigator = navigator
    }

    private fun bindEvent() {
        // The helper moves the tab indicator when the page is changed in code rather than by
        // swiping.
        val helper = FragmentContainerHelper(binding.slideLayout)
        // Forwards the pager's selection, scroll state and scroll offsets to the tab strip so the
        // indicator follows the swipe.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                helper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.slideLayout.navigator.onPageScrollStateChanged(
                    state
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                binding.slideLayout.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }
        })
        // 点击标签切换页面
        (binding.slideLayout.navigator as CommonNavigator).apply {
            (adapter as WrapNavigatorAdapter).clickListener = { position ->
                binding.viewPager.setCurrentItem(position)
            }
        }
        // 二级菜单打开弹窗
        var throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        // Each click builds a fresh menu so the selected flags reflect the page shown at that
        // moment.
        binding.expandedMenu.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            // Each item's number is the page index it selects, and its flag marks the current page
            // as selected.
            val popupMenuItems = PopupMenuItemsInfo(
                menuItems = mutableListOf(
                    PopupMenuItem(
                        "全部",
                        "",
                        0,
                        binding.viewPager.currentItem == 0
                    ),
                    PopupMenuItem(
                        "流放之路2",
                        "",
                        1,
                        binding.viewPager.currentItem == 1
                    )
                ),
                hasDistance = mScene == HomeScene.HomeLocal,
                canReset = mScene == HomeScene.HomeLocal
            )
            // Multi-select, the distance option and reset appear only in the local scene; the
            // popup opens with the last confirmed distance.
            requireActivity().showFilterPopup(
                binding.expandedMenu,
                popupMenuItems,
                distance = currentDistance,
                isMultiSelect = mScene == HomeScene.HomeLocal,
                block = { selectedItem, distance, clickType ->
                    // 单选模式
                    if (clickType == PopupClickType.CLICK_SINGLE_SELECTED) {
                        // Single selection turns both the pager and the indicator to the item's
                        // page, e.g. item 1 shows the second feed.
                        selectedItem?.let {
                            binding.viewPager.setCurrentItem(
                                it.no.toInt()
                            )
                            helper.handlePageSelected(it.no.toInt())
                        }
                    } else if (clickType == PopupClickType.CLICK_CONFIRM) {
                        selectedItem?.let {
                            binding.viewPager.setCurrentItem(
                                it.no.toInt()
                            )
                            helper.handlePageSelected(it.no.toInt())
                        }
                        // A confirmed distance is stored for the next popup and sent to every
                        // page; it is assigned inside the loop, so with no pages the stored value
                        // stays as it was.
                        distance?.let {
                            fragments.forEach { fragment ->
                                currentDistance = it
                                fragment.updateFilterDistance(it)
                            }
                        }
                    }
                }
            )
        }
    }
}
