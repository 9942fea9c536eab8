/*
 * Shows a two-column staggered feed of market items for the request passed in arguments, with a
 * row of filters above it. The filter rows come from GlobalBizConfig, looked up by the request's
 * gCNo and fCNo. Tapping one opens a dialog picked by the filter's number, and the chosen value
 * goes through updateFilters into mReq.filters. Each filter change, pull-to-refresh, reset, and
 * resume with needRefresh set calls refreshData, which sends the same mutable mReq to
 * MarketViewModel. Results come back through marketFeedListRes, which replaces the shared items
 * list and redraws the feed.
 */
package com.tellalia.jijieandroid.market.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.common.model.Category8001
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.databinding.FragmentMarketFeedListLayoutBinding
import com.tellalia.jijieandroid.databinding.ItemFilterLayoutBinding
import com.tellalia.jijieandroid.home.model.FeedItem
import com.tellalia.jijieandroid.home.view.adapter.binder.FeedItemViewBinder
import com.tellalia.jijieandroid.market.adapter.FilterItemBinder
import com.tellalia.jijieandroid.market.model.MarketFeedListReq
import com.tellalia.jijieandroid.market.model.MarketFilter
import com.tellalia.jijieandroid.market.viewmodel.MarketViewModel
import com.tellalia.jijieandroid.post.view.Goods8001AttributeDialog
import com.tellalia.jijieandroid.post.view.Goods8001KindDialog
import com.tellalia.jijieandroid.post.view.Goods8001ListAttributeDialog
import com.tellalia.jijieandroid.post.view.Goods8001TabAttributeDialog
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.TimeUnit

class MarketFeedListFragment() : BaseFragment<FragmentMarketFeedListLayoutBinding>() {
    /**
     * Stores the request in the arguments bundle under "req", where mReq reads it later.
     */
    constructor(req: MarketFeedListReq) : this() {
        arguments = bundleOf("req" to req)
    }

    /**
     * Scoped to this fragment, so the list LiveData and requests belong to this page alone.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MarketViewModel::class.java)
    }

    private val adapter by lazy {
        MultiTypeAdapter()
    }

    internal val filterAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * Backing list shared by reference with adapter; the observer in initEvent clears and refills
     * it in place.
     */
    private val items = mutableListOf<FeedItem>()

    /**
     * False from a refreshData call until a response arrives or the 20 second refresh fallback
     * runs; onResume reloads only while it is true.
     */
    private var needRefresh = false

