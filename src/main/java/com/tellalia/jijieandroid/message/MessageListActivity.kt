/*
 * Lists offline system messages, loading them from MessageCenterViewModel into a MultiTypeAdapter
 * that draws each MessageInfo with MessageItemBinder. The activity's items list is handed to the
 * adapter once, then refilled in place whenever the view model's systemOfflineRes emits. Loading
 * is started from initData, onResume and pull-to-refresh.
 */
package com.tellalia.jijieandroid.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.databinding.ActivityMessageListLayoutBinding
import com.tellalia.jijieandroid.message.Binder.MessageItemBinder
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.drakeet.multitype.MultiTypeAdapter

@SuppressLint("NotifyDataSetChanged")
class MessageListActivity : BaseActivity<ActivityMessageListLayoutBinding>() {
    private val adapter by lazy { MultiTypeAdapter() }
    private val viewModel by lazy {
        ViewModelProvider(this).get(MessageCenterViewModel::class.java)
    }

    /**
     * The adapter holds this same list, so clearing and refilling it here changes what the adapter
     * shows.
     */
    private val items: MutableList<MessageInfo> = mutableListOf()


    override fun initView() {
        adapter.register(MessageInfo::class.java, MessageItemBinder())

        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(adapter)
        adapter.items = items
    }

    override fun initEvent() {
        super.initEvent()

        viewModel.systemOfflineRes.observe(this) {
            // The refresh spinner is stopped before any early return, so an empty or missing
            // result still ends the pull.
            binding.mSmartRefreshLayout.finishRefresh()
            val messageList = it.messageList ?: return@observe
            // A null or empty list leaves the earlier messages on screen instead of clearing them.
            if (messageList.isEmpty()) return@observe
            items.clear()
            items.addAll(messageList)
            adapter.notifyDataSetChanged()
        }

        binding.mSmartRefreshLayout
            .setOnRefreshListener {
                viewModel.gainOfflineSysMessage()
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here fetches the messages again each time the screen comes back to the
        // foreground.
        viewModel.gainOfflineSysMessage()
    }

    override fun initData() {
        super.initData()
        viewModel.gainOfflineSysMessage()
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMessageListLayoutBinding {
        return ActivityMessageListLayoutBinding.inflate(layoutInflater)
    }

}
