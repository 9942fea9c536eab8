/*
 * Runs a one-to-one chat screen: it loads a conversation's offline history, then appends live
 * messages and the user's own sent text and images to one list shown in a RecyclerView. The shared
 * `items` list is the adapter's data source, so every path that adds messages also calls
 * `notifyDataSetChanged` and then scrolls to the end. All incoming, loaded and sent messages go
 * through `needRefreshDataSource`, which turns each into a role-specific subclass and inserts a
 * system time row whenever the timestamp changes. Live subscriptions are keyed by the receiver's
 * userId and are removed in `onDestroy` with that same id.
 */
package com.tellalia.jijieandroid.message.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.base.BaseUploadImgViewModel
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityChatMessageLayoutBinding
import com.tellalia.jijieandroid.message.Binder.ChatReceiverMsgItemBinder
import com.tellalia.jijieandroid.message.Binder.ChatSenderMsgItemBinder
import com.tellalia.jijieandroid.message.Binder.ChatSysMsgItemBinder
import com.tellalia.jijieandroid.message.MessageCenterViewModel
import com.tellalia.jijieandroid.message.model.ChatMsgM
import com.tellalia.jijieandroid.message.model.ChatMsgReceiver
import com.tellalia.jijieandroid.message.model.ChatMsgSender
import com.tellalia.jijieandroid.message.model.ChatMsgSys
import com.tellalia.jijieandroid.message.model.ChatOffLineMsgReq
import com.tellalia.jijieandroid.message.model.ChatUserRole
import com.tellalia.jijieandroid.message.model.MsgRole
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.message.service.ChatService
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ChatMessageActivity : BaseActivity<ActivityChatMessageLayoutBinding>() {

    /**
     * The chat partner. It stays null unless it is assigned before `initView` or the
     * customer-service extra supplies a default, and most calls fall back to userId 0 when it is
     * null.
     */
    @JvmField
    var receiver: ReceiverChatMsg? = null
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * The same instance is handed to the adapter in `initView`, so it must be changed in place and
     * never replaced.
     */
    private val items: MutableList<ChatMsgM> = mutableListOf()
    /**
     * Timestamp of the most recent time-separator row, used by `needRefreshDataSource` to decide
     * when a new separator is needed.
     */
    private var lastMsgTime = ""

    private val viewModel: MessageCenterViewModel by lazy {
        ViewModelProvider(this).get(MessageCenterViewModel::class.java)
    }

    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val uploadImgViewModel: BaseUploadImgViewModel by lazy {
        ViewModelProvider(this).get(BaseUploadImgViewModel::class.java)
    }

    override fun initView() {
        viewModel.addOfflineChatMsgListener()

        // An explicitly supplied receiver takes priority, and the agent default is only built when
        // none was given.
        if (intent.getBooleanExtra("customer_service_chat", false) && receiver == null) {
            receiver = ReceiverChatMsg(
                "https://app.example/static/logo.png",
                "在线客服",
                1,
                userType = ChatUserRole.Agent
            )
        }

        receiver?.nickname?.let {
            binding.titleView.setTitle(it)
        }

        // The report and block icons are hidden when chatting with oneself. When both receiver and
        // user info are null, both sides are null and compare equal, so the icons are hidden then
        // as well.
        if (receiver?.userId != UserSession.userInfo?.userId) {
            binding.titleView.setRightIcon(
                R.drawable.icon_complain,
                R.drawable.icon_make_to_black_list
            )
        }

        // The adapter chooses a binder by the runtime class of each item, which is why
        // `needRefreshDataSource` converts messages into these three subclasses.
        adapter.register(ChatMsgReceiver::class.java, ChatReceiverMsgItemBinder())
        adapter.register(ChatMsgSender::class.java, ChatSenderMsgItemBinder())
        adapter.register(ChatMsgSys::class.java, ChatSysMsgItemBinder())

        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        // With no item animator, the full `notifyDataSetChanged` refreshes used below redraw
        // without animating every row.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.isNestedScrollingEnabled = false
        adapter.items = items
    }

    override fun initEvent() {
        super.initEvent()

        accountViewModel.blockUserActionRes.observe(this) {
            // Success requires code 0 and a positive userId, and anything else, including a null
            // result, shows the failure toast with the message if one exists.
            if (it != null && it.code == 0 && it.userId > 0) {
                ToastUtils.showShort("拉黑成功")
            } else {
                ToastUtils.showShort("拉黑失败 ${it?.message}")
            }
        }

        binding.mRecyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardFocusUtils.hideKeyboardAndClearFocus(this, binding.msgEt)
            }
            // Returning false leaves the event unconsumed, so the list still scrolls after the
            // keyboard is hidden.
            false
        }

        binding.titleView.setOnRightItemClickListener { type ->
            when (type) {
                // Index 0 is the first right icon (report) and index 1 is the second (block),
                // following the order passed to `setRightIcon`.
                0 -> {
                    if (!AppConfig.isLogin()) {
                        LoginNavigator.navigateToLogin()
                        return@setOnRightItemClickListener
                    }
                    val intent2 = Intent(this, WebH5Activity::class.java)
                    intent2.putExtra("title", "举报")
                    intent2.putExtra("url", "https://h5.app.example/feedback.html")
                    startActivity(intent2)
                }

                1 -> {
                    accountViewModel.blockUserAction("block", receiver?.userId ?: 0)
                }
            }
        }

        // Clicks within the throttle window are ignored
        val addMoreThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.addMore.setOnClickListener {
            if (addMoreThrottle.needSkip()) {
                return@setOnClickListener
            }
            // Any state other than GONE, including INVISIBLE, collapses the panel, while GONE
            // opens it.
            binding.addMoreContainer.visibility =
                if (binding.addMoreContainer.visibility != View.GONE) View.GONE else View.VISIBLE
        }

        binding.msgEt.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEND) {
                sendMessage(
                    "text",
                    content = textView.text.toString(),
                    callback = { res, msg ->
                        if (res) {
                            // The input is only cleared when the send succeeds, so failed text
                            // stays for a retry.
                            textView.text = ""
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    })

                // The keyboard is hidden right after the send is started and does not wait for the
                // callback.
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)

                // Returning true consumes the send action so the IME does not handle it again.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        val selectPhotoThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.selectPhoto.setOnClickListener {
            if (selectPhotoThrottle.needSkip()) {
                return@setOnClickListener
            }
            selectMedia("photo")
        }

        val selectCameraThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.selectCamera.setOnClickListener {
            if (selectCameraThrottle.needSkip()) {
                return@setOnClickListener
            }
            selectMedia("camera")
        }

        viewModel.chatOfflineListRes.observe(this) {
            it.msgList?.let { msgList ->
                items.clear()
                msgList.forEach { item ->
                    needRefreshDataSource(item, false)
                }
                adapter.notifyDataSetChanged()
                refreshMessages()
            }
        }

        //监听消息
        ChatService.subscribeUserChatMsg(this, receiver?.userId ?: 0) { m, _, _ ->
            m?.let {
                // Each message is posted to the UI thread before the shared list is changed, and
                // de-duplication by seq skips messages that are already present.
                postUI({
                    needRefreshDataSource(m, true)
                    adapter.notifyDataSetChanged()
                    refreshMessages(true)
                })
            }
        }

        //监听消息
        ChatService.subscribeAgentChatMsg(this, receiver?.userId ?: 0) { m, _, _ ->
            m?.let {
                postUI({
                    needRefreshDataSource(m, true)
                    adapter.notifyDataSetChanged()
                    refreshMessages(true)
                })
            }
        }
    }

    private fun selectMedia(mediaType: String) {
        // The `{}` passed here is an empty lambda handed to `startMediaSelect`, and results arrive
        // in the trailing callback.
        uploadImgViewModel.startMediaSelect(this@ChatMessageActivity, mediaType, {}) { path, width, height, errMsg ->
            if (!path.isNullOrEmpty()) {
                // Non-positive sizes fall back to 100. For example, width 0 and height 640 are
                // sent as meta "100" and "640".
                val imageWidth = if (width <= 0) 100 else width
                val imageHeight = if (height <= 0) 100 else height
                sendMessage(
                    "image",
                    path, mapOf(
                        "width" to imageWidth.toString(),
                        "height" to imageHeight.toString(),
                    )
                ) { res, msg ->
                    if (!res) {
                        ToastUtils.showShort(msg)
                    }
                }
            } else {
                ToastUtils.showShort(errMsg)
            }
        }
    }

    private fun needRefreshDataSource(msg: ChatMsgM, needDistinct: Boolean) {
        // A linear search by seq, so a repeated seq is dropped only when needDistinct is true.
        if (needDistinct && items.find { it.seq == msg.seq } != null) {
            return
        }
        val m = when (msg.msgRole) {
            MsgRole.Sender -> ChatMsgSender()
            MsgRole.Receiver -> ChatMsgReceiver()
            MsgRole.System -> ChatMsgSys()
            else -> msg
        }
        m.content = msg.content
        m.seq = msg.seq
        m.nickname = msg.nickname
        m.meta = msg.meta
        m.type = msg.type
        m.isAgent = msg.isAgent
        m.avatar = msg.avatar
        m.timeStamp = msg.timeStamp
        m.convId = msg.convId
        val timeStamp = msg.timeStamp
        // A null timestamp adds no separator. Timestamps A, A, B produce the rows [sep A, msg,
        // msg, sep B, msg], and because sent messages use minute precision, messages within the
        // same minute share one separator.
        if (timeStamp != null && lastMsgTime != timeStamp) {
            lastMsgTime = timeStamp
            items.add(
                ChatMsgSys().apply {
                    this.type = "system"
                    this.content = mapOf("text" to timeStamp)
                }
            )
        }
        items.add(m)
    }

    private fun refreshMessages(isSmooth: Boolean = false) {
        // Posting delays the scroll until the RecyclerView has handled the preceding data change,
        // and the last index is items.size - 1.
        binding.mRecyclerView.post {
            if (items.isNotEmpty()) {
                if (!isSmooth) {
                    binding.mRecyclerView.scrollToPosition(items.size - 1)
                } else {
                    binding.mRecyclerView.smoothScrollToPosition(items.size - 1)
                }
            }
        }
    }

    private fun sendMessage(
        type: String,
        content: String,
        meta: Map<String, Any>? = null,
        callback: ((res: Boolean, msg: String) -> Unit)? = null
    ) {
        // Empty input is rejected before anything is sent, and the callback gets false with an
        // error text.
        if (content.isEmpty()) {
            callback?.invoke(false, "发送内容不能为空")
            return
        }

        // The message goes through the agent channel when the current user is customer service or
        // the receiver is an agent.
        val isCS =
            UserSession.userInfo?.isCS == true || receiver?.userType == ChatUserRole.Agent

        val message = ChatMsgM().apply {
            UserSession.userInfo?.let {
                this.from = it.userId
            }
            this.to = receiver?.userId ?: 0
            this.type = type
            this.nickname = UserSession.userInfo?.nickname
            this.avatar = UserSession.userInfo?.avatarUrl
            this.isAgent = UserSession.userInfo?.isCS ?: false
            // The content map is keyed by the message type, for example "text" to the typed text
            // or "image" to the picked file path.
            this.content = mapOf(type to content)
            this.meta = meta
            this.timeStamp =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(Date(System.currentTimeMillis()))
        }
        ChatService.sendChatMessage(receiver?.userId ?: 0, isCS, message) { res, msg ->
            if (res) needRefreshDataSource(message, false)
            adapter.notifyDataSetChanged()
            refreshMessages(true)
            callback?.invoke(res, msg)
        }
    }

    override fun initData() {
        super.initData()
        // The result of this request arrives through `chatOfflineListRes`, which is observed in
        // `initEvent` and rebuilds `items`.
        viewModel.gainOfflineChatMsgList(
            ChatOffLineMsgReq(
                receiver?.convId ?: 0,
                0,
                receiver?.userId ?: 0
            )
        )
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityChatMessageLayoutBinding {
        return ActivityChatMessageLayoutBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both unsubscribes use the same userId expression as the subscriptions, so `receiver`
        // must not change while the screen is open or the listeners would not match.
        ChatService.unsubscribeUserChatMsg(this, receiver?.userId ?: 0)
        ChatService.unsubscribeAgentChatMsg(this, receiver?.userId ?: 0)
    }
}
