/*
 * Bridges the MQTT connection and the REST API to the UI: LiveData fields carry offline system
 * messages, offline conversation and chat lists, and live chat and system messages.
 * addMessageListener assigns handlers on the shared ChatService callback properties, then
 * startMQTTService assigns MQTTService callbacks and connects. Incoming payloads are routed by
 * topic prefix, parsed with fastjson and handed to the ChatService or GlobalBizConfig hooks, which
 * post into the LiveData here. These hooks are single shared properties, so the last assignment
 * replaces any earlier one.
 */
package com.tellalia.jijieandroid.message

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.core.utils.postUI
import com.tellalia.jijieandroid.common.model.Config8001Res
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.common.model.GlobalConfigRes
import com.tellalia.jijieandroid.message.model.ChatMsgM
import com.tellalia.jijieandroid.message.model.ChatOffLineMsgReq
import com.tellalia.jijieandroid.message.model.ConversationsRes
import com.tellalia.jijieandroid.message.model.MessageCenterApi
import com.tellalia.jijieandroid.message.model.MessageCenterRes
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.tellalia.jijieandroid.message.model.OfflineChatMsgRes
import com.tellalia.jijieandroid.message.service.ChatService
import com.tellalia.jijieandroid.message.service.MQTTService
import com.tellalia.jijieandroid.message.service.SourceType

class MessageCenterViewModel : ViewModel() {

    /**
     * Built on first use, so no service is created until gainOfflineSysMessage runs.
     */
    private val api by lazy { RetrofitManager.createService(MessageCenterApi::class.java) }

    val systemOfflineRes = MutableLiveData<MessageCenterRes>()

    val convOfflineListRes = MutableLiveData<ConversationsRes>()
    val chatOfflineListRes = MutableLiveData<OfflineChatMsgRes>()

    //Conversations chat
    val chatMsgRes = MutableLiveData<ChatMsgM>()


    //更新系统的MessageInfo,使用MutableLiveData里的callback监听传内容
    val systemMsgRes = MutableLiveData<MessageInfo>()


    //Gain offline system message
    fun gainOfflineSysMessage() {
        launch({
            val res = api.gainOfflineSysMessage()
            // postValue can be called off the main thread, which is why it is used for the network
            // result.
            systemOfflineRes.postValue(res)
        })
    }

    //添加消息监听
    fun addMessageListener() {
        //1.连接成功后开始订阅
        ChatService.onConnected = {
            ChatService.startSubscribe()
        }
        //2.监听系统消息
        ChatService.onSysMessageReceived = { _, p ->
            systemMsgRes.postValue(p)
        }

        //4.监听离线会话列表
        ChatService.onConvOfflineListReceived = { _, p ->
            convOfflineListRes.postValue(p)
            gainOfflineSysMessage()
        }

        //5.监听聊天消息
        ChatService.onChatMessageReceived = { _, p ->
            postUI({
                // Each chat message gets its own value assignment instead of postValue, since
                // postValue keeps only the latest of several values posted before the main thread
                // runs them.
                chatMsgRes.value = p
            }, 0L)
            ChatService.dispatchChatMsg(p)
        }
        // Called after every ChatService hook is assigned, so messages arriving right after
        // connecting find a handler.
        startMQTTService()
    }


    //监听离线聊天消息
    fun addOfflineChatMsgListener() {
        // Until this runs the hook is null, and the null-safe invoke in the router silently drops
        // offline chat lists.
        ChatService.onChatOfflineListReceived = { _, p ->
            chatOfflineListRes.postValue(p)
        }
    }

    //6.开启MQTTService
    private fun startMQTTService() {
        // Only a Global connection triggers subscription; other SourceType values are ignored
        // here.
        MQTTService.onConnected = {
            if (it == SourceType.Global) {
                Log.i("MQTTService", "连接成功")
                ChatService.onConnected?.invoke()
            }
        }

        MQTTService.onConnectionFailed = {
            Log.w("MQTTService", "连接失败")
        }

        // Each Global disconnect schedules one reconnect 2000 ms later; other sources are not
        // retried.
        MQTTService.onDisconnected = {
            if (it == SourceType.Global) {
                Log.w("MQTTService", "连接已断开")
                postUI({
                    MQTTService.reconnect()
                }, 2000L)
            }
        }

        // First matching prefix wins; "app/8001/config" does not start with "app/config", so it
        // reaches its own branch, and a topic matching no prefix is ignored. Example:
        // "chat/agent/7" parses as ChatMsgM.
        MQTTService.onMessageReceived = { t, p ->
            if (t.startsWith("chat/user") || t.startsWith("chat/agent")) {
                //聊天消息
                Log.w("MQTTService", "收到实时聊天消息:$t/$p")
                // A malformed payload makes parseObject throw before the hook runs.
                val m = JSON.parseObject(p, ChatMsgM::class.java)
                ChatService.onChatMessageReceived?.invoke(t, m)
            } else if (t.startsWith("app/notify")) {
                //系统消息
                Log.w("MQTTService", "收到实时系统消息:$t/$p")
                val info = JSON.parseObject(p, MessageInfo::class.java)
                ChatService.onSysMessageReceived?.invoke(t, info)
            } else if (t.startsWith("chat/conv")) {
                Log.w("MQTTService", "收到离线会话列表:$t/$p")
                val res = JSON.parseObject(p, ConversationsRes::class.java)
                ChatService.onConvOfflineListReceived?.invoke(t, res)
            } else if (t.startsWith("chat/offline")) {
                Log.w("MQTTService", "收到离线聊天列表:$t/$p")
                val res = JSON.parseObject(p, OfflineChatMsgRes::class.java)
                ChatService.onChatOfflineListReceived?.invoke(t, res)
            } else if (t.startsWith("app/config")) {
                Log.w("MQTTService", "收到APP全局配置:$t/$p")
                val res = JSON.parseObject(p, GlobalConfigRes::class.java)
                // Unlike the chat branches, the raw payload rather than the topic is passed as the
                // first argument.
                GlobalBizConfig.onAppGlobalConfigReceived?.invoke(p, res)
            } else if (t.startsWith("app/8001/config")) {
                Log.w("MQTTService", "收到8001配置:$t/$p")
                val res = JSON.parseObject(p, Config8001Res::class.java)
                GlobalBizConfig.onApp8001ConfigReceived?.invoke(p, res)
            }
        }

        // Connects only after every callback above is set.
        MQTTService.connect()
    }

    //请求离线会话列表
    fun gainOfflineConversations() {
        ChatService.requestOfflineConversations()
    }

    //请求离线聊天消息
    fun gainOfflineChatMsgList(param: ChatOffLineMsgReq) {
        ChatService.requestOfflineChatMessage(param)
    }
}
