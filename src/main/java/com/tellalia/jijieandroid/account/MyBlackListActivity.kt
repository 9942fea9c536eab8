/*
 * Shows the user's blocked accounts and lets them unblock one. Each row's cancel callback sends an
 * "unblock" request through the view model, and a pull-to-refresh gesture triggers a fresh fetch.
 * Two LiveData observers handle the results. A successful unblock reloads the whole list rather
 * than removing the row locally. A list result rebuilds the shared `items` list that the adapter
 * was given.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.account.adapter.BlockItemBinder
import com.tellalia.jijieandroid.account.model.BlockUserInfo
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityBlackListBinding
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 我的黑名单.
 *
 * 解除拉黑走 [AccountViewModel.blockUserAction] ("unblock" + userId).
 */
class MyBlackListActivity : BaseActivity<ActivityBlackListBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * This same list instance is handed to the adapter in initView. List results therefore clear
     * and refill it in place, then notify the adapter. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private val items = mutableListOf<BlockUserInfo>()

    override fun initView() {
        adapter.register(
            BlockUserInfo::class.java,
            BlockItemBinder().apply {
                onCancelBlockUserListener = { userId ->
                    viewModel.blockUserAction("unblock", userId)
                }
            }
        )
        binding.mRecyclerView.adapter = adapter
        adapter.items = items
    }

    override fun initEvent() {
        super.initEvent()
        binding.mSmartRefreshLayout.setOnRefreshListener {
            viewModel.getBlockUserList()
        }

        // Success needs both code 0 and a positive userId. Any other result, including a null one,
        // shows a toast with the message, or with nothing appended when the message is missing.
        viewModel.blockUserActionRes.observe(this) { res ->
            if (res?.code == 0 && res.userId > 0) {
                // 解除成功: 重新拉取列表
                viewModel.getBlockUserList()
            } else {
                ToastUtils.showShort("取消拉黑失败 ${res?.message ?: ""}")
            }
        }

        viewModel.userBlockListRes.observe(this) { res ->
            binding.mSmartRefreshLayout.finishRefresh()
            if (res?.code == 0) {
                items.clear()
                // A null userList leaves the list empty after the clear above.
                res.userList?.let { items.addAll(it) }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getBlockUserList()
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityBlackListBinding {
        return ActivityBlackListBinding.inflate(layoutInflater)
    }
}