    /**
     * Throws if the fragment was built with the no-argument constructor and no "req" argument was
     * set. The object is mutated in place by updateFilters and the reset button, and every request
     * sends it.
     */
    internal val mReq by lazy { requireArguments().getSerializable("req") as MarketFeedListReq }

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketFeedListLayoutBinding {
        return FragmentMarketFeedListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        adapter.register(FeedItem::class.java, FeedItemViewBinder())
        val layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        // Lets the staggered grid move items between spans to close gaps left when item heights
        // differ.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.mRecyclerView.layoutManager = layoutManager
        // No item animator, so the full notifyDataSetChanged redraws happen without change
        // animations.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.adapter = adapter
        adapter.items = items

        val attrItemBinder = FilterItemBinder()
        attrItemBinder.onItemSelectListener = { item, itemBinding ->

            // 100 开头是分类
            if (item.no.toString().startsWith("100")) {
                val kind = Category8001().apply {
                    no = item.no
                    displayName = item.displayName
                }
                Goods8001KindDialog.showKindDialog(requireActivity(), kind) { type, selected ->
                    if (type == 3 && selected != null) {
                        updateFilters(item.no, selected.no, selected.displayName, itemBinding)
                    }
                }
            }
            // 6004 使用列表属性选择器
            else if (item.no == 6004L) {
                Goods8001ListAttributeDialog.showAttrDialog(requireActivity(), item) { type, attrs ->
                    if (type == 3) {
                        // Maps each chosen attribute number, as a string, to its range. The range
                        // holds only the bounds that parse as floats, so it has zero, one or two
                        // values. For example, min "10" and max "abc" give [10.0].
                        val attrMaps = mutableMapOf<String, List<Float>>()
                        attrs?.forEach { attr ->
                            val range = mutableListOf<Float>()
                            attr.min?.toFloatOrNull()?.let { range.add(it) }
                            attr.max?.toFloatOrNull()?.let { range.add(it) }
                            attrMaps[attr.no.toString()] = range
                        }
                        // If no attributes come back, nothing is applied. Otherwise the row label
                        // is the first attribute's display name.
                        if (!attrs.isNullOrEmpty()) {
                            updateFilters(
                                item.no,
                                name = attrs.first().displayName,
                                filterBinding = itemBinding,
                                attrMap = attrMaps
                            )
                        }

                    }
                }
            }
            // 6012  多级选择器
            else if (item.no == 6012L) {
                Goods8001TabAttributeDialog.showAttrDialog(requireActivity(), item) { type, parent, attr ->
                    if (type == 3 && attr != null) {
                        // With a parent the label becomes "Parent-Child"; for example, parent "A"
                        // and attr "B" give "A-B". Otherwise it is the attribute's own name.
                        var pathName = attr.displayName
                        if (parent != null) {
                            pathName = "${parent.displayName}-${attr.displayName}"
                        }
                        updateFilters(
                            item.no,
                            name = pathName,
                            filterBinding = itemBinding,
                            attrNo = attr.no
                        )

                    }

                }
            } else {
                Goods8001AttributeDialog.showAttrDialog(requireActivity(), item) { type, attr ->
                    if (type == 3 && attr != null) {
                        // Missing or unparsable bounds fall back to 0 and 10000000. For example,
                        // min "100" with no max gives [100.0, 10000000.0].
                        val range = mutableListOf<Float>()
                        range.add(attr.min?.toFloatOrNull() ?: 0f)
                        range.add(attr.max?.toFloatOrNull() ?: 10000000f)
                        // A positive inputType sends the choice as a numeric range. Any other
                        // value sends it as a single attribute number.
                        if (attr.inputType > 0) {
                            updateFilters(
                                item.no,
                                name = attr.displayName,
                                filterBinding = itemBinding,
                                attrMap = mapOf(attr.no.toString() to range)
                            )
                        } else {
                            updateFilters(
                                item.no,
                                name = attr.displayName,
                                filterBinding = itemBinding,
                                attrNo = attr.no
                            )
                        }

                    }
                }
            }

        }
        filterAdapter.register(Attributes8001::class.java, attrItemBinder)
        binding.filterRecycleView.adapter = filterAdapter
        val config = GlobalBizConfig.globalConfigRes
        // A null config, no category matching gCNo or fCNo, or null filters falls back to an
        // empty list.
        val attrItems = config?.fCategory?.firstOrNull {
            it.no == mReq.gCNo
        }?.sCategory?.firstOrNull { it.no == mReq.fCNo }?.filters

        // Sets the filter rows and redraws the whole filter list at once.
        filterAdapter.items = attrItems ?: listOf()
        filterAdapter.notifyDataSetChanged()

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                Log.d("HomeFeedListFragment", "HomeFeedListFragmentVisible")
                // Reloads on resume only once the last request has finished or timed out, so a
                // resume does not stack a request on top of one still loading.
                if (needRefresh) {
                    refreshData()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                Log.d("HomeFeedListFragment", "HomeFeedListFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // Each response stops the refresh spinner and allows later reloads, even when it fails.
        // The feed is replaced only when the code is 0. A null feedList leaves the feed empty.
        viewModel.marketFeedListRes.observe(this) {
            binding.mSmartRefreshLayout.finishRefresh()
            needRefresh = true
            if (it != null && it.code == 0) {
                items.clear()
                it.feedList?.let { it1 -> items.addAll(it1) }
                adapter.notifyDataSetChanged()
            }
        }

        binding.mSmartRefreshLayout.setOnRefreshListener {
            refreshData()
            // Fallback after 20 seconds that stops the spinner and re-enables reloads, even if no
            // response has arrived. If a response did arrive, it runs again anyway.
            postUI({
                binding.mSmartRefreshLayout.finishRefresh()
                needRefresh = true
            }, 20000L)
        }
        // Clicks less than 500 ms apart are dropped, so a double tap sends one request.
        val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.resetBtn.setOnClickListener {
            if (throttle.needSkip()) {
                return@setOnClickListener
            }
            // Rebinds each filter row through FilterItemBinder, then drops all filters so the next
            // request goes out without them.
            filterAdapter.notifyDataSetChanged()
            mReq.filters = null
            refreshData()
            binding.resetBtn.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    internal fun refreshData() {
        needRefresh = false
        viewModel.gainMarketFeedList(mReq)
    }

    /**
     * Merges one dialog choice into mReq.filters, then marks the row and reloads if anything
     * changed. Callers pass sCNo, attrNo or attrMap, plus name.
     */
    internal fun updateFilters(
        parentNo: Long,
        sCNo: Long? = null,
        name: String? = null,
        filterBinding: ItemFilterLayoutBinding,
        attrNo: Long? = null,
        attrMap: Map<String, List<Float>>? = null
    ) {
        // Filters are created on the first choice, after startup or after a reset.
        if (mReq.filters == null) {
            mReq.filters = MarketFilter(mutableMapOf(), mutableSetOf())
        }
        var needUpdate = false
        if (sCNo != null) {
            mReq.filters?.sCNo = sCNo
            needUpdate = true
        }
        if (attrNo != null) {
            // Drops earlier attribute numbers whose decimal text starts with parentNo, so a new
            // pick replaces the old one under that filter. For example, parentNo 6012 removes
            // 601203 before 601205 is added.
            mReq.filters?.attrNos?.removeIf { it.toString().startsWith("$parentNo") }
            mReq.filters?.attrNos?.add(attrNo)
            needUpdate = true
        }
        if (attrMap != null) {
            // Range keys prefixed by parentNo are removed before the puts, so the new ranges
            // replace the earlier ranges chosen under the same filter.
            mReq.filters?.attrMaps?.keys?.filter { it.startsWith("$parentNo") }
                ?.forEach { key ->
                    mReq.filters?.attrMaps?.remove(key)
                }
            // needUpdate is set only per entry, so an empty attrMap by itself does not trigger a
            // reload.
            attrMap.forEach { (attrKey, range) ->
                mReq.filters?.attrMaps?.put(attrKey, range)
                needUpdate = true
            }
        }
        // A label marks the row as active by tinting it and showing the chosen value in place of
        // the filter name.
        name?.let {
            filterBinding.name.setTextColor(
                ContextCompat.getColor(filterBinding.name.context, com.tellalia.core.R.color.color_007AFF)
            )
            filterBinding.name.text = name
            needUpdate = true
        }
        // Shows the reset button and reloads whenever any part of the filter changed.
        if (needUpdate) {
            binding.resetBtn.visibility = View.VISIBLE
            refreshData()
        }
    }
}
