/*
 * Fetches configuration over MQTT by request and reply: each call stores a result handler in a
 * shared property, subscribes to a response topic built from the client ID and current time, then
 * publishes to the matching request topic. General config replies with code 0 are kept in memory
 * and persisted, while every 8001 reply goes to the caller's callback. A new call replaces the
 * previous handler.
 */
package com.tellalia.jijieandroid.common.model

import com.alibaba.fastjson.JSONObject
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.jijieandroid.message.service.MQTTService

/**
 * 全局业务配置管理器
 * 用于获取和缓存业务配置信息
 */
object GlobalBizConfig {

    /**
     * 当前缓存的全局配置响应数据
     * 从本地存储中读取，如果不存在则为空
     */
    var globalConfigRes = MMKVUtil.getObject("GlobalBizConfig", GlobalConfigRes::class.java)

    /**
     * 获取应用全局配置的回调函数
     * 参数：
     *   - topic: MQTT主题
     *   - it: 全局配置响应数据
     */
    var onAppGlobalConfigReceived: ((String, GlobalConfigRes) -> Unit)? = null

    /**
     * 获取全局配置信息
     * 通过MQTT消息异步获取应用的基础配置数据
     */
    fun getGlobalConfig() {                   //获取全局配置
        // Set before subscribing and publishing so it is ready for any reply; nothing in this
        // object invokes it.
        onAppGlobalConfigReceived = { _, it ->
            if (it.code == 0) {
                // 配置获取成功，保存到本地存储
                globalConfigRes = it
                // Saved under the same key the property is initialised from, so a later process
                // start restores this reply.
                MMKVUtil.putObject("GlobalBizConfig", globalConfigRes)
            }
        }
        val id = System.currentTimeMillis().toString()
        val clientID = MQTTService.getClientID()
        // The millisecond timestamp makes the topic pair unique per call, e.g. client "abc" at
        // 1234 gives app/config/request/abc/1234 and app/config/response/abc/1234.
        val mTopic = "app/config/request/<clientID>/<timeInterval>".replace("<clientID>",clientID).replace("<timeInterval>",id)
        val responseTopic =
            "app/config/response/<clientID>/<timeInterval>"
                .replace("<clientID>",clientID).replace("<timeInterval>",id)

        // Subscribing comes before publishing so a reply sent straight back is not missed; the
        // callback drops the subscription the first time it runs.
        MQTTService.subscribe(responseTopic, callback = {
            // 使用一次后取消订阅，避免重复响应
            MQTTService.unsubscribe(responseTopic)
        })

        MQTTService.publish(mTopic, "")
    }

    /**
     * 8001相关配置的回调函数
     * 当收到8001功能配置时触发
     * 参数：
     *   - topic: MQTT主题
     *   - it: 8001功能配置响应数据
     */
    var onApp8001ConfigReceived: ((String, Config8001Res) -> Unit)? = null
    /**
     * 获取8001功能的详细配置信息
     *
     * 工作原理：
     * 1. 设置8001配置的响应回调函数
     * 2. 构建请求主题，包含客户端ID和时间戳
     * 3. 订阅响应主题，建立消息通道
     * 4. 发布配置请求消息
     *
     * 支持的筛选参数：
     * @param attrNo 属性编号
     * @param kindNo 类别编号
     *
     * @param callback 配置获取完成后的回调函数
     */
    fun get8001Config(attrNo:Long = 0,kindNo:Long = 0,callback: ((isSuccess:Boolean, data:Config8001Res, message:String) -> Unit)?) {//获取8001配置
        // Success means code 0; a null message is passed on as an empty string.
        onApp8001ConfigReceived = { _, it ->
            callback?.invoke(it.code == 0, it, it.message ?: "")
        }

        val timeInterval = System.currentTimeMillis().toString()    // 生成时间戳，用作消息唯一标识
        val clientID = MQTTService.getClientID()                         // 获取客户端ID

        // 构建8001配置请求主题，包含客户端ID和时间戳
        val mTopic =
            "app/8001/config/request/<clientID>/<timeInterval>"
                .replace("<clientID>",clientID).replace("<timeInterval>",timeInterval)
        // 构建响应主题，客户端将通过此主题接收服务器响应
        val responseTopic =
            "app/8001/config/response/<clientID>/<timeInterval>"
                .replace("<clientID>",clientID).replace("<timeInterval>",timeInterval)

        // 订阅响应主题，建立消息接收通道
        MQTTService.subscribe(responseTopic, callback = {
            // 取消订阅，避免重复接收
            MQTTService.unsubscribe(responseTopic)
        })

        // 构建JSON格式的请求数据，包含筛选条件
        val data = JSONObject().apply {
            // Both filters are always sent, as 0 when the caller gives none.
            put("attrNo", attrNo)
            put("kindNo", kindNo)
        }

        // 发布配置请求消息到指定主题
        // 参数1: 目标主题，服务器监听的请求主题
        // 参数2: 消息内容，JSON格式的筛选参数
        MQTTService.publish(
            mTopic,
            data.toString()
        )
    }

}
