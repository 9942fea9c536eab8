/*
 * Shows the user's profile page: a header with avatar, name, id and follow/favor/post counts, two
 * four-column menu grids, and throttled links to the personal page and the three list screens.
 * Data comes from MineViewModel's LiveData, observed in initEvent and written straight into the
 * binding; onResume starts the fetches whenever the app reports a login. The fragment listens for
 * login changes from onViewCreated to onDestroyView. On login it refetches the page and loads
 * follow and favor IDs through AccountViewModel; on logout it resets labels, clears UserSession
 * and disconnects MQTT.
 */
package com.tellalia.jijieandroid.mine.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoginStatusManager
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.MyFavorListActivity
import com.tellalia.jijieandroid.account.MyFollowListActivity
import com.tellalia.jijieandroid.account.MyPostListActivity
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentMineBinding
import com.tellalia.jijieandroid.home.model.BannerItem
import com.tellalia.jijieandroid.home.view.PersonalHomePageActivity
import com.tellalia.jijieandroid.message.service.MQTTService
import com.tellalia.jijieandroid.mine.Binder.MineServiceBinder
import com.tellalia.jijieandroid.mine.model.MineMenuItem
import com.tellalia.jijieandroid.mine.viewmodel.MineViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

class MineFragment : BaseFragment<FragmentMineBinding>(), LoginStatusManager.LoginStatusListener {

    /**
     * Only refreshBannerData writes to this list, and it clears the list before adding, so the
     * list holds just the most recent non-empty banner list.
     */
    private val banners = mutableListOf<BannerItem>()

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, not its activity, so it
     * outlives configuration changes but is not shared through the activity.
     */
    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }

    override fun viewBindingInflate(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
      return FragmentMineBinding.inflate(inflater,container,false)
    }

    private val tradeAdapter: com.drakeet.multitype.MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    private val serviceAdapter: com.drakeet.multitype.MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * Used only in loginSuccess, so the lazy instance is first created on the first login
     * callback.
     */
    private val accountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun initEvent() {
        super.initEvent()

        // Page info sets only the avatar and names. A null userInfo leaves the header as it was,
        // and a null or empty banner list keeps the previous banners.
        viewModel.minePageInfo.observe(this){
            it.userInfo?.let { info ->
                ImageLoadUtils.loadImg(info.avatarUrl.orEmpty(), binding.avatarIv, R.drawable.shape_default_avtara)
                binding.userName.text = info.nickname
                binding.userId.text = info.username
            }

            it.banner?.let { banner ->
                if (banner.isNotEmpty()){
                    refreshBannerData(banner)
                }
            }
        }

        // This response also fills the three count labels. A null data field leaves every view
        // unchanged. Both observers write the same header views, so the one that emits last
        // decides what is shown.
        viewModel.userInfo.observe(this){
            it.data?.let { userInfo ->
                ImageLoadUtils.loadImg(userInfo.avatarUrl.orEmpty(), binding.avatarIv, R.drawable.shape_default_avtara)
                binding.userName.text = userInfo.nickname
                binding.userId.text = userInfo.username
                binding.follow.text = "${userInfo.followCount}"
                binding.favor.text = "${userInfo.favorCount}"
                binding.article.text = "${userInfo.postCount}"
            }

        }

        // Each click target ignores repeated taps within 500 ms
        val personalThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        // Passes the session user's id, nickname and avatar as extras. If UserSession.userInfo is
        // null, all three extras are null.
        binding.personalPageContainer.setOnClickListener {
            if (personalThrottle.needSkip()) return@setOnClickListener
            val intent = Intent(requireActivity(), PersonalHomePageActivity::class.java)
            val userInfo = UserSession.userInfo;
            intent.putExtra("userId",userInfo?.userId)
            intent.putExtra("nickName",userInfo?.nickname)
            intent.putExtra("avatarUrl",userInfo?.avatarUrl)
            startActivity(intent)
        }

        val favorThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.favorContainer.setOnClickListener {
            if (favorThrottle.needSkip()) return@setOnClickListener
            val intent = Intent(requireActivity(), MyFavorListActivity::class.java)
            startActivity(intent)
        }

        val followThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.followContainer.setOnClickListener {
            if (followThrottle.needSkip()) return@setOnClickListener
            val intent = Intent(requireActivity(), MyFollowListActivity::class.java)
            startActivity(intent)
        }

        val postThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.postContainer.setOnClickListener {
            if (postThrottle.needSkip()) return@setOnClickListener
            val intent = Intent(requireActivity(), MyPostListActivity::class.java)
            startActivity(intent)
        }

    }

    override fun initView() {
        super.initView()

        // Both grids register the same binder for MineMenuItem. Their items are read from the view
        // model once, when the view is built, and are not observed.
        tradeAdapter.register(MineMenuItem::class.java, MineServiceBinder())
        binding.mRecyclerTradeView.layoutManager = GridLayoutManager(context,4)
        binding.mRecyclerTradeView.adapter = tradeAdapter
        tradeAdapter.items = viewModel.mineTradeItemData()


        serviceAdapter.register(MineMenuItem::class.java, MineServiceBinder())
        binding.mRecyclerServiceView.layoutManager = GridLayoutManager(context,4)
        binding.mRecyclerServiceView.adapter = serviceAdapter
        serviceAdapter.items = viewModel.mineTServiceItemData()

        // Tied to the view lifecycle, this observer only logs when the page is resumed or paused.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MineFragmentVisible","MineFragmentVisible")
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MineFragmentInVisible","MineFragmentInVisible")
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume while logged in, so counts changed on the list screens
        // show up when the user returns.
        if (AppConfig.isLogin()) {
            viewModel.gainMineInfo()
            viewModel.gainUserInfo()
        }
    }


    private fun refreshBannerData(data: List<BannerItem>) {
        banners.clear()
        banners.addAll(data)
    }

    /**
     * 登陆成功
     */
    override fun loginSuccess() {
        // The lambda given to gainUserInfo disconnects MQTT. When it runs is decided inside
        // MineViewModel. Follow and favor IDs are then reloaded for the new account.
        viewModel.gainMineInfo()
        viewModel.gainUserInfo({
            //断开MQTT连接
            MQTTService.disconnect()
        })
        accountViewModel.getMyFollowIDs()
        accountViewModel.getMyFavorIDs()
    }

    /**
     * 登陆退出
     */
    override fun loginOut() {
        // Resets only the name and id labels. The avatar and the three count labels keep their
        // last values.
        binding.userName.text = "请登录"
        binding.userId.text = ""

        //登陆信息清空
        UserSession.clear()
        MQTTService.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration matches onDestroyView's unregister, so login callbacks, which write to
        // binding views, arrive only while a view exists.
        LoginStatusManager.registerLoginStatus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginStatusManager.unRegisterLoginStatus(this)
    }

}
