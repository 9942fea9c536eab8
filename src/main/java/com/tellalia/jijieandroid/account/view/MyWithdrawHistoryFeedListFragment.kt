/*
 * Shows a pull-to-refresh list of withdrawal records, narrowed to the WithdrawScene given at
 * construction. initView binds a MultiTypeAdapter to the items list and requests data on every
 * view resume, initEvent observes userWithdrawListRes and the refresh gesture, and initData makes
 * the first request. The request itself never carries the scene. Instead, refreshData narrows the
 * returned list by comparing each record's stausCode with the scene's type string, and it only
 * changes items when the response code is 0.
 */
package com.tellalia.jijieandroid.account.view

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.jijieandroid.account.adapter.WithdrawItemBinder
import com.tellalia.jijieandroid.account.model.UserWithdraw
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentWithdrawHistoryFeedListLayoutBinding
import com.drakeet.multitype.MultiTypeAdapter

class MyWithdrawHistoryFeedListFragment() :
    BaseFragment<FragmentWithdrawHistoryFeedListLayoutBinding>() {

    constructor(scene: WithdrawScene) : this() {
        arguments = bundleOf("scene" to scene)
    }

    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * requireArguments throws if the arguments are missing, and the cast fails if the stored value
     * is not a WithdrawScene.
     */
    private val mScene by lazy { requireArguments().getSerializable("scene") as WithdrawScene }

    /**
     * Shared with the adapter; only refreshData changes it.
     */
    private val items = mutableListOf<UserWithdraw>()

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWithdrawHistoryFeedListLayoutBinding {
        return FragmentWithdrawHistoryFeedListLayoutBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        super.initView()

        adapter.register(UserWithdraw::class.java, WithdrawItemBinder())
        binding.mRecyclerView.adapter = adapter
        adapter.items = items

        viewLifecycleOwner.lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyWithdrawHistoryFeedListFragment", "MyWithdrawHistoryFeedListFragmentVisible")
                requestData()
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyWithdrawHistoryFeedListFragment", "MyWithdrawHistoryFeedListFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.userWithdrawListRes.observe(this) {
            refreshData(it?.list, it?.code == 0)
        }
        binding.mSmartRefreshLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    /**
     * Example: with scene SUCCESS and three records whose stausCode values are success, failed,
     * success, items ends up with the two success records; with ALL, all three are kept. A nonzero
     * code leaves the earlier items in place.
     */
    private fun refreshData(list: List<UserWithdraw>?, success: Boolean) {
        binding.mSmartRefreshLayout.finishRefresh()
        if (success) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                // Filtering by status is done locally; the request always fetches the full list
                if(mScene != WithdrawScene.ALL){
                    items.addAll(list.filter { it.stausCode == mScene.type })
                }else{
                    items.addAll(list)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * mScene is not passed, so every scene fetches the same full list.
     */
    private fun requestData() {
        viewModel.getWithdrawList()
    }

}
