/*
 * Shows one two-column feed whose data source is picked by the scene stored in the fragment
 * arguments: explore, local, a user's goods or a user's articles. Each request goes through
 * HomeViewModel, and the matching LiveData observer refills the shared items list that the
 * MultiTypeAdapter displays. For the explore and local scenes it also keeps an unfiltered copy in
 * sourceItems, which the search box filters locally. Pull-to-refresh, resuming the view and
 * distance changes all issue the request again, gated by isActive and needRefresh.
 */
package com.tellalia.jijieandroid.home.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.databinding.FragmentHomeFeedListLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItem
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.model.HomeFeedListReq
import com.tellalia.jijieandroid.home.model.HomeReqLocation
import com.tellalia.jijieandroid.home.model.TraderInfo
import com.tellalia.jijieandroid.home.view.adapter.binder.FeedItemViewBinder
import com.tellalia.jijieandroid.home.viewmodel.HomeViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

/**
 * Scene and request data are read only from the arguments bundle, so a fragment built through the
 * empty constructor works only if its arguments hold both keys.
 */
class HomeFeedListFragment() : BaseFragment<FragmentHomeFeedListLayoutBinding>() {
    constructor(scene: HomeScene,
                req: FeedListReq = FeedListReq()) : this() {
        // Both values are stored as Serializable and cast back by the lazy properties below; req
        // defaults to a fresh FeedListReq.
        arguments = bundleOf("scene" to scene, "req" to req)
    }

