/*
 * Shows the shared conversation list in a RecyclerView. It is rebuilt from offline data on resume
 * and on pull-to-refresh, and live chat and system messages are folded in as they arrive. Every
 * update goes through ConversationsManager, then the whole adapter is refreshed and the empty view
 * is toggled. The adapter holds the manager's list itself, so it sees each change without being
 * assigned again.
 */
package com.tellalia.jijieandroid.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellalia.core.base.BaseFragment
import com.tellalia.core.utils.LoginStatusManager
import com.tellalia.jijieandroid.databinding.FragmentMessageCenterLayoutBinding
import com.tellalia.jijieandroid.message.Binder.ConvItemBinder
import com.tellalia.jijieandroid.message.model.ChatMsgM
import com.tellalia.jijieandroid.message.model.ConvInfo
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.drakeet.multitype.MultiTypeAdapter

class MessageCenterFragment : BaseFragment<FragmentMessageCenterLayoutBinding>(),
        LoginStatusManager.LoginStatusListener {
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val viewModel: MessageCenterViewModel by lazy {
        ViewModelProvider(this).get(
                MessageCenterViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the listener lets loginOut wipe the list when the user logs out.
        LoginStatusManager.registerLoginStatus(this)
    }

    override fun initView() {
        super.initView()
        adapter.register(ConvInfo::class.java, ConvItemBinder(viewModel))
        binding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, full-list refreshes are redrawn without change animations.
            itemAnimator = null
            adapter = this@MessageCenterFragment.adapter
        }
        // This is the same list instance that ConversationsManager changes, not a copy.
        adapter.items = ConversationsManager.conversations
        needShowEmptyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.gainOfflineConversations()
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.addMessageListener()
        // Stops the pull-to-refresh spinner. Only the first message of the response is used, and
        // it is given an unread count of 0.
        viewModel.systemOfflineRes.observe(this) { res ->
            binding.mSmartRefreshLayout.finishRefresh()
            res.messageList?.run {
                if (isNotEmpty()) {
                    refreshSysMsgConvData(msg = first())
                }
            }
            adapter.notifyDataSetChanged()
            needShowEmptyView()
        }
        // clearAll also drops a system conversation added from systemOfflineRes. That conversation
        // survives only if it arrives after this list or is part of it.
        viewModel.convOfflineListRes.observe(this) { res ->
            res.list?.let {
                ConversationsManager.clearAll()
                // Sorting ascending by latestMsgId makes head insertion leave the highest id on
                // top: ids 5, 9, 7 are merged as 5, 7, 9, giving [9, 7, 5].
                ConversationsManager.merger2Conversations(it.sortedBy { m -> m.latestMsgId },
                        isOffline = true)
                adapter.notifyDataSetChanged()
                needShowEmptyView()
            }
        }
        // A live system message counts as one unread.
        viewModel.systemMsgRes.observe(this) {
            refreshSysMsgConvData(msg = it, unReadCount = 1)
            adapter.notifyDataSetChanged()
            needShowEmptyView()
        }
        viewModel.chatMsgRes.observe(this) {
            refreshChatMsgConvData(it)
            adapter.notifyDataSetChanged()
            needShowEmptyView()
        }
        binding.mSmartRefreshLayout.setOnRefreshListener { viewModel.gainOfflineConversations() }
    }

    /**
     * Type is 2 for agent messages and 1 otherwise. Because merging replaces the old entry,
     * unreadCount becomes 1 rather than being added to an earlier count.
     */
    private fun refreshChatMsgConvData(msg: ChatMsgM) {
        val conv = ConvInfo().apply {
            convId = msg.convId
            avatar = msg.avatar
            nickname = msg.nickname
            latestMsgTime = msg.timeStamp
            latestMsgId = msg.msgId
            latestSeq = msg.seq
            latestMsg = msg.content
            unreadCount = 1
            userId = msg.from
            type = if (msg.isAgent) 2 else 1
        }
        ConversationsManager.merger2Conversations(listOf(conv))
    }

    /**
     * The system conversation gets a fixed display name. Its content is wrapped in a map under
     * "text", with null content becoming an empty string.
     */
    private fun refreshSysMsgConvData(msg: MessageInfo, unReadCount: Long = 0) {
        val conv = ConvInfo().apply {
            convId = msg.convId
            avatar = msg.avatar
            nickname = "系统消息"
            type = 3
            this.unreadCount = unReadCount
            latestMsgTime = msg.createTime
            latestSeq = msg.seq
            latestMsg = mapOf("text" to (msg.content ?: ""))
        }
        ConversationsManager.merger2Conversations(listOf(conv))
    }

    override fun viewBindingInflate(inflater: LayoutInflater,
                                    container: ViewGroup?): FragmentMessageCenterLayoutBinding =
            FragmentMessageCenterLayoutBinding.inflate(inflater, container, false)

    override fun loginSuccess() {
    }

    /**
     * Clears the shared list so that no conversations from the previous account remain on screen.
     */
    override fun loginOut() {
        ConversationsManager.clearAll()
        adapter.notifyDataSetChanged()
        needShowEmptyView()
    }

    private fun needShowEmptyView() {
        if (ConversationsManager.conversations.isNotEmpty()) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }
}
