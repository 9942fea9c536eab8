/*
 * Routes chat traffic over MQTTService topics: it subscribes to system, personal and chat response
 * topics, publishes outgoing messages, and runs one-shot offline requests. Screens register
 * listeners through the subscribe methods. Listeners are keyed by the two user IDs and the
 * caller's Context, and dispatchChatMsg passes each incoming ChatMsgM to every listener for that
 * pair of users. The user and agent variants share one key scheme, so a user and an agent with the
 * same ID share listeners. The offline requests and sending first check AppConfig.isLogin and open
 * the login screen on failure, then do nothing further if UserSession has no user.
 */
package com.tellalia.jijieandroid.message.service

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.message.model.ChatMsgM
import com.tellalia.jijieandroid.message.model.ChatOffLineMsgReq
import com.tellalia.jijieandroid.message.model.ConversationsRes
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.tellalia.jijieandroid.message.model.OfflineChatMsgRes
import com.efs.sdk.base.core.util.Log

object ChatService {

    /**
     * 与用户聊天获取消息的回调
     */
    var onChatMessageReceived: ((clientID: String, res: ChatMsgM) -> Unit)? = null

    /**
     * 与在线用户聊天获取离线消息的回调
     */
    var onChatOfflineListReceived: ((clientID: String, res: OfflineChatMsgRes?) -> Unit)? = null

    /**
     * 会话消息回调
     */
    var onConvOfflineListReceived: ((clientID: String, res: ConversationsRes?) -> Unit)? = null

    /**
     * 系统消息回调
     */
    var onSysMessageReceived: ((clientID: String, res: MessageInfo) -> Unit)? = null


    /**
     * 提供注册订阅消息的回调
     */
    var onConnected: (() -> Unit)? = null

    /**
     * Each key is the ordered ID pair plus the Context's string form, so a screen holds at most
     * one listener per conversation; a second subscribe from the same Context and peer replaces
     * the first.
     */
    private val chatMsgReceiveListeners: MutableMap<String, ((message: ChatMsgM?, isSuccess: Boolean, errorMsg: String) -> Unit)> =
        mutableMapOf()

    //region 用与对方用户聊天
    /**
     * 订阅聊天消息, 与对方
     */
    fun subscribeUserChatMsg(
        context: Context,
        uid: Long,
        block: ((message: ChatMsgM?, isSuccess: Boolean, errorMsg: String) -> Unit)?
    ) {
        subscribeChatMsg(context, uid, block)
    }

    fun unsubscribeUserChatMsg(
        context: Context,
        uid: Long,
        block: ((isSuccess: Boolean, errorMsg: String) -> Unit)? = null
    ) {
        unsubscribeChatMsg(context, uid, block)
    }
    //endregion

    //region 用与对方客服聊天
    /**
     * 订阅聊天消息, 与对方
     */
    fun subscribeAgentChatMsg(
        context: Context,
        agentId: Long,
        block: ((message: ChatMsgM?, isSuccess: Boolean, errorMsg: String) -> Unit)?
    ) {
        subscribeChatMsg(context, agentId, block)
    }

    fun unsubscribeAgentChatMsg(
        context: Context,
        agentId: Long,
        block: ((isSuccess: Boolean, errorMsg: String) -> Unit)? = null
    ) {
        unsubscribeChatMsg(context, agentId, block)
    }
    //endregion


    //region
    private fun subscribeChatMsg(
        context: Context,
        targetId: Long,
        block: ((message: ChatMsgM?, isSuccess: Boolean, errorMsg: String) -> Unit)?
    ) {
        if (block != null) {
            // A missing session user becomes 0, which the positivity check below rejects.
            val myId = UserSession.userInfo?.userId ?: 0
            if ((myId > 0) && (targetId > 0)) {
                // Putting the smaller ID first makes the key independent of direction: users 42
                // and 7 both produce "7-42", which is what lets dispatchChatMsg find the listener
                // for a message sent either way.
                val sequence = if (targetId <= myId) "$targetId-$myId" else "$myId-$targetId"
                chatMsgReceiveListeners["$sequence-$context"] = block
            } else {
                // A missing session user or a non-positive peer ID is reported back through the
                // block itself instead of being stored.
                block.invoke(null, false, "订阅失败，无效用户")
            }
        } else {
            Log.w( "无效的聊天消息订阅")
        }
    }