    /**
     * True between the view's onResume and onPause; updateFilterDistance only requests while it is
     * set.
     */
    private var isActive = false
    /**
     * Set false when initData or pull-to-refresh starts a request, and true once any observer
     * receives a result or the fallback fires, so resumes and distance changes wait while a
     * request is pending.
     */
    private var needRefresh = false
    private val req by lazy { requireArguments().getSerializable("req") as FeedListReq }
    private val mGCNo: Long get() = req.gCNo
    private val mUserId: Long get() = req.userId
    /**
     * Assigned only by requestData in the local scene, and reused unchanged by pull-to-refresh, so
     * that scene needs a requestData call before a refresh.
     */
    private lateinit var mReq: HomeFeedListReq
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }
    /**
     * The adapter is given this same list object in initView, so it is changed in place and never
     * reassigned.
     */
    private var items = mutableListOf<FeedItem>()
    /**
     * Holds the unfiltered explore or local results; the search filter always reads from here and
     * writes into items.
     */
    private val sourceItems = mutableListOf<FeedItem>()
    private var distance = 25
    /**
     * Stays null until updateLocation is called, and is passed as is into the local request.
     */
    private var location: HomeReqLocation? = null
    private val mScene by lazy { requireArguments().getSerializable("scene") as HomeScene }

    override fun viewBindingInflate(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentHomeFeedListLayoutBinding {
        return FragmentHomeFeedListLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * 用于配置视图
     *
     */
    override fun initView() {
        super.initView()
        adapter.register(FeedItem::class.java, FeedItemViewBinder())
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets the layout move items between spans, which closes gaps left when cells of different
        // heights shift.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.mRecyclerView.layoutManager = staggeredGridLayoutManager
        // Without an animator, each notifyDataSetChanged swaps the whole list without animation.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.adapter = adapter
        adapter.items = items
        // Only these two scenes fill sourceItems, so the search bar appears only where there is
        // something to filter.
        if (mScene == HomeScene.HomeExplore || mScene == HomeScene.HomeLocal) {
            binding.searchBarLayout.visibility = View.VISIBLE
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("HomeFeedListFragment", "HomeFeedListFragmentVisible")
                isActive = true
                // While the request from initData is pending, needRefresh is false and resuming
                // adds no second request; once a result has arrived, every resume loads again.
                if (needRefresh) {
                    requestData()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                isActive = false
                Log.d("HomeFeedListFragment", "HomeFeedListFragmentInVisible")
            }
        })
    }

    /**
     * 各个控件的输入、点击、刷新等事件监听
     *
     */
    override fun initEvent() {
        super.initEvent()
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
               // Empty text restores the full unfiltered list.
               if (s?.length == 0) {
                   items.clear()
                   items.addAll(sourceItems)
                   adapter.notifyDataSetChanged()
                   return
               }

               s?.let{
                   val keyword = s.toString()
                  keyword?.let {
                      items.clear()
                      // A case-sensitive substring test on title or subTitle, with null read as
                      // empty: keyword "ab" keeps the title "Cab" but not "AB".
                      items.addAll(sourceItems.filter { (it.itemInfo.title?:"").contains(keyword) || (it.itemInfo.subTitle?:"").contains(keyword)   })
                      adapter.notifyDataSetChanged()
                  }
               }
            }
        })

        val  throttle =  UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.search.setOnClickListener {
            // Clicks for which needSkip reports true are dropped; the button only hides the
            // keyboard, since filtering already runs on every text change.
            if (throttle.needSkip()) return@setOnClickListener
            KeyboardFocusUtils.hideKeyboardAndClearFocus(requireActivity(), binding.searchBar)
        }
        if (mScene == HomeScene.HomeExplore) {
            // Each observer stops the refresh spinner and sets needRefresh before reading the
            // result, so a null or failed result still allows later loads.
            viewModel.homeExploreFeedListRes.observe(this, {
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
                it?.let { homeFeedListRes ->
                    if (homeFeedListRes.feedList.isNullOrEmpty()) {
                        // An empty answer empties the list; a failed one keeps it.
                        if (homeFeedListRes.code == 0) {
                            this@HomeFeedListFragment.items.clear()
                            sourceItems.clear()
                            adapter.notifyDataSetChanged()
                        }
                        return@observe
                    }
                    // A non-empty result gives the source copy and the visible list the same
                    // entries.
                    this@HomeFeedListFragment.items.clear()
                    sourceItems.clear()
                    sourceItems.addAll(homeFeedListRes.feedList)
                    this@HomeFeedListFragment.items.addAll(homeFeedListRes.feedList)
                    adapter.notifyDataSetChanged()
                }
            })
        } else if (mScene == HomeScene.HomeLocal) {
            // Handled the same way as the explore result.
            viewModel.homeLocalFeedListRes.observe(this, {
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
                it?.let { homeFeedListRes ->
                    if (homeFeedListRes.feedList.isNullOrEmpty()) {
                        // An empty answer empties the list; a failed one keeps it.
                        if (homeFeedListRes.code == 0) {
                            this@HomeFeedListFragment.items.clear()
                            sourceItems.clear()
                            adapter.notifyDataSetChanged()
                        }
                        return@observe
                    }
                    this@HomeFeedListFragment.items.clear()
                    sourceItems.clear()
                    sourceItems.addAll(homeFeedListRes.feedList)
                    this@HomeFeedListFragment.items.addAll(homeFeedListRes.feedList)
                    adapter.notifyDataSetChanged()
                }
            })
        } else if (mScene == HomeScene.PersonalHomePageGoods) {
            // The personal scenes convert server records into FeedItem here and fill only items,
            // leaving sourceItems untouched.
            viewModel.personalHomeGoodsResult.observe(this, {
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
                it?.let { partialGoodsResp ->
                    if (partialGoodsResp.goods.isNullOrEmpty()) {
                        // Only code 0 with no goods empties the list; any other code keeps what is
                        // shown.
                        if (partialGoodsResp.code == 0) {
                            items.clear()
                            adapter.notifyDataSetChanged()
                        }
                        return@observe
                    }
                    // Missing numeric fields fall back to 0, while the text templates keep nulls
                    // as text: with no detail, the price reads "¥null", the category reads
                    // "null/null" and the names field reads "/".
                    val feeds = partialGoodsResp.goods.map {
                        FeedItem("goods", FeedItemInfo("goods", it.detail?.goodsNo,
                             it.detail?.goodsNo,
                             it.detail?.gCNo?.toLong() ?: 0, it.detail?.fCNo?.toLong() ?: 0,
                             it.detail?.sCNo?.toLong() ?: 0, it.detail?.parentZoneNo?.toLong() ?: 0,
                             it.detail?.zoneNo?.toLong() ?: 0, it.detail?.gCName, it.detail?.imgUrls?.firstOrNull(), "${it.detail?.fName ?: ""}/${it.detail?.sName ?: ""}",
                            it.detail?.desc,null, "${it.detail?.gCName}/${it.detail?.fName}",
                             "¥${it.detail?.unitPrice}", null, null,
                                it.detail?.favorCount?:0,
                                it.publisherInfo, it.detail?.attrs)
                        ,0)
                    }
                    items.clear()
                    items.addAll(feeds)
                    adapter.notifyDataSetChanged()
                }
            })
        } else if (mScene == HomeScene.PersonalHomePageArticle) {
            viewModel.personalHomeArticleResult.observe(this, {
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
                it?.let { partialArticlesResp ->
                    if (partialArticlesResp.articles.isNullOrEmpty()) {
                        if (partialArticlesResp.code == 0) {
                            items.clear()
                            adapter.notifyDataSetChanged()
                        }
                        return@observe
                    }
                    // A missing id becomes the string "null", and the publisher is paired with
                    // mUserId, the id this page was requested with, not an id from the record.
                    val feeds = partialArticlesResp.articles.map {
                        FeedItem("article", FeedItemInfo("article", it.info?.id.toString(),
                            null, it.info?.gCNo?:0, it.info?.fCNo?:0,
                            0, 0, 0, it.info?.gCName, it.info?.imgUrls?.firstOrNull(),
                            it.info?.title, it.info?.content,
                            null,it.info?.gCName + "/" + it.info?.fName,
                            null,null, null, it.info?.favorCount?:0,
                            TraderInfo(mUserId, it.publisher?.nickname, it.publisher?.avatarUrl), null), 0)
                    }
                    items.clear()
                    items.addAll(feeds)
                    adapter.notifyDataSetChanged()
                }
            })
        }

        // Calls the view model directly instead of requestData, so the local scene reuses mReq and
        // does not pick up a new location or distance.
        binding.mSmartRefreshLayout.setOnRefreshListener {
            needRefresh = false
            if (mScene == HomeScene.HomeExplore) {
                viewModel.gainExploreData(mGCNo)
            } else if (mScene == HomeScene.HomeLocal) {
                viewModel.gainLocalData(mReq)
            } else if (mScene == HomeScene.PersonalHomePageGoods) {
                viewModel.gainPersonalHomeGoodsData(mUserId)
            } else if (mScene == HomeScene.PersonalHomePageArticle) {
                viewModel.gainPersonalHomeArticleData(mUserId)
            }

            // 兜底：20秒后无论结果如何都结束刷新
            postUI({
                // Runs whether or not a result arrived, so needRefresh ends up true either way;
                // each pull schedules another one of these.
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
            }, 20000)
        }
    }

    /**
     * 用于请求数据，确定视图中数据显示
     *
     */
    override fun initData() {
        super.initData()
        // Marks a request as pending, so a resume that comes before the result does not request
        // again.
        needRefresh = false
        requestData()
    }

    /**
     * Only the local branch rebuilds mReq, from the current location and distance; a scene outside
     * these four requests nothing.
     */
    private fun requestData() {
        if (mScene == HomeScene.HomeExplore) {
            viewModel.gainExploreData(mGCNo)
        } else if (mScene == HomeScene.HomeLocal) {
            mReq = HomeFeedListReq("local", mGCNo, 0, location, distance)
            viewModel.gainLocalData(mReq)
        } else if (mScene == HomeScene.PersonalHomePageGoods) {
            viewModel.gainPersonalHomeGoodsData(mUserId)
        } else if (mScene == HomeScene.PersonalHomePageArticle) {
            viewModel.gainPersonalHomeArticleData(mUserId)
        }
    }

    /**
     * Equal values are ignored; a new radius reloads at once only while the view is resumed and no
     * request is pending, and is otherwise used by the next local requestData.
     */
    fun updateFilterDistance(span: Int) {
        if (this.distance != span) {
            this.distance = span
            if (isActive && needRefresh) {
                requestData()
            }
        }
    }

    /**
     * Only stores the location; it is read at the next requestData in the local scene, not at a
     * pull-to-refresh, which reuses mReq.
     */
    fun updateLocation(loc: HomeReqLocation) {
        location = loc
    }
}
