/*
 * Shows the current user's published goods as a list, filtered by the scene passed in arguments,
 * and lets each row trigger delete, edit, detail, on-sale or off-sale actions. initView connects
 * the row binder's action callback to AccountViewModel and attaches the adapter. initEvent turns
 * each fetch result into rows and reloads the list after delete or sale-status results succeed.
 * initData makes the first fetch. The needRefresh flag decides whether a resume triggers another
 * fetch.
 */
package com.tellalia.jijieandroid.account.view

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.jijieandroid.account.adapter.PublishItemBinder
import com.tellalia.jijieandroid.account.adapter.PublishUpdateAction
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentFavorFeedListLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.post.PostGoodsDetailActivity
import com.tellalia.jijieandroid.post.model.GoodsInfo
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.therouter.TheRouter
import java.io.Serializable

class MyPublishFeedListFragment() :
    BaseFragment<FragmentFavorFeedListLayoutBinding>() {

    /**
     * Puts the scene and userId into arguments, so a fragment recreated through the no-argument
     * constructor still finds them. userId defaults to 0.
     */
    constructor(scene: PubScene, userId: Long = 0) : this() {
        arguments = bundleOf("scene" to scene, "userId" to userId)
    }

    /**
     * requireArguments throws if the fragment was built without arguments.
     */
    val userId: Long get() = requireArguments().getLong("userId")

    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    private val items = mutableListOf<FeedItemInfo>()

    /**
     * Read lazily from arguments and cast without a check, so a missing or wrong "scene" entry
     * fails on first use.
     */
    private val mScene by lazy { requireArguments().getSerializable("scene") as PubScene }

    /**
     * initData clears this flag so a resume before the first result skips a duplicate fetch. Every
     * result sets it again, so later resumes reload the list.
     */
    private var needRefresh = true

    /**
     * Raw goods from the last result with code 0. EDIT uses it to find the GoodsInfo behind a row.
     * It is null until the first such result.
     */
    private var goodsList: List<GoodsInfo>? = null

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavorFeedListLayoutBinding {
        return FragmentFavorFeedListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()


        val publishItemBinder = PublishItemBinder()
        publishItemBinder.onPublishUpdateActionListener = { action, item ->
            if (action == PublishUpdateAction.DELETE) {
                // A row with no id sends an empty string. Success is detected in onDeleteGoodsRes,
                // which refetches the list.
                viewModel.deleteMyGoods(item.feedItemID ?: "")
            } else if (action == PublishUpdateAction.EDIT) {
                // Rows use goodsNo as feedItemID, so this finds the source goods. If there is no
                // match or no list yet, the tap does nothing.
                val filter = goodsList?.filter { it.goodsNo == item.feedItemID }
                if (filter?.isNotEmpty() == true) {
                    TheRouter.build("app/page/edit/my/goods/detail")
                        .withObject("GoodsInfo", filter.first())
                        .navigation()
                }
            } else if (action == PublishUpdateAction.DETAIL) {
                val intent = Intent(
                    requireActivity(),
                    PostGoodsDetailActivity::class.java
                )
                intent.putExtra("postInfo", item as Serializable)
                startActivity(intent)
            } else if (action == PublishUpdateAction.OnSALE) {
                // true puts the goods on sale and false takes them off. The outcome arrives
                // through onSaleGoodsRes.
                viewModel.goodsOnSaleUpdate(item.feedItemID ?: "", true)
            } else if (action == PublishUpdateAction.OutSALE) {
                viewModel.goodsOnSaleUpdate(item.feedItemID ?: "", false)
            }
        }

        adapter.register(FeedItemInfo::class.java, publishItemBinder)

        binding.mRecyclerView.adapter = adapter
        // The result observer refills items in place and notifies the adapter rather than
        // assigning a new list.
        adapter.items = items
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyPublishFeedListFragment", "MyPublishFeedListFragmentVisible")
                // Skipped only while the first fetch from initData is pending.
                if (needRefresh) {
                    viewModel.getMyPubGoodsList()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d(
                    "MyPublishFeedListFragment",
                    "MyPublishFeedListFragmentInVisible"
                )
            }

        })
    }

    override fun initEvent() {
        super.initEvent()

        viewModel.pubGoodsListRes.observe(this) {
            // Ends the pull-to-refresh animation whatever the result code is.
            binding.mSmartRefreshLayout.finishRefresh()
            needRefresh = true
            val list = arrayListOf<FeedItemInfo>()
            it?.list?.forEach { goodsInfo ->
                val feedItemInfo = FeedItemInfo()
                feedItemInfo.feedItemID = goodsInfo.goodsNo
                feedItemInfo.goodsNo = goodsInfo.goodsNo
                feedItemInfo.feedItemType = "goods"
                feedItemInfo.gcNo = goodsInfo.gCNo.toLong()
                feedItemInfo.gcName = goodsInfo.gCName
                feedItemInfo.fcNo = goodsInfo.fCNo.toLong()
                feedItemInfo.scNo = goodsInfo.sCNo.toLong()
                feedItemInfo.pZoneNo = goodsInfo.parentZoneNo.toLong()
                feedItemInfo.zoneNo = goodsInfo.zoneNo.toLong()

                // Every row gets the current session user as publisher, falling back to id 0 and
                // null name and avatar.
                feedItemInfo.publisher = TraderInfo(
                    UserSession.userInfo?.userId ?: 0,
                    UserSession.userInfo?.nickname,
                    UserSession.userInfo?.avatarUrl
                )
                feedItemInfo.imgUrl = goodsInfo.imgUrls?.firstOrNull()
                // Missing parts become empty. For example, gCName "A", fName null and sName "C"
                // give "A//C".
                feedItemInfo.title =
                    "${goodsInfo.gCName ?: ""}/${goodsInfo.fName ?: ""}/${goodsInfo.sName ?: ""}"
                feedItemInfo.subTitle = goodsInfo.desc
                feedItemInfo.price = "¥${goodsInfo.unitPrice}"

                // Status 2 can only be taken off sale, and status 3 can only be put on sale.
                // Statuses 0, 1 and 4 allow neither. Any other value leaves both flags at their
                // defaults.
                when (goodsInfo.pubStatus) {
                    0, 1, 4 -> {
                        feedItemInfo.canOnSale = false
                        feedItemInfo.canOutSale = false
                    }
                    2 -> {
                        feedItemInfo.canOnSale = false
                        feedItemInfo.canOutSale = true
                    }
                    3 -> {
                        feedItemInfo.canOnSale = true
                        feedItemInfo.canOutSale = false
                    }
                }

                // ALL keeps every item, OnSale keeps status 2, and OutSale keeps status 3 or 4. A
                // status-4 row therefore shows under OutSale with both sale actions disabled.
                if (mScene == PubScene.ALL) {
                    list.add(feedItemInfo)
                } else if (mScene == PubScene.OnSale && goodsInfo.pubStatus == 2) {
                    list.add(feedItemInfo)
                } else if (mScene == PubScene.OutSale && (goodsInfo.pubStatus == 3 || goodsInfo.pubStatus == 4)) {
                    list.add(feedItemInfo)
                }
            }

            // Only code 0 replaces the rows and goodsList. Other codes keep the old list on
            // screen. A successful but empty result clears the list.
            if (it?.code == 0) {
                goodsList = it.list
                items.clear()
                if (list.isNotEmpty()) {
                    items.addAll(list)
                }
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.onDeleteGoodsRes.observe(this) {
            // Success needs a non-null result with code 0 and a non-empty goodsNo. Anything else,
            // including a null result, shows the failure toast.
            if (null != it && it.code == 0 && !it.goodsNo.isNullOrEmpty()) {
                viewModel.getMyPubGoodsList()
            } else {
                ToastUtils.showShort("操作失败")
            }
        }

        viewModel.onSaleGoodsRes.observe(this) {
            if (null != it && it.code == 0 && !it.goodsNo.isNullOrEmpty()) {
                viewModel.getMyPubGoodsList()
            } else {
                ToastUtils.showShort("操作失败")
            }
        }

        // Pull-to-refresh fetches again, and the result observer stops the spinner.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            viewModel.getMyPubGoodsList()
        }
    }

    override fun initData() {
        super.initData()
        // Cleared before the first fetch so that the onResume check does not repeat it.
        needRefresh = false
        viewModel.getMyPubGoodsList()
    }
}