    private fun unsubscribeChatMsg(
        context: Context,
        targetId: Long,
        block: ((isSuccess: Boolean, errorMsg: String) -> Unit)?
    ) {
        val myId = UserSession.userInfo?.userId ?: 0
        if ((myId > 0) && (targetId > 0)) {
            val sequence = if (targetId <= myId) "$targetId-$myId" else "$myId-$targetId"
            chatMsgReceiveListeners.remove("$sequence-$context")
        } else {
            // The block is only invoked on this failure path; a successful removal, or removing a
            // key that was never registered, reports nothing.
            block?.invoke(false, "取消订阅失败，无效用户")
        }
    }

    fun dispatchChatMsg(msg: ChatMsgM) {
        // From and to are used as they arrive, and the ordering below means the code never needs
        // to know which side is the local user: a message from 7 to 42 yields the prefix "7-42-"
        // and reaches every Context subscribed to that pair.
        val myId: Long = msg.from
        val targetId: Long = msg.to
        val sequence = if (targetId <= myId) "$targetId-$myId" else "$myId-$targetId"
        for (item in chatMsgReceiveListeners.entries) {
            // 键格式为 "<小ID>-<大ID>-<context>"，带上分隔符避免匹配到其他会话
            if (item.key.startsWith("$sequence-")) {
                // Incoming messages always report success with an empty error text.
                item.value.invoke(msg, true, "")
            }
        }
    }
    //endregion
    /**
     * 根据条件，重新获取聊天消息
     */
    fun requestOfflineChatMessage(param: ChatOffLineMsgReq, callback: (() -> Unit)? = null) {
        // When not logged in, the callback runs first and the method returns right after opening
        // the login screen; the empty branch only lets a logged-in caller continue.
        if (AppConfig.isLogin()) {
        } else {
            callback?.invoke()
            return LoginNavigator.navigateToLogin()
        }
        val userId = UserSession.userInfo?.userId
        // If the session has no user, the method returns without publishing and the callback is
        // never invoked.
        if (userId != null) {

            // The millisecond time appended to the client ID keeps each request's topic pair
            // distinct; with client ID "abc", time "123" and user 42, the request topic is
            // "chat/offline/request/abc123/42" and the response topic
            // "chat/offline/response/abc123/42".
            val timeInterval: String = System.currentTimeMillis().toString()
            val clientID: String = MQTTService.getClientID()
            //发送一个请求给 chat/offline/request/<clientID><timeInterval>/<发起人的ID> 订阅 chat/offline/response/<clientID><timeInterval>/<发起人的ID>
            val requestTopic =
                "chat/offline/request/<clientID><timeInterval>/<senderId>"
                    .replace("<clientID>", clientID)
                    .replace("<timeInterval>", timeInterval)
                    .replace("<senderId>", userId.toString())
            val responseTopic =
                "chat/offline/response/<clientID><timeInterval>/<senderId>"
                    .replace("<clientID>", clientID)
                    .replace("<timeInterval>", timeInterval)
                    .replace("<senderId>", userId.toString())

            // The response topic is subscribed before the request is published. The topic is
            // dropped inside callback, so each pair is used only once.
            MQTTService.subscribe(
                topic = responseTopic,
                callback = {
                    MQTTService.unsubscribe(topic = responseTopic)
                    callback?.invoke()
                },
            )

            // The request body is the fastjson serialization of the query parameters.
            val messageString = JSONObject.toJSONString(param)
            MQTTService.publish(topic = requestTopic, message = messageString)
        }
    }

