/*
 * Shows the session user's followed users in a pull-to-refresh list and routes each row's follow
 * action to the shared AccountViewModel. The list loads once in initData and reloads on
 * pull-to-refresh and after each successful follow action. Results from followListRes are copied
 * into the same list object the adapter holds, so notifyDataSetChanged is enough to show them. A
 * successful action also drops the returned followedID from the cached followIds in
 * UserSession.userInfo.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.account.adapter.FollowItemBinder
import com.tellalia.jijieandroid.account.model.FollowUser
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMyFollowListBinding
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

class MyFollowListActivity : BaseActivity<ActivityMyFollowListBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * Handed to the adapter in initView and only cleared and refilled afterwards, never
     * reassigned, so the adapter keeps reading this same instance.
     */
    private val items = mutableListOf<FollowUser>()
    override fun initView() {
        val followItemBinder = FollowItemBinder()
        followItemBinder.onFollowActionListener = { action, item ->
            viewModel.followAction(action, item.userId)
        }
        adapter.register(FollowUser::class.java,followItemBinder)
        binding.mRecyclerView.adapter = adapter
        adapter.items = items

    }

    override fun initEvent() {
        super.initEvent()
        binding.mSmartRefreshLayout.setOnRefreshListener {
            viewModel.getMyFollowList()
        }

        viewModel.followListRes.observe(this){
            // Stops the spinner before any check, so a null or non-zero-code response still ends
            // the refresh and simply leaves the old rows on screen.
            binding.mSmartRefreshLayout.finishRefresh()
            it?.let {
                if (it.code == 0){
                    items.clear()
                    it.users?.let { items.addAll(it) }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.followActionRes.observe(this){
            // A null response, a non-zero code and a followedID of zero or less all count as
            // failure and get the same toast, whatever action was sent.
            if (it==null || it.code != 0 || it.followedID<=0){
                ToastUtils.showShort("取消关注失败")
            }else{
                // The ids are copied into a new list that replaces followIds; for example, old ids
                // [5, 9] with followedID 9 become [5]. If userInfo is null, nothing is stored, but
                // the list still reloads.
                val newList = mutableListOf<Long>()
                val oldList = UserSession.userInfo?.followIds
                if (oldList !=null){
                    newList.addAll(oldList)
                }
                newList.remove(it.followedID)
                UserSession.userInfo?.followIds = newList
                viewModel.getMyFollowList()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getMyFollowList()
    }


    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyFollowListBinding {
        return ActivityMyFollowListBinding.inflate(layoutInflater)
    }
}
