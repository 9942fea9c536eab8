/*
 * Shows a pull-to-refresh list of the user's fund journal entries, limited by the TransactionScene
 * given when the fragment is built. initView binds a MultiTypeAdapter to the fragment's items
 * list. It also adds an observer that requests data each time the view resumes, and initData and
 * the refresh gesture request data as well. Each request goes through AccountViewModel. Its
 * userFundJournalRes LiveData is observed in initEvent and passed to refreshData, which ends the
 * refresh animation and replaces the items only when the response code is 0.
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
import com.tellalia.jijieandroid.account.adapter.TransactionItemBinder
import com.tellalia.jijieandroid.account.model.UserFundJournal
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.FragmentTransactionHistoryFeedListLayoutBinding
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The scene comes only from the constructor argument, kept in the arguments so that a re-created
 * fragment has it too, and decides which journal type requestData asks for.
 */
class MyTransactionHistoryFeedListFragment() :
    BaseFragment<FragmentTransactionHistoryFeedListLayoutBinding>() {

    /**
     * The enum goes into the Bundle as a Serializable, which bundleOf accepts because every enum
     * is Serializable.
     */
    constructor(scene: TransactionScene) : this() {
        arguments = bundleOf("scene" to scene)
    }

    /**
     * Scoped to this fragment, so each page instance gets its own AccountViewModel and its own
     * LiveData.
     */
    private val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * Read on first use: requireArguments throws if no arguments were set, and the cast fails if
     * the stored value is not a TransactionScene.
     */
    private val mScene by lazy { requireArguments().getSerializable("scene") as TransactionScene }

    /**
     * The adapter holds this same list object, so refreshData changes it in place instead of
     * assigning a new list.
     */
    private val items = mutableListOf<UserFundJournal>()

    override fun viewBindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransactionHistoryFeedListLayoutBinding {
        return FragmentTransactionHistoryFeedListLayoutBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        super.initView()

        adapter.register(UserFundJournal::class.java, TransactionItemBinder())
        binding.mRecyclerView.adapter = adapter
        adapter.items = items

        // Runs on every resume of the view lifecycle, so coming back to the page fetches again, on
        // top of the request from initData.
        viewLifecycleOwner.lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                Log.d("MyTransactionHistoryFeedListFragment", "MyTransactionHistoryFeedListFragmentVisible")
                requestData()
            }

            override fun onPause(owner: LifecycleOwner) {
                Log.d("MyTransactionHistoryFeedListFragment", "MyTransactionHistoryFeedListFragmentInVisible")
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.userFundJournalRes.observe(this) {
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
     * A response with code 0 and a null or empty list clears the view. A null response or a
     * nonzero code keeps the old items but still stops the refresh indicator.
     */
    private fun refreshData(list: List<UserFundJournal>?, success: Boolean) {
        binding.mSmartRefreshLayout.finishRefresh()
        if (success) {
            items.clear()
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestData() {

        // Only the type filter is passed; the remaining query parameters keep their defaults
        if(mScene == TransactionScene.ALL){
            // ALL sends an empty type list instead of its own type value.
            viewModel.getUserJournalList(emptyList())
        }else if(mScene == TransactionScene.INCOME){
            viewModel.getUserJournalList(listOf(mScene.type))
        }else if(mScene == TransactionScene.EXPENSES){
            viewModel.getUserJournalList(listOf(mScene.type))
        }
    }

}
