/*
 * Shows a market screen where a tab indicator sits over a ViewPager2 of MarketFeedListFragment
 * pages, one page per category, with a popup menu for jumping between pages. initView installs two
 * default categories. Each time the view resumes, it rebuilds the pages, titles and menu items
 * from the global config's subcategories of category 8001, but only when the number of categories
 * differs. initEvent keeps the indicator in step with paging through FragmentContainerHelper. The
 * expanded menu reads menuItems at click time, so it always shows whichever list was installed
 * most recently.
 */
package com.tellalia.jijieandroid.market.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.model.PopupMenuItem
import com.tellalia.core.model.PopupMenuItemsInfo
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.WrapNavigatorAdapter
import com.tellalia.core.view.PopupClickType
import com.tellalia.core.view.showFilterPopup
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.FragmentMarketLayoutBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonViewPager2Adapter
import com.tellalia.jijieandroid.market.model.MarketFeedListReq
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MarketFragment : BaseFragment<FragmentMarketLayoutBinding>() {
    /**
     * fragments, titles and menuItems are kept parallel: index i in each refers to the same page,
     * and each menu item's no equals that page index.
     */
    private var fragments = listOf<MarketFeedListFragment>()
    private var adapter: CommonViewPager2Adapter? = null
    private var navigator: CommonNavigator? = null
    private var navAdapter: WrapNavigatorAdapter? = null
    private var titles = listOf<String>()
    private var menuItems = listOf<PopupMenuItem>()

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketLayoutBinding {
        return FragmentMarketLayoutBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        super.initView()
        fragments = listOf(
            MarketFeedListFragment(MarketFeedListReq(8001, 1001)),
            MarketFeedListFragment(MarketFeedListReq(8001, 1002)),
        )
        titles = listOf("通货","装备")
        menuItems = listOf(
            PopupMenuItem("通货","",0,true),
            PopupMenuItem("装备","",1,false),
        )
        adapter = CommonViewPager2Adapter(fragments, this)
        // With the two default pages this is 1, so the other page stays created while one is
        // shown.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.adapter = adapter

        // 初始化MagicIndicator
        navigator = CommonNavigator(requireContext())
        // Clicking a tab switches the page; the other direction, from paging back to the
        // indicator, is wired in initEvent.
        navAdapter = WrapNavigatorAdapter(titles).apply { clickListener = { index -> binding.viewPager.currentItem = index } }
        navigator?.adapter = navAdapter
        navigator?.isFollowTouch = true

        binding.slideLayout.navigator = navigator

        // Observing the view lifecycle ties this observer to the view, and onResume runs on every
        // return to the screen. If the global config or its category list is null, the defaults
        // stay in place.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MarketFragment", "MarketFragmentVisible")
                GlobalBizConfig.globalConfigRes?.fCategory?.let { c ->
                    c.filter { it.no == 8001L }.forEach { it ->
                        it.sCategory?.let { s ->
                            if (s.isNotEmpty()) {
                                val t = ArrayList<String>()
                                val m = ArrayList<PopupMenuItem>()
                                val f = ArrayList<MarketFeedListFragment>()
                                // Entries are ordered by sort, and entries without a displayName
                                // are skipped entirely, so t, m and f grow together and each menu
                                // no is t.size - 1, the page index. For example, three named
                                // entries get nos 0, 1 and 2.
                                s.sortedBy { it.sort }.forEach {
                                    it.displayName?.let { dn ->
                                        t.add(dn)
                                        m.add(PopupMenuItem(dn, "", t.size - 1L))
                                        f.add(
                                            MarketFeedListFragment(
                                                MarketFeedListReq(
                                                    8001,
                                                    it.no
                                                )
                                            )
                                        )
                                    }
                                }
                                // The pages are replaced only when the count changes; a config
                                // with two different subcategories keeps the two default pages.
                                // When several 8001 entries exist, each later one is compared
                                // against the size the earlier one set.
                                if (t.isNotEmpty() && t.size != fragments.size) {
                                    // The new pager adapter opens on page 0, so the first menu
                                    // item is marked selected.
                                    m.first().isSelected = true
                                    fragments = f
                                    titles = t
                                    menuItems = m
                                    // A fresh WrapNavigatorAdapter is built from the new titles,
                                    // and the pager adapter is replaced rather than mutated.
                                    navAdapter = WrapNavigatorAdapter(titles).apply { clickListener = { index -> binding.viewPager.currentItem = index } }
                                    navigator?.adapter = navAdapter
                                    navigator?.notifyDataSetChanged()
                                    adapter = CommonViewPager2Adapter(fragments, this@MarketFragment)
                                    // coerceAtLeast(1) turns a single category into a limit of 1
                                    // instead of 0.
                                    binding.viewPager.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
                                    binding.viewPager.adapter = adapter
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MarketFragment", "MarketFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // 使用FragmentContainerHelper来处理菜单指示器的显示
        val fragmentContainerHelper = FragmentContainerHelper(binding.slideLayout)
        // Forwards page selection, scroll state and scroll offset to the indicator so the tab
        // highlight follows swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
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
                binding.slideLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        binding.expandedMenu.setOnClickListener(object : View.OnClickListener {
            // Each listener owns its own throttle; needSkip drops clicks arriving within 500 ms of
            // the last accepted one.
            val requestThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
            override fun onClick(v: View?) {
                if (requestThrottle.needSkip()) return
                // isSelected is recomputed from the current page because the user may have swiped
                // since the menu was last shown.
                for (item in menuItems) {
                    item.isSelected = binding.viewPager.currentItem.toLong() == item.no
                }
                requireActivity().showFilterPopup(
                    anchor = binding.expandedMenu, itemsInfo = PopupMenuItemsInfo(menuItems.toMutableList())
                ) { item, _, type ->
                    when (type) {
                        PopupClickType.CLICK_SINGLE_SELECTED -> {
                            item?.let {
                                // The item's no is the page index, and the indicator is told
                                // directly as well as through the page callback.
                                val index = it.no.toInt()
                                binding.viewPager.currentItem = index
                                fragmentContainerHelper.handlePageSelected(index)
                            }
                        }
                        else -> {}
                    }
                }
            }

        })
        // Shows a popup with one fixed entry. The arrow icon is swapped while the popup is open
        // and restored in the popup's callback.
        binding.categoryTitle.setOnClickListener(object : View.OnClickListener {
            val requestThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
            override fun onClick(v: View?) {
                if (requestThrottle.needSkip()) return
                ImageLoadUtils.loadImg(R.drawable.icon_arrow_un_expand, binding.expandedArrow)
                requireActivity().showFilterPopup(
                    anchor = binding.expandedMenu, itemsInfo = PopupMenuItemsInfo(mutableListOf(PopupMenuItem("流放之路2","https://img.example/images/2FEAFA47C35A68E80364FE6F0B8F5970.jpg",0,true)), false, false)
                ) { _, _, _ ->
                    ImageLoadUtils.loadImg(R.drawable.icon_arrow_expand, binding.expandedArrow)
                }
            }

        })
    }
}
