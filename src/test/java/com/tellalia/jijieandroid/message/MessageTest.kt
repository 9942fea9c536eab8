/*
 * Drives the message center and chat screens under Robolectric against the MQTT broker and backend
 * store reached through AppTesting.standins. A second MQTT client, peer, publishes chat requests
 * as any user and subscribes to response topics, collecting each delivery into relayed, so a test
 * can both inject incoming messages and check what the app sent out. Each test starts with
 * openMessages: it logs in, pauses so older screens can drop their connection, clears
 * conversations, then waits until MQTTService reports connected. After that, rows are found by
 * label and started activities are read back from the shadow application. Messages arrive on other
 * threads, so every check waits through AppTesting.waitFor.
 */
package com.tellalia.jijieandroid.message

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.JumpUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.message.chat.ChatMessageActivity
import com.tellalia.jijieandroid.message.model.ConvInfo
import com.tellalia.jijieandroid.message.model.MessageInfo
import com.tellalia.jijieandroid.message.model.ReceiverChatMsg
import com.tellalia.jijieandroid.message.service.MQTTService
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.web.WebH5Activity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /** Another user on the broker's plain port: sends as any user, and sees what the stand-in relays. */
    private val peer by lazy {
        // The nanoTime suffix gives each test instance its own client identifier, because under
        // the MQTT standard a second client with the same identifier takes over the first one's
        // session. The lazy property connects blocking, on first use only.
        Mqtt5Client.builder().identifier("test-peer-${System.nanoTime()}").serverHost("127.0.0.1")
            .serverPort(AppTesting.standins.broker.plainPort()).buildBlocking().also { it.connect() }
    }
    /**
     * The subscription callback adds entries on the MQTT client's thread while the test thread
     * reads them inside waitFor, so the list must tolerate concurrent reads and writes.
     */
    private val relayed = CopyOnWriteArrayList<String>()

    /**
     * Publishes on chat/<kind>/request/<from>/to/<to>; for example chatAs(3, 2, "hi") uses
     * chat/user/request/3/to/2, and kind "agent" reaches the customer-service path. The text is
     * pasted into the JSON unescaped, so it must not contain quotes or backslashes.
     */
    private fun chatAs(from: Long, to: Long, text: String, kind: String = "user") {
        peer.publishWith().topic("chat/$kind/request/$from/to/$to").qos(MqttQos.AT_LEAST_ONCE)
            .payload("""{"type":"text","content":{"text":"$text"}}""".toByteArray()).send()
    }

    /**
     * join() blocks until the subscription is acknowledged, so a relay sent right after this call
     * is not missed. Each entry is stored as the topic, a space, then the payload.
     */
    private fun watchRelays(filter: String) {
        peer.toAsync().subscribeWith().topicFilter(filter).qos(MqttQos.AT_LEAST_ONCE)
            .callback { relayed.add(it.topic.toString() + " " + String(it.payloadAsBytes)) }.send().join()
    }

    /** MainActivity logged in as [userId], on the Messages tab; returns the message center's list. */
    private fun openMessages(userId: Long = 2): RecyclerView {
        // The bare reference evaluates AppTesting.standins before login and MainActivity need it.
        AppTesting.standins
        AppTesting.login(userId)
        // Screens left by earlier tests hear the login and drop the MQTT connection (MineFragment.loginSuccess):
        // let that happen before this screen connects.
        AppTesting.waitFor(1_000) { false }
        // Rows left in ConversationsManager by an earlier test could otherwise satisfy a wait that
        // this screen has not yet earned.
        ConversationsManager.clearAll() // as in a new process: rows come only from this screen's requests
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts the MQTT connection itself; this waits for it so later chatAs
        // messages are delivered live.
        assertTrue(AppTesting.waitFor { connected() })
        // Child 3 of the bottom bar is the Messages tab; idling afterwards lets the fragment
        // transaction commit before the fragment list is searched.
        main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws if MessageCenterFragment was not added, failing the test at this point.
        val fragment = main.supportFragmentManager.fragments.first { it is MessageCenterFragment }
        return fragment.requireView().findViewById(R.id.mRecyclerView)
    }

    /** The row showing [label] (a conversation's nickname or a system message's title), scrolled into view. */
    private fun RecyclerView.row(label: String): View? {
        // Searches the adapter's items rather than the laid-out children, because an off-screen
        // row has no view until scrolled to. If nothing matches, i is -1, there is no scroll, and
        // the search below just returns null.
        val i = (adapter as MultiTypeAdapter).items.indexOfFirst { (it as? ConvInfo)?.nickname == label || (it as? MessageInfo)?.title == label }
        if (i >= 0) scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        // Returning null instead of throwing lets callers use this inside waitFor until the row
        // appears.
        return (0 until childCount).map(::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.massageLabel).text == label }
    }

    /**
     * setup() runs the activity through create, start and resume with the intent the app started.
     */
    private fun openChat(intent: Intent?): ChatMessageActivity = Robolectric.buildActivity(ChatMessageActivity::class.java, intent).setup().get()

    private fun ChatMessageActivity.send(text: String) =
        findViewById<EditText>(R.id.msgEt).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEND) }

    /**
     * Only rows currently laid out in the chat list count, so an older message scrolled away would
     * read as absent.
     */
    private fun ChatMessageActivity.shows(text: String) = text in findViewById<RecyclerView>(R.id.mRecyclerView).visibleTexts()

    private fun View.tip() = findViewById<TextView>(R.id.massageTip).text.toString()

    /**
     * The field is read by reflection as a static boolean; getBoolean(null) works only because it
     * is static.
     */
    private fun connected() = MQTTService::class.java.getDeclaredField("isConnected").apply { isAccessible = true }.getBoolean(null)

    /**
     * Each call pops one intent from Robolectric's queue of started activities, so calling it
     * twice skips one; it returns null when the queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Conversations (chat/conv) and the system row; live chat and notices mark rows unread; taps open chat or the list. */
    @Test
    fun messageCenterShowsConversationsAndLiveMessages() {
        // The nanosecond stamp makes every text unique, so leftovers from other tests sharing the
        // broker and store cannot satisfy a wait.
        val stamp = System.nanoTime()
        // Sent before the screen opens, so the row can come only from the conversation request,
        // not from a live delivery.
        chatAs(3, 2, "在吗$stamp")
        val list = openMessages()
        assertTrue(AppTesting.waitFor { list.row("星月")?.tip() == "在吗$stamp" && list.row("系统消息") != null })
        list.row("星月")!!.performClick()
        val chat = nextStarted()!!
        assertEquals(ChatMessageActivity::class.java.name, chat.component?.className)
        // Opening the conversation clears its unread marker.
        assertEquals(View.GONE, list.row("星月")!!.findViewById<View>(R.id.massage_un_read).visibility)

        // A message arriving while the list is open updates the tip and shows the unread marker
        // again.
        chatAs(3, 2, "还在吗$stamp")
        assertTrue(AppTesting.waitFor { list.row("星月")?.tip() == "还在吗$stamp" })
        assertEquals(View.VISIBLE, list.row("星月")!!.findViewById<View>(R.id.massage_un_read).visibility)

        // Posting for user 2 delivers a notice live; the system row's tip is expected to show its
        // content.
        AppTesting.standins.store.postSystemMessage(2, "通知$stamp", "实时$stamp", null)
        assertTrue(AppTesting.waitFor { list.row("系统消息")?.tip() == "实时$stamp" })
        assertEquals(View.VISIBLE, list.row("系统消息")!!.findViewById<View>(R.id.massage_un_read).visibility)
        list.row("系统消息")!!.performClick()
        assertEquals(MessageListActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** The system list (message/center/offline); a tap follows the jump url to the detail route. */
    @Test
    fun systemMessageListFollowsJumpUrlToDetail() {
        val stamp = System.nanoTime()
        openMessages()
        // Posted after openMessages so the list activity built next loads it; the returned notice
        // supplies createTime for the detail check.
        val notice = AppTesting.standins.store.postSystemMessage(2, "通知$stamp", "内容$stamp", null)
        val list = Robolectric.buildActivity(MessageListActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(AppTesting.waitFor { list.row("通知$stamp") != null })
        list.row("通知$stamp")!!.performClick()
        val detail = nextStarted()!!
        assertEquals(MessageDetailActivity::class.java.name, detail.component?.className)
        // The detail screen is built from the exact intent the tap produced, so whatever the jump
        // URL put into it is what reaches the page.
        val texts = Robolectric.buildActivity(MessageDetailActivity::class.java, detail).setup().get().window.decorView.visibleTexts()
        assertTrue(texts.containsAll(listOf("通知$stamp", notice.createTime, "内容$stamp")))
    }

    /** Chat history (chat/offline), text and image (uploaded first) relayed to the other user, live answers. */
    @Test
    fun chatShowsHistorySendsTextAndImageAndReceivesLive() {
        val stamp = System.nanoTime()
        // Subscribing before anything is sent captures user 2's messages as the broker relays them
        // to user 4.
        watchRelays("chat/user/response/2/to/4")
        chatAs(4, 2, "历史$stamp")
        val list = openMessages()
        assertTrue(AppTesting.waitFor { list.row("老猫")?.tip() == "历史$stamp" })
        list.row("老猫")!!.performClick()
        val chat = openChat(nextStarted())
        assertTrue(AppTesting.waitFor { chat.shows("历史$stamp") })

        chat.send("你好$stamp")
        // Both conditions are required: the broker relayed the text, and the chat shows the sent
        // message itself.
        assertTrue(AppTesting.waitFor { relayed.any { "你好$stamp" in it } && chat.shows("你好$stamp") })
        chatAs(4, 2, "回复$stamp")
        assertTrue(AppTesting.waitFor { chat.shows("回复$stamp") })

        chat.findViewById<View>(R.id.addMore).performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // PictureSelector drops taps within 600 ms of clock start
        chat.findViewById<View>(R.id.select_photo).performClick()
        // The bytes are not a real image; the test checks only that the file is uploaded and its
        // URL relayed.
        val file = File.createTempFile("chat", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the selector's result listener directly, as if the user had picked this file, so
        // no picker screen is involved.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            compressPath = file.path; mimeType = "image/png"; width = 40; height = 30
        }))
        assertTrue(AppTesting.waitFor { relayed.any { "\"image\"" in it } })
        // Takes the URL from the most recent relayed image payload; !! fails the test if the
        // pattern does not match.
        val url = Regex("\"image\":\"([^\"]+)\"").find(relayed.last { "\"image\"" in it })!!.groupValues[1]
        // A stored image under the relayed URL shows that the upload finished before the message
        // went out.
        assertTrue(AppTesting.standins.store.image(url) != null)
    }

    /** The customerservice link (here a system notice's) opens an agent chat with user 1. */
    @Test
    fun customerServiceLinkTalksToUserOne() {
        val stamp = System.nanoTime()
        // Customer-service messages from user 2 are relayed to user 1 on the agent topic.
        watchRelays("chat/agent/response/2/to/1")
        openMessages()
        val list = Robolectric.buildActivity(MessageListActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.mRecyclerView)
        // This notice belongs to the store's seeded data; its row links to customer service.
        assertTrue(AppTesting.waitFor { list.row("欢迎来到交易社区") != null })
        list.row("欢迎来到交易社区")!!.performClick()
        val chat = openChat(nextStarted())
        assertTrue("在线客服" in chat.window.decorView.visibleTexts())
        chat.send("求助$stamp")
        assertTrue(AppTesting.waitFor { relayed.any { "求助$stamp" in it } })
        // kind "agent" sends the reply on the agent request topic, the one the customer-service
        // chat listens to.
        chatAs(1, 2, "您好$stamp", kind = "agent")
        assertTrue(AppTesting.waitFor { chat.shows("您好$stamp") })
    }

    /** The chat with [userId] as a goods or order page opens it. */
    private fun chatIntent(userId: Long): Intent = TheRouter.build("app/page/chat/detail")
        .withObject("receiver", ReceiverChatMsg(nickname = "用户$userId", userId = userId)).createIntent(RuntimeEnvironment.getApplication())

    /** Chat: report opens the feedback page; block blocks on the backend. */
    @Test
    fun chatReportOpensWebPageAndBlockBlocks() {
        openMessages()
        val chat = openChat(chatIntent(4))
        chat.findViewById<View>(R.id.rightIcon).performClick()
        val report = nextStarted()!!
        assertEquals(WebH5Activity::class.java.name, report.component?.className)
        assertEquals("https://h5.app.example/feedback.html", report.getStringExtra("url"))
        // Holds the live blockIds set, so the check after the click sees the backend's change.
        val blocked = AppTesting.standins.store.user(2).blockIds
        try {
            chat.findViewById<View>(R.id.rightIcon2).performClick()
            assertTrue(AppTesting.waitFor { latestToast() == "拉黑成功" })
            assertTrue(4L in blocked)
        } finally {
            // The finally block unblocks user 4 even when an assertion fails, so later tests that
            // chat with user 4 are not refused; the removal runs while holding the store's
            // monitor.
            synchronized(AppTesting.standins.store) { blocked.remove(4L) }
        }
    }

    /**
     * Three refusals, in order: empty text, a dropped MQTT connection, and a logged-out user.
     */
    @Test
    fun sendIsRefusedWithoutTextConnectionOrLogin() {
        openMessages()
        val chat = openChat(chatIntent(4))
        chat.send("")
        // The empty send has no state to poll for, so this pauses 200 ms before reading the toast.
        AppTesting.waitFor(200) { false }
        assertEquals("发送内容不能为空", latestToast())

        MQTTService.disconnect()
        assertTrue(AppTesting.waitFor { !connected() })
        chat.send("断线")
        assertTrue(AppTesting.waitFor { latestToast() == "发送失败，连接异常" })
        // A failed send leaves the typed text in the field for another try.
        assertEquals("断线", chat.findViewById<EditText>(R.id.msgEt).text.toString())

        LoginNavigator.onLoginFinished()
        AppConfig.loginOut()
        // Opened while logged out; sending then fails for lack of a user and starts the login
        // screen.
        JumpUtils.jump("jyapp://native?url=customerservice") // the home banner's link, open to guests
        openChat(nextStarted()).send("求助")
        assertTrue(AppTesting.waitFor { latestToast() == "无效的用户信息" })
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
}
