/*
 * Shows the current user's favourited goods or posts, chosen by the FavorScene passed in, in a
 * RecyclerView backed by a MultiTypeAdapter. The view model fetches the list, and the matching
 * LiveData observer converts each entry into a FavorItemInfo and replaces the shared items list
 * only when the response code is zero. A binder action calls favorAction; a successful result
 * removes that ID from the UserSession favourite IDs and reloads the list. The needRefresh flag
 * links pull-to-refresh to the reload done in onResume.
 */
package com.tellalia.jijieandroid.account.view

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.account.adapter.FavorItemBinder
import com.tellalia.jijieandroid.account.adapter.FavorItemInfo
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentFavorFeedListLayoutBinding
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The scene is fixed per instance and picks the list request, the observed LiveData and the type
 * string sent with favorAction.
 */
class MyFavorFeedListFragment(scene: FavorScene,val userId: Long = 0)
    : BaseFragment<FragmentFavorFeedListLayoutBinding>() {

    /**
     * Scoped to this fragment, so each instance gets its own AccountViewModel and its own list
     * LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }
    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * The adapter holds this same list, so the observers change it in place and then notify the
     * adapter.
     */
    private val items = mutableListOf<FavorItemInfo>()
    private var mScene = scene

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavorFeedListLayoutBinding {
        return FragmentFavorFeedListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        val binder = FavorItemBinder()
        // The labelled lambda lets a missing itemID end the callback without calling the view
        // model.
        binder.onFavorActionListener = onFavorActionListener@{ action, item ->
            val itemID = item.itemID ?: return@onFavorActionListener
            val mType =
                if (mScene == FavorScene.FavorGoods) "goods" else "article";
            viewModel.favorAction(action, itemID,mType)
        }
        adapter.register(FavorItemInfo::class.java, binder)
        binding.mRecyclerView.adapter = adapter
        adapter.items = items
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyFavorFeedListFragment", "MyFavorFeedListFragmentVisible")
                // needRefresh becomes true only when the pull-to-refresh timer fires, so a resume
                // reloads only after a manual refresh has finished its 20-second wait.
                if (!needRefresh) return
                if (mScene == FavorScene.FavorGoods) {
                    viewModel.getMyFavorGoodsList()
                } else if (mScene == FavorScene.FavorPost) {
                    viewModel.getMyFavorPostList()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyFavorFeedListFragment", "MyFavorFeedListFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        //监听收藏的帖子列表
        if (mScene == FavorScene.FavorPost) {
            viewModel.favorPostListRes.observe(this) {
                // The refresh spinner stops on every emission, even a null or failed one.
                binding.mSmartRefreshLayout.finishRefresh()
                val list = mutableListOf<FavorItemInfo>()
                it?.articles?.forEach { detail ->
                    val info = FavorItemInfo().apply {
                        itemID = detail.info?.id.toString()
                        userId = detail.publisher?.userId ?: 0L
                        avatar = detail.publisher?.avatarUrl
                        nickname = detail.publisher?.nickname
                        title = detail.info?.title
                        imgUrl = detail.info?.imgUrls?.firstOrNull()
                    }
                    list.add(info)
                }
                // On a null or non-zero response the old items stay on screen; on code 0 an empty
                // result clears the list.
                if (it?.code == 0) {
                    items.clear()
                    if (list.isNotEmpty()) {
                        items.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (mScene == FavorScene.FavorGoods) {
            //监听收藏的商品列表
            viewModel.favorGoodsListRes.observe(this) {
                binding.mSmartRefreshLayout.finishRefresh()
                val list = mutableListOf<FavorItemInfo>()
                it?.goods?.forEach { detail ->
                    val info = FavorItemInfo().apply {
                        itemID = detail.detail?.goodsNo
                        userId = detail.publisherInfo?.userId ?: 0L
                        avatar = detail.publisherInfo?.avatarUrl
                        nickname = detail.publisherInfo?.nickname
                        title = detail.detail?.desc
                        imgUrl = detail.detail?.imgUrls?.firstOrNull()
                        price = "¥${detail.detail?.unitPrice}"
                    }
                    list.add(info)
                }
                if (it?.code == 0) {
                    items.clear()
                    if (list.isNotEmpty()) {
                        items.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.favorActionRes.observe(this) {
            // Only a zero code with a non-empty postID counts as success; anything else, a null
            // result included, shows the failure toast.
            if (it?.code == 0 && !it.postID.isNullOrEmpty()) {
                if (mScene == FavorScene.FavorPost) {
                    // The cached favourite IDs are updated before the reload; if userInfo is null,
                    // the safe call skips the assignment.
                    UserSession.userInfo?.articlesFavorIds =
                        updateFavorIDs(UserSession.userInfo?.articlesFavorIds, it.postID)
                } else if (mScene == FavorScene.FavorGoods) {
                    UserSession.userInfo?.goodsFavorIds =
                        updateFavorIDs(UserSession.userInfo?.goodsFavorIds, it.postID)
                }
                requestData()
            } else {
                ToastUtils.showShort("取消收藏失败")
            }
        }

        // While a manual refresh is pending, needRefresh stays false so onResume does not reload.
        // After 20000 ms the spinner is forced closed and resume reloads are turned back on.
        // Example: a pull at 0 s means a resume at 5 s does nothing, while a resume at 25 s
        // reloads.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            needRefresh = false
            requestData()
            postUI({
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
            }, 20000)
        }
    }

    override fun initData() {
        super.initData()
        // Clearing the flag keeps onResume from repeating the request made just below.
        needRefresh = false
        if (mScene == FavorScene.FavorGoods) {
            viewModel.getMyFavorGoodsList()
        } else if (mScene == FavorScene.FavorPost) {
            viewModel.getMyFavorPostList()
        }
    }

    /**
     * Shared reload path for the favourite-action observer and pull-to-refresh.
     */
    private fun requestData() {
        if (mScene == FavorScene.FavorGoods) {
            viewModel.getMyFavorGoodsList()
        } else if (mScene == FavorScene.FavorPost) {
            viewModel.getMyFavorPostList()
        }
    }

    /**
     * 取消收藏后，更新本地的 收藏ID 列表数据
     * */
    private fun updateFavorIDs(sourceIDs: List<String>?, postID: String): List<String> {
        // A null source gives an empty list. The copy leaves the caller's list unchanged, and
        // remove drops only the first match: [a, b, a] without a gives [b, a].
        val sourceList = sourceIDs.orEmpty()
        val newIDs = mutableListOf<String>().also { it.addAll(sourceList) }
        newIDs.remove(postID)
        return newIDs
    }

    /**
     * onResume reads this gate; initData, the refresh listener and its delayed callback write it.
     */
    private var needRefresh = false
}
