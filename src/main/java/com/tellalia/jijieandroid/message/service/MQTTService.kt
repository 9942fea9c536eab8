/*
 * Keeps one process-wide MQTT 5 client that connects over TLS WebSockets, authenticating with the
 * session user id and the app token, and offers publish, subscribe, unsubscribe and disconnect on
 * it. Each connect builds a new client and tags its listeners and connect future with a generation
 * number, so only events from the newest call change isConnected or reach the callbacks. The other
 * operations check isConnected first and return early when it is false, so a connect must have
 * succeeded before they do anything. Apart from publish, whose callback is posted to the UI
 * thread, callbacks run on whatever thread completes the client's futures.
 */
package com.tellalia.jijieandroid.message.service

import android.util.Log
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.filterEmptyOrBlank
import com.tellalia.jijieandroid.account.model.UserSession
import com.blankj.utilcode.util.ThreadUtils
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.hivemq.client.mqtt.mqtt5.message.connect.Mqtt5Connect
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLParameters

object MQTTService {

    /**
     * Replaced on every connect; the isConnected checks keep other operations from touching it
     * before the first connect assigns it.
     */
    private lateinit var client: Mqtt5AsyncClient
    /**
     * Set true by the connected listener or a successful connect future of the current generation,
     * and false on disconnect, failure or a new connect; gates publish, subscribe, unsubscribe,
     * disconnect and reconnect.
     */
    @Volatile private var isConnected = false
    /**
     * Incremented by each connect; listeners and the connect future compare their captured value
     * with it to drop events from a replaced client.
     */
    @Volatile private var connectGeneration = 0


    var onMessageReceived: ((topic: String, payload: String) -> Unit)? = null
    /**
     * Receives Global from the connected listener and Current from the successful connect future,
     * so one successful connect can invoke it twice.
     */
    var onConnected: ((status: SourceType) -> Unit)? = null
    var onDisconnected: ((status: SourceType) -> Unit)? = null
    var onConnectionFailed: ((error: Throwable) -> Unit)? = null

    fun getClientID(): String {
        // The first 13 characters of a random UUID are eight hex digits, a hyphen and four more;
        // this value is kept when there is no token.
        var clientId = UUID.randomUUID().toString().substring(0, 13) // 初始化时赋值

        AppConfig.token.filterEmptyOrBlank { token ->
            val lastSegment = token.split(".").last()
            clientId = "${UserSession.userInfo?.userId}-$lastSegment"
        } // 如果 token 为空，会保留随机的 clientId
        return "Android-$clientId"
    }
    private fun getUserName(): String {
        // A positive user id is used as is; a null or non-positive id falls back to Guest- plus a
        // client id, for example Guest-Android-1a2b3c4d-5e6f.
        return  UserSession.userInfo?.userId.takeIf {(it ?: -1L) > 0}?.toString() ?:
        "Guest-${getClientID()}"
    }

    private fun getPassword(): String {
        return AppConfig.token
    }

    /**
     * 初始化并连接 MQTT 服务器
     * The default host and port are the system properties jijie.mqtt.host and jijie.mqtt.port, by
     * default mq.messaging.example and 443.
     */
    fun connect(host: String = System.getProperty("jijie.mqtt.host", "mq.messaging.example"),
                port: Int = System.getProperty("jijie.mqtt.port", "443").toInt(),
                path: String = "/wss",
                clientID: String = getClientID()
    ) {
        val sslParameters = SSLParameters().apply {
            endpointIdentificationAlgorithm = "HTTPS"
            serverNames = listOf(SNIHostName(host))
        }

        // Each call disconnects the client built before, builds a new one and replaces the field,
        // so publish, subscribe and disconnect act on the most recently built one. The listeners
        // of an older client are ignored.
        val gen = ++connectGeneration
        // isConnected is cleared before the old client closes, so calls made while the new client
        // connects return early.
        if (::client.isInitialized) {
            isConnected = false
            client.disconnect()
        }
        // TLS is enabled with no custom options, and the WebSocket Host header carries host.
        client = Mqtt5Client.builder()
            .identifier(clientID)
            .serverPort(port)
            .serverHost(host)
            .sslConfig()
            .applySslConfig()
            // WebSocket 传输配置
            .webSocketConfig()
            .httpHeaders(mapOf("Host" to host))
            .serverPath(path)
            .applyWebSocketConfig()
            // 建立连接成功回调
            .addConnectedListener { context ->
                if (gen != connectGeneration) return@addConnectedListener
                Log.i("MQTTService", "🔗 已连接到: ${context.clientConfig.serverHost}:${context.clientConfig.serverPort}")
                isConnected = true
                // Connect events from the listener report Global; the connect future below reports
                // Current.
                onConnected?.invoke(SourceType.Global)
            }
            // ⚠️ 连接中断回调（断连时触发）
            .addDisconnectedListener { context ->
                if (gen != connectGeneration) return@addDisconnectedListener
                // The cause may have no message, in which case a placeholder is logged.
                val reason = context.cause?.message ?: "无原因"
                Log.w("MQTTService", "⚠️ 连接断开: $reason")
                isConnected = false
                onDisconnected?.invoke(SourceType.Global)
            }
            .buildAsync()

        Log.i("MQTTService", "🧩 MQTT 客户端初始化完成")


        // 配置 MQTT 连接
        val connectMsg = Mqtt5Connect.builder()
            .cleanStart(true)                  // 清除旧会话
            .sessionExpiryInterval(3600)   // 1小时
            .keepAlive(30)
            .simpleAuth()
            .username(getUserName())            // 你的用户名
            .password(StandardCharsets.UTF_8.encode(getPassword())) // 你的密码
            .applySimpleAuth()
            .build()

        // 发起异步连接
        val current = client
        // current is captured so that the stale-generation branch closes the client this call
        // built, not whichever one the field holds by then.
        current.connect(connectMsg)
            .whenComplete { ack, error ->
                if (gen != connectGeneration) {
                    // A newer connect has replaced this client; if it did connect, it is closed so
                    // it doesn't stay open with no reference.
                    if (error == null) current.disconnect()
                    return@whenComplete
                }
                if (error != null) {
                    isConnected = false
                    Log.w("MQTTService", "❌ 连接失败: ${error.message}")
                    onConnectionFailed?.invoke(error)
                    error.printStackTrace()
                } else {
                    isConnected = true
                    Log.i("MQTTService", "✅ 已连接，返回码: ${ack.reasonCode}")
                    onConnected?.invoke(SourceType.Current)
                    // Because cleanStart is true, the broker reports no session under the MQTT 5
                    // rules, so the new-session branch is the expected one.
                    if (ack.isSessionPresent) Log.i("MQTTService", "✅ 恢复会话成功") else Log.i("MQTTService", "🆕 新会话启动")
                }
            }
    }

