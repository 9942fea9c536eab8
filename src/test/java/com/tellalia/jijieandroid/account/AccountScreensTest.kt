/*
 * Robolectric tests of the account screens, each run as a fresh user of the Store behind
 * AppTesting. A test seeds data either straight into the Store under synchronized(store) or
 * through api() over HTTP. It then reaches screens with open(), which clicks a view, takes the
 * Intent that click started and builds that activity. Changes made on screen show up after
 * asynchronous calls, so tests poll with AppTesting.waitFor until the text appears or disappears.
 * The tests after the rules marker cover button sets per order state, actions that fail, and input
 * checks that keep a screen open.
 */
package com.tellalia.jijieandroid.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.post.EditMyArticleDetailActivity
import com.tellalia.jijieandroid.view.BottomBar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.Store
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import kotlin.random.Random

/** The account screens, opened from MainActivity's Mine tab against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Test
    fun favouritesShowGoodsAndPostsAndUnfavourRemovesTheRow() {
        // Names embed the owner's userId, so texts stay unique across tests that share one store.
        val other = seller()
        val goods = "收藏商品${other.userId}"
        val post = "收藏帖子${other.userId}"
        val ids = listOf(publish(other, goods), article(other, post))
        // The favourites are written directly into the user's lists, under the store's lock.
        val u = newUser().also { synchronized(store) { it.goodsFavorIds.add(ids[0]); it.articlesFavorIds.add(ids[1]) } }
        val screen = open(mine(u), R.id.favor_container)
        assertTrue(AppTesting.waitFor { screen.shows(goods) })
        // Unfavouring the goods row must make it leave the list.
        click(row(screen, goods), R.id.cancel_favor)
        assertTrue(AppTesting.waitFor { !screen.shows(goods) })
        // Switches to the posts tab; its rows are loaded only after the switch.
        clickText(screen.window.decorView, "帖子")
        assertTrue(AppTesting.waitFor { screen.shows(post) })
        click(row(screen, post), R.id.cancel_favor)
        assertTrue(AppTesting.waitFor { !screen.shows(post) })
        // Both lists are emptied by the screen's own calls, not by the test.
        assertTrue(u.goodsFavorIds.isEmpty() && u.articlesFavorIds.isEmpty())
    }

    @Test
    fun followsListAndUnfollow() {
        val other = newUser()
        // The follow is seeded directly, so the list screen is the only code under test.
        val u = newUser().also { synchronized(store) { it.followIds.add(other.userId) } }
        val screen = open(mine(u), R.id.follow_container)
        assertTrue(AppTesting.waitFor { screen.shows(other.nickname) })
        click(row(screen, other.nickname), R.id.cancel_follow)
        assertTrue(AppTesting.waitFor { !screen.shows(other.nickname) })
        assertTrue(u.followIds.isEmpty())
    }

    @Test
    fun myPostsListEditDetailAndDelete() {
        val u = newUser()
        article(u, "我的攻略${u.userId}")
        val screen = open(mine(u), R.id.post_container)
        val title = "我的攻略${u.userId}"
        assertTrue(AppTesting.waitFor { screen.shows(title) })
        // The edit button starts EditMyArticleDetailActivity, which is built here to check that it
        // is prefilled with the title.
        click(row(screen, title), R.id.edit)
        assertTrue(build(started(screen)!!).let { it is EditMyArticleDetailActivity && it.shows(title) })
        // Tapping the row body rather than a button opens the article detail instead.
        row(screen, title).performClick()
        assertEquals("com.tellalia.jijieandroid.post.PostArticleDetailActivity", started(screen)!!.component!!.className)
        click(row(screen, title), R.id.delete)
        assertTrue(AppTesting.waitFor { !screen.shows(title) })
        // After the delete, the backend's own list no longer contains the article.
        assertFalse(api(u, "article/publish/my/list", null).contains(title))
    }

    @Test
    fun publishedGoodsTabsSaleSwitchDeleteAndEdit() {
        val u = seller()
        val a = publish(u, "甲${u.userId}")
        val b = publish(u, "乙${u.userId}")
        val screen = open(mine(u), text = "我发布的")
        assertTrue(AppTesting.waitFor { screen.shows("甲${u.userId}") && screen.shows("乙${u.userId}") })
        // Taking goods 甲 off sale moves it to the off-sale tab, which the next tap opens.
        click(row(screen, "甲${u.userId}"), R.id.outSale)
        clickText(screen.window.decorView, "已下架")
        assertTrue(AppTesting.waitFor { screen.shows("甲${u.userId}") && !screen.shows("乙${u.userId}") })
        val offRow = row(screen, "甲${u.userId}")
        // An off-sale row hides its outSale button and offers onSale instead.
        assertFalse(offRow.findViewById<View>(R.id.outSale).isShown)
        // Putting the goods back on sale removes it from the off-sale tab.
        click(offRow, R.id.onSale)
        assertTrue(AppTesting.waitFor { !screen.shows("甲${u.userId}") })
        clickText(screen.window.decorView, "在售")
        assertTrue(AppTesting.waitFor { screen.shows("甲${u.userId}") && screen.shows("乙${u.userId}") })
        click(row(screen, "乙${u.userId}"), R.id.delete)
        assertTrue(AppTesting.waitFor { !screen.shows("乙${u.userId}") })
        click(row(screen, "甲${u.userId}"), R.id.edit)
        val edit = started(screen)!!
        assertEquals("com.tellalia.jijieandroid.post.EditMyGoodsDetailActivity", edit.component!!.className)
        // The backend's list keeps a and drops the deleted b, matching what the screen showed.
        assertTrue(api(u, "goods/my/pubList", null).let { it.contains(a) && !it.contains(b) })
        // recreate() destroys and rebuilds the activity, checking that the list loads again from
        // scratch.
        val again = Robolectric.buildActivity(MyPublishedGoodsActivity::class.java).setup().recreate().get()
        assertTrue(AppTesting.waitFor { again.shows("甲${u.userId}") })
    }

    @Test
    fun ordersBoughtSoldAndRefundsActThroughConfirmDialogs() {
        val seller = seller()
        val buyer = seller()
        val id = seller.userId
        val pending = order(buyer, publish(seller, "待付$id"))
        // markPaid moves the second order out of pending, so the two rows get different buttons.
        val paid = order(buyer, publish(seller, "已付$id")).also { store.markPaid(it.tradeNo) }

        val bought = open(mine(buyer), text = "我买到的")
        assertTrue(AppTesting.waitFor { bought.shows("待付$id") && bought.shows("已付$id") })
        // A pending order offers payment and not a refund.
        assertTrue(row(bought, "待付$id").findViewById<View>(R.id.go_pay).isShown)
        assertFalse(row(bought, "待付$id").findViewById<View>(R.id.go_refund).isShown)
        click(row(bought, "待付$id"), R.id.cancel_pay)
        // Each order action waits for a confirm dialog; "确定" accepts it.
        confirm(bought, "您将 取消支付？", "确定")
        // Both the order in the store and the row's status label must change.
        assertTrue(AppTesting.waitFor { pending.status == "canceled" && rowShows(bought, "待付$id", "已取消") })

        val sold = open(mine(seller), text = "我卖出的")
        assertTrue(AppTesting.waitFor { sold.shows("已付$id") })
        click(row(sold, "已付$id"), R.id.confirm_delivery)
        confirm(sold, "您将 确认发货？", "确定")
        // After the delivery is confirmed, the order waits for the buyer's receipt (status "wfr").
        assertTrue(AppTesting.waitFor { paid.status == "wfr" && rowShows(sold, "已付$id", "待收货") })

        // The buyer's refund request goes straight through the store, so only the seller's screen
        // is exercised.
        store.orderAction(buyer, paid.no, "A_REFUND")
        val refunds = open(mine(seller), text = "退款/售后")
        assertTrue(AppTesting.waitFor { refunds.shows("已付$id") })
        click(row(refunds, "已付$id"), R.id.confirm_refund)
        confirm(refunds, "您将 确认退货/退款？", "确定")
        assertTrue(AppTesting.waitFor { paid.status == "wfr_refund_completed" && rowShows(refunds, "已付$id", "已退款") })
    }

    @Test
    fun orderDetailShowsTheOrderCopiesItsNumberAndContactsTheSeller() {
        val seller = seller()
        val buyer = seller()
        val id = seller.userId
        val o = order(buyer, publish(seller, "详情$id"))
        val bought = open(mine(buyer), text = "我买到的")
        assertTrue(AppTesting.waitFor { bought.shows("详情$id") })
        row(bought, "详情$id").performClick()
        idle()
        val detail = build(started(bought)!!)
        // For a buyer the detail shows the seller's nickname, the seller's role as the sending
        // role, and the amount due.
        assertEquals(listOf(o.no, seller.nickname, "角色$id", "发货角色", "应付款"), listOf(R.id.order_no, R.id.order_nick_name,
            R.id.game_role, R.id.game_role_tip, R.id.pay_refund_title).map { detail.findViewById<TextView>(it).text.toString() })
        detail.findViewById<View>(R.id.order_no_copy).performClick()
        // Copying the order number toasts, and the number itself lands on the clipboard.
        toastIs("复制成功")
        assertEquals(o.no, ClipboardUtils.getText().toString())
        detail.findViewById<View>(R.id.contact).performClick()
        idle()
        // Contact opens the chat screen.
        assertEquals("com.tellalia.jijieandroid.message.chat.ChatMessageActivity", started(detail)!!.component!!.className)
    }

    @Test
    fun gameRolesAddDeleteAndPickOneForTheGoodsBeingEdited() {
        val u = seller()
        publish(u, "角色商品${u.userId}")
        val published = open(mine(u), text = "我发布的")
        assertTrue(AppTesting.waitFor { published.shows("角色商品${u.userId}") })
        click(row(published, "角色商品${u.userId}"), R.id.edit)
        val edit = build(started(published)!!)
        // The role field opens the role list screen, from which the pick is returned.
        edit.findViewById<View>(R.id.select_role_container).performClick()
        idle()
        val pick = started(edit)!!
        val roles = build(pick)
        assertTrue(AppTesting.waitFor { roles.shows("角色${u.userId}") })
        // rightIcon is tapped before text is typed into input.
        roles.findViewById<View>(R.id.rightIcon).performClick()
        val input = roles.findViewById<EditText>(R.id.input)
        input.setText("新角色${u.userId}")
        // The IME send action submits the typed name; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(AppTesting.waitFor { roles.shows("新角色${u.userId}") })
        click(row(roles, "角色${u.userId}"), R.id.delete)
        assertTrue(AppTesting.waitFor { !roles.shows("角色${u.userId}") })
        // Only the new role is left in the user's list, since the old one was deleted on screen.
        assertEquals(listOf("新角色${u.userId}"), u.roles.map { it.roleName })
        row(roles, "新角色${u.userId}").performClick()
        // Tapping a row picks that role and finishes the list screen.
        assertTrue(roles.isFinishing)
        // The two activities are built separately, so the list's result is handed to the edit
        // screen by hand.
        shadowOf(edit).receiveResult(pick, shadowOf(roles).resultCode, shadowOf(roles).resultIntent)
        assertEquals("新角色${u.userId}", edit.findViewById<TextView>(R.id.role_name).text.toString())
        // The result carries the role id under GAME_ROLE_ID; after the delete, roles[0] is the new
        // role.
        assertEquals(u.roles[0].roleId, shadowOf(roles).resultIntent.getLongExtra(GAME_ROLE_ID, 0))
    }

    @Test
    fun blacklistFromSettingsAndUnblock() {
        val other = newUser()
        val u = newUser().also { synchronized(store) { it.blockIds.add(other.userId) } }
        // Nested open(): Mine leads to settings, and settings leads to the blacklist.
        val blacklist = open(open(mine(u), text = "设置"), R.id.blackList)
        assertTrue(AppTesting.waitFor { blacklist.shows(other.nickname) })
        click(row(blacklist, other.nickname), R.id.cancel_block)
        assertTrue(AppTesting.waitFor { !blacklist.shows(other.nickname) })
        assertTrue(u.blockIds.isEmpty())
    }

    @Test
    fun editProfileUploadsTheAvatarAndSavesNicknameGenderAndBirthDate() {
        val u = newUser()
        val home = open(mine(u), R.id.personalPageContainer)
        val profile = open(home, R.id.edit_profile) as ProfileEditActivity
        val nickname = profile.findViewById<EditText>(R.id.nickNameEt)
        assertEquals(u.nickname, nickname.text.toString())
        nickname.setText("新昵称${u.userId}")
        profile.findViewById<View>(R.id.genderGirl).performClick()
        // The session's nickname stays as it was until the profile is saved.
        assertEquals(u.nickname, UserSession.userInfo?.nickname)
        // The picker drops a call within 600 ms of its last one, kept in a static across tests; the clock here starts at 0.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)
        profile.findViewById<View>(R.id.avatarIv).performClick()
        idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started(profile)!!.component!!.className)
        // Known bytes, compared at the end with the image the backend stored.
        val picked = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Calls the picker's result listener directly, as if the user had chosen this file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { compressPath = picked.path; mimeType = "image/jpeg" }))
        // The upload is done once avatarUrl holds a path under img/u/.
        assertTrue(AppTesting.waitFor { profile.userInfo.avatarUrl?.contains("img/u/") == true })
        profile.findViewById<View>(R.id.birthTimeLayout).performClick()
        idle()
        val picker = profile.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog
        // Confirming the date picker without a change keeps its default date, today.
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, profile.findViewById<TextView>(R.id.birthTimeTv).text.toString())
        profile.findViewById<View>(R.id.saveUserInfo).performClick()
        toastIs("修改成功")
        assertTrue(profile.isFinishing)
        // birthdate is kept in seconds, so it is multiplied by 1000 before formatting.
        assertEquals(listOf("新昵称${u.userId}", "female", today), listOf(u.nickname, u.gender, SimpleDateFormat("yyyy-MM-dd").format(Date(u.birthdate * 1000))))
        assertEquals(listOf("新昵称${u.userId}", "female"), listOf(UserSession.userInfo?.nickname, UserSession.userInfo?.gender))
        assertTrue(store.image(u.avatarUrl)!!.bytes.contentEquals(picked.readBytes()))
    }

    @Test
    fun realNameVerificationFromAccountSecurity() {
        val u = newUser()
        val security = open(open(mine(u), text = "设置"), R.id.accountAndSecurity)
        val verify = open(security, R.id.verifyID)
        verify.findViewById<EditText>(R.id.nameEt).setText("韩梅梅")
        // A well-formed number that the screen accepts, unlike the short one used in the rules
        // test below.
        verify.findViewById<EditText>(R.id.icCard).setText("11010519491231002X")
        verify.findViewById<CheckBox>(R.id.ruleCB).isChecked = true
        verify.findViewById<View>(R.id.doRealName).performClick()
        assertTrue(AppTesting.waitFor { verify.isFinishing })
        assertEquals(listOf("韩梅梅", "11010519491231002X"), listOf(u.realName, u.cardId))
        // A successful verification also updates the cached session.
        assertEquals(true, UserSession.userInfo?.isVerify)
    }

    // ---- rules and error paths

    @Test
    fun orderButtonsFollowTheOrderAndRoleAndOnlyAConfirmedAcceptedActionChangesIt() {
        val seller = seller()
        val buyer = seller()
        val id = seller.userId
        val o = order(buyer, publish(seller, "规则$id"))
        val bought = open(mine(buyer), text = "我买到的")
        assertTrue(AppTesting.waitFor { bought.shows("规则$id") })
        val r = row(bought, "规则$id")
        // As the buyer of a pending order, only pay and cancel show; the list keeps the order of
        // orderButtons.
        assertEquals(listOf(R.id.go_pay, R.id.cancel_pay), orderButtons.filter { r.findViewById<View>(it).isShown })
        assertEquals(Color.WHITE, r.findViewById<TextView>(R.id.go_pay).currentTextColor)
        click(r, R.id.go_pay) // no dialog: on to the Alipay stand-in, which answers unpaid
        toastIs("用户取消支付")
        click(r, R.id.cancel_pay)
        // Declining the dialog must leave the order pending.
        confirm(bought, "您将 取消支付？", "取消")
        // Lets time pass, so the next tap on cancel_pay is not throttled.
        later()
        assertEquals("pending", o.status)
        store.orderAction(buyer, o.no, "A_CANCEL_PAY") // the order changes behind the screen
        click(r, R.id.cancel_pay)
        confirm(bought, "您将 取消支付？", "确定")
        // The backend rejects a cancel on the order that was already cancelled behind the screen,
        // and the screen shows its message.
        toastIs("当前订单状态不支持该操作")

        val sold = open(mine(seller), text = "我卖出的")
        assertTrue(AppTesting.waitFor { sold.shows("规则$id") })
        val s = row(sold, "规则$id")
        // The seller of a pending order gets only the contact button.
        assertEquals(listOf(R.id.contact_buyer), orderButtons.filter { s.findViewById<View>(it).isShown })
        click(s, R.id.contact_buyer)
        assertEquals("com.tellalia.jijieandroid.message.chat.ChatMessageActivity", started(sold)!!.component!!.className)
    }

    @Test
    fun orderDetailForTheSellerShowsTheBuyerSideAndTheRefund() {
        val seller = seller()
        val buyer = seller()
        // The order is paid and then refunded, so the seller's detail shows the refund side.
        val o = order(buyer, publish(seller, "退款详情${seller.userId}")).also { store.markPaid(it.tradeNo) }
        store.orderAction(buyer, o.no, "A_REFUND")
        val sold = open(mine(seller), text = "我卖出的")
        assertTrue(AppTesting.waitFor { sold.shows("退款详情${seller.userId}") })
        row(sold, "退款详情${seller.userId}").performClick()
        idle()
        val detail = build(started(sold)!!)
        // The seller sees buyer labels and the amount to refund: unitPrice 9.5 × quantity 1 = ¥
        // 9.50.
        assertEquals(listOf("买家名称", buyer.nickname, "收货角色", "角色${buyer.userId}", "联系买家", "应退款", "¥ 9.50"),
            listOf(R.id.order_nick_tip, R.id.order_nick_name, R.id.game_role_tip, R.id.game_role, R.id.contact,
                R.id.pay_refund_title, R.id.pay_refund_amount).map { detail.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun soldOutGoodsSitUnderOffSaleWithNoSaleButton() {
        val u = seller()
        // Ordering all 10 of the inventory of 10 sells the goods out.
        order(seller(), publish(u, "售罄${u.userId}"), 10)
        val screen = open(mine(u), text = "我发布的")
        clickText(screen.window.decorView, "已下架")
        assertTrue(AppTesting.waitFor { screen.shows("售罄${u.userId}") })
        val r = row(screen, "售罄${u.userId}")
        // Sold-out goods are listed under off-sale but offer neither sale button.
        assertFalse(r.findViewById<View>(R.id.onSale).isShown || r.findViewById<View>(R.id.outSale).isShown)
    }

    @Test
    fun unfavouringGoodsDeletedMeanwhileFails() {
        val seller = seller()
        val goodsNo = publish(seller, "已删除${seller.userId}")
        val u = newUser().also { synchronized(store) { it.goodsFavorIds.add(goodsNo) } }
        val screen = open(mine(u), R.id.favor_container)
        assertTrue(AppTesting.waitFor { screen.shows("已删除${seller.userId}") })
        // The seller deletes the goods after the favourites list has loaded, so the unfavour call
        // reaches missing goods.
        api(seller, "goods/my/delete", """{"goodsNo":"$goodsNo"}""")
        click(row(screen, "已删除${seller.userId}"), R.id.cancel_favor)
        toastIs("取消收藏失败")
    }

    @Test
    fun gameRoleNameMustBeGivenAndNew() {
        val u = seller()
        AppTesting.login(u.userId)
        // Opened directly by an Intent after logging in, bypassing the Mine tab.
        val roles = build(Intent(RuntimeEnvironment.getApplication(), MyGameRoleListActivity::class.java))
        roles.findViewById<View>(R.id.rightIcon).performClick()
        val input = roles.findViewById<EditText>(R.id.input)
        // An empty name is rejected before any request.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        toastIs("请输入有效的游戏角色名称")
        // This is the name seller() gave the user's existing role, so it is refused as a
        // duplicate.
        input.setText("角色${u.userId}")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        toastIs("角色已存在")
        // The rejected text stays in the input, and no role is added.
        assertEquals("角色${u.userId}", input.text.toString())
        assertEquals(1, u.roles.size)
    }

    @Test
    fun realNameNeedsTheAgreementThenBothFieldsThenAValidId() {
        val u = newUser()
        AppTesting.login(u.userId)
        val verify = build(Intent(RuntimeEnvironment.getApplication(), RealNameVerifyActivity::class.java))
        val submit = verify.findViewById<View>(R.id.doRealName)
        // With the agreement unchecked, the agreement is checked before the fields.
        submit.performClick()
        toastIs("请阅读并同意个人信息授权协议")
        verify.findViewById<CheckBox>(R.id.ruleCB).isChecked = true
        later()
        submit.performClick()
        toastIs("请填写姓名/身份证号")
        verify.findViewById<EditText>(R.id.nameEt).setText("韩梅梅")
        // A ten-character number fails the ID check.
        verify.findViewById<EditText>(R.id.icCard).setText("1101051949")
        later()
        submit.performClick()
        toastIs("请输入正确的身份证号码")
        assertFalse(verify.isFinishing)
        // No submission reached the user's record.
        assertEquals(null, u.realName)
    }

    // ---- helpers

    private val store: Store get() = AppTesting.standins.store

    /** A fresh user of its own, logged in through the backend's SMS-code login. */
    private fun newUser(): Store.User {
        // "139" plus eight random digits gives an 11-digit phone number.
        val phone = "139" + Random.nextInt(10_000_000, 99_999_999)
        store.sendSmsCode(phone)
        // The code is read back from the store and used to log in.
        return store.login(phone, store.smsCode(phone))
    }

    /** MainActivity logged in as [u], on the Mine tab. */
    private fun mine(u: Store.User): Activity {
        // Logs in before MainActivity is built, so it starts with this user's session.
        AppTesting.login(u.userId)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 4 of the bottom bar is tapped to show the Mine tab.
        main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(4).performClick()
        // Waits until the session's profile is this user's, so screens opened next load the right
        // data.
        assertTrue(AppTesting.waitFor { UserSession.userInfo?.nickname == u.nickname })
        return main
    }

    /** Clicks [id] (or the item showing [text]) on [from] and starts the screen that click asked for. */
    private fun open(from: Activity, id: Int = 0, text: String? = null): Activity {
        // text takes precedence over id; id stays 0 whenever text is given.
        if (text != null) clickText(from.window.decorView, text) else from.findViewById<View>(id).performClick()
        idle()
        // The !! fails the test if the click started nothing.
        return build(started(from)!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** A fresh user with one game role. */
    private fun seller(): Store.User = newUser().also { u ->
        synchronized(store) { u.roles.add(Store.Role().apply { roleId = u.userId * 10; roleName = "角色${u.userId}" }) }
    }

    /** Publishes goods of [u] through the backend; returns its goodsNo. */
    private fun publish(u: Store.User, desc: String): String =
        JsonParser.parseString(api(u, "goods/publish", """{"gCNo":8001,"fCNo":1001,"sCNo":100101,"unitPrice":9.5,
            "inventory":10,"desc":"$desc","parentZoneNo":601201,"zoneNo":60120101,"senderID":${u.roles[0].roleId},
            "imgUrls":["img/seed/g1005.png"]}""")).asJsonObject["goodsNo"].asString

    private fun order(buyer: Store.User, goodsNo: String, quantity: Int = 1): Store.Order =
        store.createOrder(buyer, goodsNo, quantity, buyer.roles[0].roleId, "alipay")

    /** Waits for the confirm dialog that shows [content] and taps its [button]. */
    private fun confirm(screen: Activity, content: String, button: String) {
        // The dialog appears asynchronously, so the test waits for its content before tapping.
        assertTrue(AppTesting.waitFor { screen.shows(content) })
        clickText(screen.window.decorView, button)
    }

    private fun rowShows(screen: Activity, text: String, other: String) =
        screen.shows(text) && row(screen, text).textViews().any { it.onScreen() && it.text.toString() == other }

    /** Publishes an article of [u] through the backend; returns its id. */
    private fun article(u: Store.User, title: String): String = JsonParser.parseString(api(u, "article/publish",
        """{"gCNo":8001,"fCNo":2001,"title":"$title","content":"正文","imgUrls":[]}""")).asJsonObject["articleId"].asString

    /** Calls the backend stand-in as [u] (POST with a JSON body, GET without). */
    private fun api(u: Store.User, path: String, json: String?): String {
        // Base URL from a system property; the token header makes the request act as u.
        val req = Request.Builder().url(System.getProperty("jijie.api.baseUrl") + path).header("token", store.tokenFor(u.userId))
        // A body makes it a POST; without one the builder keeps GET.
        if (json != null) req.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(req.build()).execute().body!!.string()
    }

    private fun started(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The failure message carries the latest toast.
     */
    private fun toastIs(text: String) = assertTrue("toast " + latestToast(), AppTesting.waitFor { latestToast() == text })

    /**
     * The order of this list fixes the order expected by the filter assertions.
     */
    private val orderButtons = listOf(R.id.contact_buyer, R.id.confirm_delivery, R.id.confirm_refund, R.id.reject_refund, R.id.go_pay,
        R.id.cancel_pay, R.id.go_refund, R.id.cancel_refund, R.id.confirm_received, R.id.contact_seller, R.id.go_review)

    /** Lets a second (the clock stands still under Robolectric), so a repeated tap isn't throttled. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Requires exact text that is actually on screen, not merely present in the view tree.
     */
    private fun Activity.shows(text: String) = window.decorView.textViews().any { it.onScreen() && it.text.toString() == text }

    /**
     * getGlobalVisibleRect returns false when the view is clipped out of the window, so rows
     * scrolled away do not count.
     */
    private fun View.onScreen() = isShown && getGlobalVisibleRect(Rect())

    /**
     * Depth-first in child order; subclasses such as EditText and Button count as TextViews.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /** Taps the nearest clickable view around the visible text. */
    private fun clickText(root: View, text: String) {
        // Prefers a match that is on screen and falls back to any shown match; first() throws if
        // there is none.
        val all = root.textViews().filter { it.isShown && it.text.toString() == text }
        var v: View? = all.firstOrNull { it.onScreen() } ?: all.first()
        // Walks up to the nearest ancestor with a click listener, such as a row or a tab around
        // its label.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** The list row that shows [text]. */
    private fun row(screen: Activity, text: String): View {
        // Walks up to the direct child of the RecyclerView, which is the row's item view.
        var v: View = screen.window.decorView.textViews().first { it.onScreen() && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun click(row: View, id: Int) {
        // Idles after the click so that the queued work it posted has run.
        row.findViewById<View>(id).performClick()
        idle()
    }
}