    /**
     * 重新获取离线会话列表
     */
    fun requestOfflineConversations(callback: (() -> Unit)? = null) {
        // Same login guard as requestOfflineChatMessage: the callback runs before the login screen
        // opens.
        if (AppConfig.isLogin()) {
        } else {
            callback?.invoke()
            return LoginNavigator.navigateToLogin()
        }
        val userId = UserSession.userInfo?.userId
        if (userId != null) {
            val timeInterval: String = System.currentTimeMillis().toString()
            val clientID: String = MQTTService.getClientID()
            //发送一个请求给 chat/conv/request/<clientID><timeInterval>/<发起人的ID> 订阅 chat/conv/response/<clientID><timeInterval>/<发起人的ID>
            val requestTopic =
                "chat/conv/request/<clientID><timeInterval>/<senderId>"
                    .replace("<clientID>", clientID)
                    .replace("<timeInterval>", timeInterval)
                    .replace("<senderId>", userId.toString())
            val responseTopic =
                "chat/conv/response/<clientID><timeInterval>/<senderId>"
                    .replace("<clientID>", clientID)
                    .replace("<timeInterval>", timeInterval)
                    .replace("<senderId>", userId.toString())

            MQTTService.subscribe(
                topic = responseTopic,
                callback = {
                    MQTTService.unsubscribe(topic = responseTopic)
                    callback?.invoke()
                }
            )

            // The conversation request is published with an empty body, unlike the offline chat
            // request, which sends its serialized query.
            MQTTService.publish(topic = requestTopic, message = "")
        }
    }

    /**
     * 消息发送
     */
    fun sendChatMessage(
        receiverId: Long,
        isAgent: Boolean,
        message: ChatMsgM,
        callback: ((isSuccess: Boolean, errorMessage: String) -> Unit)?
    ) {
        // A non-positive receiver ID is handled like a logged-out state: the callback gets false
        // with the invalid-user text, and the login screen opens as well.
        if (AppConfig.isLogin() && receiverId > 0) {
        } else {
            callback?.invoke(false, "无效的用户信息")
            return LoginNavigator.navigateToLogin()
        }
        val userId = UserSession.userInfo?.userId

        // The topic encodes both parties, so sender 42 writing to agent 7 publishes on
        // "chat/agent/request/42/to/7"; without a session user nothing is published and the
        // callback is not invoked.
        if (userId != null) {

            //发送一个请求给 chat/user/request/<senderId>/to/<receiverId> 或者 chat/agent/request/<senderId>/to/<receiverId> 其中消息体就是发送的内容
            val requestTopic = (if (isAgent)  "chat/agent/request/<senderId>/to/<receiverId>" else  "chat/user/request/<senderId>/to/<receiverId>")
                .replace("<senderId>", userId.toString())
                .replace("<receiverId>", receiverId.toString())

            val messageString = JSONObject.toJSONString(message)
            // The caller's callback is handed to publish, so whether and when it reports depends
            // on MQTTService.
            MQTTService.publish(topic = requestTopic, message = messageString, callback = callback)

        }

    }

    /**
     * 开始监听消息
     */
    fun startSubscribe() {
        // GlobalBizConfig.getGlobalConfig() runs on every start, before any topic is subscribed.
        GlobalBizConfig.getGlobalConfig()

        // 订阅系统消息
        MQTTService.subscribe(topic = "app/notify/system/#")

        // The system topic uses the multi-level wildcard "#" and is subscribed even without a
        // session user; the per-user topics below are subscribed only when userInfo is present.
        UserSession.userInfo?.let { userInfo ->

            val userId = userInfo.userId
            val topic = "app/notify/user/<receiverId>".replace("<receiverId>", userId.toString())
            // 订阅私人消息
            MQTTService.subscribe(topic = topic)

            // 订阅用户聊天消息
            val userResponse = "chat/user/response/+/to/<receiverId>".replace("<receiverId>", userId.toString())
            // "+" matches exactly one topic level, so for user 42 this receives
            // "chat/user/response/7/to/42" from any sender; the agent topic below works the same
            // way.
            MQTTService.subscribe(topic = userResponse)

            // chat/agent/response/+/to/<receiverId>
            val agentResponse = "chat/agent/response/+/to/<receiverId>".replace("<receiverId>", userId.toString())
            MQTTService.subscribe(topic = agentResponse)

        }
    }

}