    /**
     * 断开连接后手动重连
     */
    fun reconnect(force: Boolean = false) {

        // 如果不是强制重连，且客户端已连接则提示并忽略
        if (!force && isConnected) {
            Log.w("MQTTService","⚠️ 当前已连接，无须重复连接")
            return
        }
        // Uses the default host, port and path and a freshly computed client id, not the values of
        // any earlier connect call.
        connect()
    }

    /**
     * 发布消息
     */
    fun publish(topic: String, message: String, qos: MqttQos = MqttQos.AT_LEAST_ONCE, callback: ((isSuccess: Boolean, state: String) -> Unit)? = null) {
        // This failure reaches the callback on the caller's thread, not the UI thread.
        if (!isConnected) {
            Log.w("MQTTService", "⚠️ 尚未连接，无法发布消息")
            callback?.invoke(false, "发送失败，连接异常")
            return
        }
        Log.w("MQTTService", "发送消息 Topic:$topic Message:$message")
        val publishMessage = Mqtt5Publish.builder()
            .topic(topic)
            .qos(qos)
            .payload(message.toByteArray(StandardCharsets.UTF_8))
            .build()

        // The outcome is posted to the UI thread, and an error's message is appended to the
        // failure text.
        client.publish(publishMessage).whenComplete { _, error ->
            ThreadUtils.runOnUiThread {
                if (error != null) {
                    callback?.invoke(false,"发送失败${error.message}")
                } else {
                    callback?.invoke(true,"发送成功")
                }
            }
        }
    }
    /**
     * 订阅主题
     */
    fun subscribe(topic: String, qos: MqttQos = MqttQos.AT_LEAST_ONCE,subscribeState: ((subscibe: Boolean) -> Unit)? = null,callback: (() -> Unit)? = null) {
        // Unlike publish, this early return is not reported: neither subscribeState nor callback
        // runs.
        if (!isConnected) {
            Log.w("MQTTService", "⚠️ 尚未连接，无法订阅")
            return
        }
        Log.i("MQTTService", "准备订阅：${topic} (${Thread.currentThread().name})")

        // Each message matching the filter goes to onMessageReceived and then to this call's
        // callback; a message without payload bytes is passed as <empty>.
        client.subscribeWith()
            .topicFilter(topic)
            .qos(qos)
            .callback { pub ->
                val payload = pub.payloadAsBytes?.toString(StandardCharsets.UTF_8) ?: "<empty>"
                Log.i("MQTTService", "📩 收到消息：${pub.topic} → $payload")
                onMessageReceived?.invoke(pub.topic.toString(), payload)
                callback?.invoke()
            }
            .send()
            .thenAccept {
                Log.i("MQTTService", "✅ 已订阅主题：$topic")
                subscribeState?.invoke(true)
            }
            .exceptionally { ex ->
                Log.w("MQTTService", "❌ 订阅失败: ${ex.message}")
                // callback also runs on failure, so only subscribeState tells a failed subscribe
                // apart from a received message.
                subscribeState?.invoke(false)
                callback?.invoke()
                null // 必须返回 null，否则类型不匹配
            }


    }
    /**
     * 取消订阅
     */

    fun unsubscribe(topic: String) {
        if (!isConnected) {
            Log.w("MQTTService", "⚠️ 尚未连接，无法取消订阅")
            return
        }

        // The result is only logged, and the caller gets no success or failure signal.
        client.unsubscribeWith()
            .topicFilter(topic)
            .send()
            .thenAccept {
                Log.i("MQTTService", "🚫 已取消订阅：$topic")
            }
            .exceptionally { ex ->
                Log.w("MQTTService", "❌ 取消订阅失败: ${ex.message}")
                null // 必须返回 null，否则类型不匹配
            }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        // Acts only while isConnected is true, so a client that is still connecting is left alone.
        if (!isConnected) {
            Log.w("MQTTService", "⚠️ 客户端已断开")
            return
        }
        client.disconnect()
            .thenRun {
                Log.w("MQTTService", "已断开连接")
                // isConnected is cleared only after the disconnect completes; the disconnected
                // listener also fires with Global, so onDisconnected can run twice.
                isConnected = false
                onDisconnected?.invoke(SourceType.Current)
            }.exceptionally { ex ->
                Log.w("MQTTService", "❌ 断开失败: ${ex.message}")
                null // 必须返回 null，保持类型一致
            }
    }
}
