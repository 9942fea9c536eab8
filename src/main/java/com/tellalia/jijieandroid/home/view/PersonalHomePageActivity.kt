/*
 * Shows a user's profile page with a header and two feed tabs, and offers either profile editing
 * or report and block actions. initView reads the nickname, avatar and user id from the launching
 * intent and draws them at once. It also picks the owner or visitor controls and builds a pager of
 * two feed fragments filtered by that id. initEvent wires observers that overwrite the header with
 * fetched data and toast block results, plus the title, edit, tab and pager listeners. initData
 * requests the profile only for a positive id, and the userId it reads is the one initView set.
 */
package com.tellalia.jijieandroid.home.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LineNavigatorAdapter
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.loadImg
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.ProfileEditActivity
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityPersonalHomePageLayoutBinding
import com.tellalia.jijieandroid.home.view.adapter.CommonActivityViewPager2Adapter
import com.tellalia.jijieandroid.home.viewmodel.HomeViewModel
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.concurrent.TimeUnit

/**
 * 个人中心界面
 */
class PersonalHomePageActivity : BaseActivity<ActivityPersonalHomePageLayoutBinding>() {

    /**
     * Both view models are scoped to this activity through ViewModelProvider(this) and created
     * lazily on first access.
     */
    private val personalHomePageViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * A value of 0 means no id was passed, which disables the owner check and the profile request
     * in initData.
     */
    private var userId: Long = 0
    private var avatarUrl: String = ""
    private var nickName: String = "--"

    override fun initView() {
        nickName = intent.getStringExtra("nickName") ?: "--"
        avatarUrl = intent.getStringExtra("avatarUrl") ?: ""
        userId = intent.getLongExtra("userId", 0)
        // Owner view needs a positive id, a logged-in state and a matching session user id. For
        // example, id 0 always takes the visitor branch, even when logged in.
        if (userId > 0 && AppConfig.isLogin() && UserSession.userInfo?.userId == userId) {
            // 本人
            binding.editProfile.visibility = View.VISIBLE
        } else {
            // 其他人

            binding.titleView.setRightIcon(
                R.drawable.icon_complain,
                R.drawable.icon_make_to_black_list
            )
            // Visitors get the complaint and block icons in the title bar, and the edit button is
            // hidden.
            binding.editProfile.visibility = View.GONE
        }

        // Intent values are shown as placeholders until the fetched profile replaces them in the
        // observer in initEvent.
        binding.nickName.text = nickName
        loadImg(avatarUrl, binding.avatar)

        // Both fragments share the same userId request and differ only in scene. Their order
        // matches the tab titles given to the navigator below.
        val list = listOf(
            HomeFeedListFragment(HomeScene.PersonalHomePageGoods, FeedListReq(userId = userId)),
            HomeFeedListFragment(HomeScene.PersonalHomePageArticle, FeedListReq(userId = userId))
        )

        adapter = CommonActivityViewPager2Adapter(list, this)
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        val navigator = CommonNavigator(this)
        navigator.adapter = LineNavigatorAdapter(listOf("出售", "帖子"), 14f)
        navigator.isAdjustMode = false
        navigator.isFollowTouch = true
        binding.tabLayout.navigator = navigator
    }

    override fun initEvent() {
        super.initEvent()

        // Fields are read through safe calls, so a null result or null userHomeInfo sets the
        // header texts to null.
        personalHomePageViewModel.personalHomePageResult.observe(this) { res ->

            binding.nickName.text = res?.userHomeInfo?.nickname
            val avUrl: String = res?.userHomeInfo?.avatarUrl ?: ""
            loadImg(avUrl, binding.avatar)
            binding.signature.text = res?.userHomeInfo?.signature
            binding.sinceTime.text = res?.userHomeInfo?.sinceActive
            binding.locationCity.text = "IP：" + res?.userHomeInfo?.ipCityName

            // Any gender value other than "male" or "female", including null, clears the icon with
            // resource 0.
            val gender = res?.userHomeInfo?.gender
            if (gender == "male") {
                // 男
                binding.gender.setImageResource(R.drawable.icon_gender_boy)
            } else if (gender == "female") {
                // 女
                binding.gender.setImageResource(R.drawable.icon_gender_girl)

            } else {
                binding.gender.setImageResource(0)
            }
        }

        // Success needs a non-null result with code 0 and a positive userId. Anything else toasts
        // failure with the message, which may be null.
        viewModel.blockUserActionRes.observe(this) { result ->
            if (result != null && result.code == 0 && result.userId > 0) {
                ToastUtils.showShort("拉黑成功")
            } else {
                ToastUtils.showShort("拉黑失败 ${result?.message}")
            }
        }

        // The handler treats index 0 as report and 1 as block.
        binding.titleView.setOnRightItemClickListener {
            when (it) {
                0 -> {
                    // Reporting requires login. Otherwise the user is sent to login and nothing
                    // else happens.
                    if (!AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return@setOnRightItemClickListener
                    }
                    val intent: Intent = Intent(
                        this,
                        WebH5Activity::class.java
                    )
                    intent.putExtra("title", "举报")
                    intent.putExtra("url", "https://h5.app-host.example/jy/feedback.html")
                    startActivity(intent)
                }
                1 -> {
                    // The outcome arrives through the blockUserActionRes observer registered
                    // above.
                    viewModel.blockUserAction("block", userId)
                }
            }
        }

        // Ignore repeated taps within 500 ms
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        // One throttle instance is shared by every tap, so taps within 500 ms of a previous one
        // are dropped.
        binding.editProfile.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            startActivity(Intent(this@PersonalHomePageActivity, ProfileEditActivity::class.java))
        }

        // Page selection goes through FragmentContainerHelper, while scroll offsets and scroll
        // state are forwarded directly to the indicator.
        val mMagicIndicatorHelper = FragmentContainerHelper(binding.tabLayout)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mMagicIndicatorHelper.handlePageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabLayout.navigator
                    .onPageScrollStateChanged(state)
            }
        })

        // Tapping a tab switches the pager page
        (binding.tabLayout.navigator as CommonNavigator).adapter.let {
            (it as LineNavigatorAdapter).clickListener = { index ->
                binding.viewPager.currentItem = index
            }
        }
    }

    override fun initData() {
        super.initData()
        // Without a positive id no request is made, and the header keeps the intent values.
        if (userId > 0) {
            personalHomePageViewModel.gainPersonalHomeData(userId)
        }
    }

    /**
     * Assigned in initView and kept so the pager's adapter is reachable from the activity.
     */
    private var adapter: CommonActivityViewPager2Adapter? = null

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPersonalHomePageLayoutBinding {
        return ActivityPersonalHomePageLayoutBinding.inflate(layoutInflater)
    }
}
