/*
 * Hosts the main screen: a bottom bar of tabs drives a ViewPager2 of fragments, and which tabs and
 * pages exist depends on teenager mode from UserSession. onCreate styles the system bars and calls
 * rebuildTabs, which refills the bar, installs the tab-selection listener and a fresh adapter,
 * then binds pager and bar through ViewPager2Helper. A teenager-mode change only raises a flag;
 * onResume sees it and rebuilds the tabs. onResume then either loads user, follow and favor data
 * when logged in, or sends the pager back to the first page. Permission results are passed on to
 * menu-visible child fragments.
 */
package com.tellalia.jijieandroid

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMainBinding
import com.tellalia.jijieandroid.home.view.HomeFragment
import com.tellalia.jijieandroid.market.view.MarketFragment
import com.tellalia.jijieandroid.message.MessageCenterFragment
import com.tellalia.jijieandroid.mine.view.MineFragment
import com.tellalia.jijieandroid.mine.viewmodel.MineViewModel
import com.tellalia.jijieandroid.post.PostActivity
import com.tellalia.jijieandroid.utils.ViewPager2Helper
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.view.BottomBarTab
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Lazily created on the first logged-in onResume and scoped to this activity, so later resumes
     * reuse the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    // 当未成年切换导致 tab 变化时，记录变化
    private var teenagerChanged = false

    private val accountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private var tabIcons = listOf<Int>(
        R.drawable.select_tab_home,
        R.drawable.select_tab_market,
        R.drawable.tab_publish,
        R.drawable.select_tab_message_center,
        R.drawable.select_tab_mine,
    )

    // 根据未成年模式动态生成 Fragment 列表
    fun getFragments(): List<androidx.fragment.app.Fragment> {
        // Builds new fragment instances on every call, so size checks and createFragment each see
        // a fresh list. Teenager mode yields 4 pages; otherwise 5, with an empty Fragment at index
        // 2 so that pager positions line up with bar positions, publish tab included.
        return if (UserSession.isTeenager()) {
            listOf(
                HomeFragment(),
                MarketFragment(),
                MessageCenterFragment(),
                MineFragment()
            )
        } else {
            listOf(
                HomeFragment(),
                MarketFragment(),
                androidx.fragment.app.Fragment(), // 占位，实际用 Activity 跳转
                MessageCenterFragment(),
                MineFragment()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 使用ImmersionBar设置状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 设置状态栏文字颜色为黑色（true为深色，false为白色）
            .flymeOSStatusBarFontColor(R.color.black) // 适配Flyme系统
            .navigationBarColor(com.tellalia.core.R.color.color_ffffff) // 设置底部导航栏颜色
            .transparentStatusBar() // 设置状态栏透明
            .init()

        // 动态创建 Tabs
        rebuildTabs()
        
        // 监听未成年切换事件
        UserSession.onTeenagerChangeListener = {
            teenagerChanged = true
        }
    }

    private fun rebuildTabs() {
        // Clearing first lets onResume call this again after a mode change without piling up
        // duplicate tabs.
        binding.bottomBar.removeAllItems()
        val ctx: Context = this
        binding.bottomBar
            .addItem(
                BottomBarTab(
                    ctx,
                    R.drawable.tab_home,
                    R.drawable.tab_home_select,
                    "",
                    24,
                    24,
                    true
                )
            )
        binding.bottomBar
            .addItem(
                BottomBarTab(
                    ctx,
                    R.drawable.tab_market,
                    R.drawable.tab_market_select,
                    "",
                    24,
                    24
                )
            )
        // The publish tab exists only outside teenager mode, keeping the bar's tab order identical
        // to the list from getFragments.
        if (!UserSession.isTeenager()) {
            binding.bottomBar.addItem(
                BottomBarTab(
                    ctx,
                    R.drawable.tab_publish,
                    R.drawable.tab_publish,
                    "",
                    30,
                    30
                )
            )
        }
        binding.bottomBar
            .addItem(BottomBarTab(ctx, R.drawable.tab_message_center, R.drawable.tab_message_center_select, "", 24, 24))
        binding.bottomBar
            .addItem(BottomBarTab(ctx, R.drawable.tab_mine, R.drawable.tab_mine_select, "", 24, 24))
        binding.bottomBar
            .setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int, prePosition: Int): Boolean {
                    // 如果是消息中心或我的（最后两项），检查是否需要登录
                    if ((position == getFragments().size - 1 || position == getFragments().size - 2) && !AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return false
                    }
                    // 延迟执行页面切换
                    binding.navHostFragmentActivityMain.post {
                        // 如果是发布按钮且不是未成年用户，打开发布页面
                        if (position == 2 && !UserSession.isTeenager()) {
                            startActivity(android.content.Intent(this@MainActivity, PostActivity::class.java))
                            // 添加从下往上的动画
                            overridePendingTransition(
                                com.tellalia.jijieandroid.R.anim.slide_in_up,
                                com.tellalia.jijieandroid.R.anim.no_anim
                            )
                        } else {
                            binding.navHostFragmentActivityMain.setCurrentItem(position, false)
                        }
                    }

                    // 如果是非未成年用户点击中间发布项，返回false表示不选中该项
                    return if (position == 2 && !UserSession.isTeenager()) {
                        false
                    } else {
                        true
                    }
                }

                override fun onTabUnselected(position: Int) {
                }

                override fun onTabReselected(position: Int) {
                }
            })
        // A limit of size minus one keeps every page alive, e.g. 4 offscreen pages with 5 tabs, so
        // switching tabs does not recreate fragments.
        binding.navHostFragmentActivityMain.setOffscreenPageLimit(getFragments().size - 1)
        // Swiping is off; pages change only through the bottom bar or code.
        binding.navHostFragmentActivityMain.isUserInputEnabled = false
        
        // 更新 ViewPager Adapter
        binding.navHostFragmentActivityMain.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun getItemCount(): Int = getFragments().size
            override fun createFragment(position: Int): androidx.fragment.app.Fragment = getFragments()[position]
        }
        binding.navHostFragmentActivityMain.adapter?.notifyDataSetChanged()
        
        // Binding runs after the adapter is replaced, so it is repeated on every rebuild.
        ViewPager2Helper().bind(binding.navHostFragmentActivityMain, binding.bottomBar)
    }

    override fun onResume() {
        super.onResume()

        // 检查是否需要重建 tabs（未成年切换）
        if (teenagerChanged) {
            // Cleared before rebuilding so one mode change causes exactly one rebuild.
            teenagerChanged = false
            rebuildTabs()
        }

        //判断是否登录 切换到首页
        if (AppConfig.isLogin()) {
            // Runs on every resume while logged in, refreshing user info alongside follow and
            // favor IDs.
            viewModel.gainUserInfo()

            // 获取关注和收藏数据
            accountViewModel.getMyFollowIDs()
            accountViewModel.getMyFavorIDs()

        } else {
            // 确保在首页或市场页面
            if (binding.navHostFragmentActivityMain.currentItem != 0 && binding.navHostFragmentActivityMain.currentItem != 1) {
                binding.navHostFragmentActivityMain.post {
                    binding.navHostFragmentActivityMain.setCurrentItem(0, false)
                }
            }
        }
    }

    // 首页同城页的定位权限由 Activity 申请（EasyLocationCoroutine），结果交给当前显示的子页面
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delivers the result to the child fragments of each hosted page, filtered to those whose
        // isMenuVisible is true, so the request code reaches the subpage that asked for location.
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filter { it.isMenuVisible }
            .forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

}
