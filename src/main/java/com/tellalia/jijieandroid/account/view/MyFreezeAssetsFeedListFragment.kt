/*
 * Shows a list of fund journal entries for one FreezeScene, either the unsettlement list with a
 * total amount or the deposit list. The adapter is registered and bound to the shared items list
 * in initView, and initEvent observes the view model LiveData that matches the scene. Data is
 * requested in initData, on every view-lifecycle resume and on pull-to-refresh. Each response goes
 * through refreshData, which updates items in place.
 */
package com.tellalia.jijieandroid.account.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseFragment
import com.tellalia.jijieandroid.account.adapter.TransactionItemBinder
import com.tellalia.jijieandroid.account.model.UserFundJournal
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentFreezeAssetsFeedListLayoutBinding
import com.drakeet.multitype.MultiTypeAdapter

class MyFreezeAssetsFeedListFragment(scene: FreezeScene) : BaseFragment<FragmentFreezeAssetsFeedListLayoutBinding>() {

    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val adapter by lazy {
        MultiTypeAdapter()
    }

    private val items: MutableList<UserFundJournal> = ArrayList()

    /**
     * Fixed at construction, it picks both the request and the observed LiveData; if it matches
     * neither scene, nothing is fetched or shown.
     */
    private var mScene: FreezeScene = scene

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFreezeAssetsFeedListLayoutBinding {
        return FragmentFreezeAssetsFeedListLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        adapter.apply {
            register(UserFundJournal::class.java, TransactionItemBinder())
        }
        binding.mRecyclerView.adapter = adapter
        // The adapter holds this same list instance, so refreshData only mutates items and then
        // notifies.
        adapter.items = items
        // Tied to the view lifecycle, so every return to the resumed state fetches the list again.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyFreezeAssetsFeedListFragment", "MyFreezeAssetsFeedListFragmentVisible")
                requestData()
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyFreezeAssetsFeedListFragment", "MyFreezeAssetsFeedListFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        // The total row is hidden until an unsettlement response arrives; it is then shown whether
        // or not that response succeeded.
        binding.totalContainer.visibility = View.GONE
        if (mScene == FreezeScene.UnSettlement) {
            viewModel.unSettlementListRes.observe(this) {
                // A null response counts as a failure, since success requires code to equal 0.
                refreshData(it?.list, it?.code == 0)
                binding.totalContainer.visibility = View.VISIBLE
                binding.totalAmount.text = it?.totalAmount
            }
        } else if (mScene == FreezeScene.Deposit) {
            viewModel.depositListRes.observe(this) {
                refreshData(it?.list, it?.code == 0)
            }
        }
        binding.mSmartRefreshLayout.setOnRefreshListener { requestData() }
    }

    private fun refreshData(list: List<UserFundJournal>?, success: Boolean) {
        // Runs before the success check, so the refresh indicator stops even when a request fails.
        binding.mSmartRefreshLayout.finishRefresh()
        // A failed response keeps the current rows, while a successful null or empty list clears
        // them.
        if (success) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestData() {
        if (mScene == FreezeScene.UnSettlement) {
            viewModel.getUnSettlementList()
        } else if (mScene == FreezeScene.Deposit) {
            viewModel.getDepositList()
        }
    }

    override fun initData() {
        super.initData()
        requestData()
    }
}
