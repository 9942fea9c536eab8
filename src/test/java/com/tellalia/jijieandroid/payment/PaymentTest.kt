/*
 * Runs the purchase flows end to end: goods detail or template list, the payment dialog, role
 * choice through the role list, terms, order creation in the backend store, then the payment SDK's
 * answer and the app's follow-up query. PayTask.setNextResult and WXAPIFactory.setNextPayResp
 * choose what the Alipay and WeChat SDKs answer next; null means unpaid. The backend decides the
 * outcome only after store.markPaid, so each test creates the order, finds it with newOrder, and
 * marks it paid before the app's query runs. freshInstall resets the static payment state and the
 * terms flag before every test.
 */
package com.tellalia.jijieandroid.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.MyBoughtGoodsActivity
import com.tellalia.jijieandroid.account.MyGameRoleListActivity
import com.tellalia.jijieandroid.account.model.OrderInfo
import com.tellalia.jijieandroid.account.view.MyOrderFeedListFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.post.PostGoodsDetailActivity
import com.tellalia.jijieandroid.post.PostTemplateGoodsDetailActivity
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.backend.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * A getter rather than a stored value, so each use reads the current
     * AppTesting.standins.store.
     */
    private val store get() = AppTesting.standins.store

    /**
     * As on a fresh install: PurchaseHelper registers the SDKs with this test's activity (its wxApi
     * unset, as in a new process), the terms were never agreed to (MMKVUtil keeps its values), and
     * the SDK stand-ins answer unpaid.
     */
    @Before
    fun freshInstall() {
        PayTask.setNextResult(null)
        WXAPIFactory.setNextPayResp(null)
        // Resets the private static flag so PurchaseHelper registers the SDKs again with this
        // test's activity.
        PurchaseHelper::class.java.getDeclaredField("executed").apply { isAccessible = true }.setBoolean(null, false)
        // Clears the static wxApi so WeChat must be set up again, as in a new process.
        Class.forName("com.tellalia.jijieandroid.payment.PurchaseHelperKt").getField("wxApi").set(null, null)
        // With the terms unread, each test must tick the checkbox before paying, except where it
        // was ticked earlier in the same test.
        MMKVUtil.putBoolean("buy_sale_terms_has_read", false)
    }

    /** Taps [view] past its 500 ms throttle; with [idle] false the app's main thread does not run on. */
    private fun tap(view: View, idle: Boolean = true) {
        // Advancing the clock one second clears the 500 ms throttle, so back-to-back taps are not
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.view(id: Int): View = window.decorView.findViewById(id)

    /**
     * The wait's result is ignored on purpose: if it times out, assertEquals reports the toast
     * actually shown.
     */
    private fun toast(text: String) {
        AppTesting.waitFor { latestToast() == text }
        assertEquals(text, latestToast())
    }

    /** The goods detail of [goodsNo] as the feed opens it, logged in as [buyer], with its payment dialog open. */
    private fun goodsDetailDialog(goodsNo: String, buyer: Long = 2): PostGoodsDetailActivity {
        AppTesting.standins
        AppTesting.login(buyer)
        val intent = Intent(RuntimeEnvironment.getApplication(), PostGoodsDetailActivity::class.java)
            .putExtra("postInfo", FeedItemInfo(goodsNo = goodsNo, gcNo = 8001))
        val detail = Robolectric.buildActivity(PostGoodsDetailActivity::class.java, intent).setup().get()
        // The goods' description from the store appearing on screen shows the detail has loaded,
        // so the buy button is ready.
        assertTrue(AppTesting.waitFor { store.goods().first { it.goodsNo == goodsNo }.desc in detail.window.decorView.visibleTexts() })
        tap(detail.view(R.id.buy_btn))
        return detail
    }

    /** Picks [roleName] on the role list the dialog opens, and hands the result back. */
    private fun pickRole(activity: Activity, roleName: String) {
        tap(activity.view(R.id.select_role))
        // The dialog starts the role list for a result; the same intent is used to build that
        // screen and to deliver the answer.
        val request = shadowOf(activity).nextStartedActivityForResult
        val roles = Robolectric.buildActivity(MyGameRoleListActivity::class.java, request.intent).setup().get()
        val list = roles.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits until a laid-out row shows the role name, since the role list loads
        // asynchronously.
        assertTrue(AppTesting.waitFor { (0 until list.childCount).any { roleName in list.getChildAt(it).visibleTexts() } })
        tap((0 until list.childCount).map(list::getChildAt).first { roleName in it.visibleTexts() })
        // Passes the role screen's result intent back to the waiting activity with RESULT_OK; the
        // idle lets the dialog apply it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(roles).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The order the test's buyer just created, waited for without running the app's main thread. */
    private fun newOrder(buyer: Long, goodsNo: String, before: Set<String>): Store.Order {
        // Polls for ten seconds in 20 ms sleeps on the test thread, leaving the main looper
        // untouched. Excluding numbers in [before] means an order left by an earlier test never
        // matches; after the deadline it throws AssertionError.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            store.orders().firstOrNull { it.buyerId == buyer && it.goodsNo == goodsNo && it.no !in before }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no order")
    }

    private fun orderNos() = store.orders().map { it.no }.toSet()

    /** Goods detail → dialog (role, terms) → order/create → Alipay answers paid → pay query → 支付成功. */
    @Test
    fun buyFromGoodsDetailPaysWithAlipay() {
        val detail = goodsDetailDialog("G1006")
        // Picking this role gives the order roleId 22, checked below.
        pickRole(detail, "小风·法")
        tap(detail.view(R.id.checkbox))
        PayTask.setNextResult(mapOf("resultStatus" to "9000"))
        val before = orderNos()
        // The main thread must not run yet: the app's pay-result query would run before the order
        // is marked paid and would see it unpaid.
        tap(detail.view(R.id.pay_btn), idle = false)
        val order = newOrder(2, "G1006", before)
        // markPaid returns true for the new order's trade number; only then does toast() let the
        // app's query run.
        assertTrue(store.markPaid(order.tradeNo))
        toast("支付成功")
        assertEquals(22L, order.roleId)
        // The status is read from the same Order object after markPaid.
        assertEquals("wfd", order.status)
    }

    /** The next activity the app started of class [cls] (earlier ones, e.g. the terms page, are passed over). */
    private fun started(cls: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // generateSequence pops started intents until one of [cls] turns up, discarding others
        // such as the terms page. Anything popped while waiting is gone for later calls.
        assertTrue(AppTesting.waitFor { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null })
        return intent!!
    }

    /**
     * A fresh response on every read, with errCode 0; the tests treat it as WeChat reporting paid.
     */
    private val wechatPaid get() = PayResp().apply { errCode = 0 }

    /** From the template goods list (金币), paid with WeChat: WXPayEntryActivity hands the answer back. */
    @Test
    fun buyFromTemplateListPaysWithWechat() {
        AppTesting.standins
        AppTesting.login(2)
        val intent = Intent(RuntimeEnvironment.getApplication(), PostTemplateGoodsDetailActivity::class.java).putExtra("postInfo",
            FeedItemInfo(gcNo = 8001, fcNo = 1001, scNo = 100101, pZoneNo = 601201, zoneNo = 60120101, gcName = "8001", title = "金币"))
        val page = Robolectric.buildActivity(PostTemplateGoodsDetailActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(AppTesting.waitFor { (0 until list.childCount).any { "星月" in list.getChildAt(it).visibleTexts() } })
        // Buying from the seller row 星月 creates an order for goods G1002, checked below.
        tap((0 until list.childCount).map(list::getChildAt).first { "星月" in it.visibleTexts() }.findViewById(R.id.buy_btn))
        (page.view(R.id.current_count) as EditText).setText("500")
        pickRole(page, "风行者·战")
        // pay_2 selects WeChat; in payOutcomes the same button leads to the WeChat messages.
        tap(page.view(R.id.pay_2))
        tap(page.view(R.id.checkbox))
        WXAPIFactory.setNextPayResp(wechatPaid)
        val before = orderNos()
        tap(page.view(R.id.pay_btn))
        val entry = started(WXPayEntryActivity::class.java)
        // The order is looked up after the entry intent appears, and its quantity must match the
        // 500 typed above.
        val order = newOrder(2, "G1002", before)
        assertEquals(500, order.quantity)
        assertTrue(store.markPaid(order.tradeNo))
        // Building WXPayEntryActivity only after markPaid delivers the WeChat answer at a point
        // when the backend already says paid.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, entry).setup()
        toast("支付成功")
    }

    /** The re-pay from the order list (startLaunchPay) with WeChat, as the order was created. */
    @Test
    fun rePayFromOrderListWithWechat() {
        AppTesting.standins
        // Created directly in the store for user 3 with WeChat as its method; re-pay must reuse
        // this order, not create another.
        val order = store.createOrder(store.user(3), "G1003", 100, 31, "wechat")
        AppTesting.login(3)
        val orders = Robolectric.buildActivity(MyBoughtGoodsActivity::class.java).setup().get()
        // Only the resumed order fragment is the visible tab; the others are skipped.
        val all = orders.supportFragmentManager.fragments.filterIsInstance<MyOrderFeedListFragment>().first { it.isResumed }
        val list = all.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        var index = -1
        // The cast assumes every item is an OrderInfo; index is set inside the wait so it can be
        // used afterwards.
        assertTrue(AppTesting.waitFor { index = (list.adapter as MultiTypeAdapter).items.indexOfFirst { (it as OrderInfo).no == order.no }; index >= 0 })
        list.scrollToPosition(index)
        // Scrolling and idling lay out the row so findViewHolderForAdapterPosition returns a
        // holder.
        shadowOf(Looper.getMainLooper()).idle()
        WXAPIFactory.setNextPayResp(wechatPaid)
        tap(list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.go_pay))
        val entry = started(WXPayEntryActivity::class.java)
        assertTrue(store.markPaid(order.tradeNo))
        Robolectric.buildActivity(WXPayEntryActivity::class.java, entry).setup()
        toast("支付成功")
    }

    /** Unpaid unless the test says so: cancelled, failed, WeChat missing or cancelled, the SDK's paid without the backend's; then -3008. */
    @Test
    fun payOutcomes() {
        // Each payment attempt below reuses the order created by the first one, as the last
        // assertion shows.
        var detail = goodsDetailDialog("G1006")
        pickRole(detail, "风行者·战")
        tap(detail.view(R.id.checkbox))
        val before = orderNos()
        tap(detail.view(R.id.pay_btn))
        // No SDK result was set, so the Alipay answer counts as cancelled and the order stays
        // pending.
        toast("用户取消支付")
        val order = newOrder(2, "G1006", before)
        assertEquals("pending", order.status)

        PayTask.setNextResult(mapOf("resultStatus" to "4000"))
        tap(detail.view(R.id.pay_btn))
        toast("支付失败")

        // Switches to WeChat with no response set, which the app treats as WeChat not installed.
        tap(detail.view(R.id.pay_2))
        tap(detail.view(R.id.pay_btn))
        toast("请安装微信后重试")
        WXAPIFactory.setNextPayResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        tap(detail.view(R.id.pay_btn))
        // The entry activity hands the cancelled response back, giving 支付取消.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, started(WXPayEntryActivity::class.java)).setup()
        toast("支付取消")

        tap(detail.view(R.id.pay_1))
        PayTask.setNextResult(mapOf("resultStatus" to "9000"))
        tap(detail.view(R.id.pay_btn))
        // The SDK reports paid but the backend has not marked the order paid, so the app's query
        // refuses.
        toast("订单未支付")

        assertTrue(store.markPaid(order.tradeNo))
        // A new detail screen for the same goods; the terms were ticked earlier in this test and
        // the flag persists, so no checkbox tap is needed.
        detail = goodsDetailDialog("G1006")
        pickRole(detail, "风行者·战")
        tap(detail.view(R.id.pay_btn))
        toast("支付成功")
        // Only the first order exists: paying again never created another.
        assertEquals(before + order.no, orderNos())
    }

    /** The dialog's checks in their order: inventory, role, terms, then login; nothing is ordered. */
    @Test
    fun dialogRefusesBeforeOrdering() {
        val detail = goodsDetailDialog("G1006")
        val before = orderNos()
        val count = detail.view(R.id.current_count) as EditText
        // 99 is more than G1006's stock, so the inventory check fires first.
        count.setText("99")
        tap(detail.view(R.id.pay_btn))
        toast("库存不足，请减少购买数量")
        // Each following step fixes the previous refusal, proving the checks run in order:
        // inventory, role, terms, login.
        count.setText("1")
        tap(detail.view(R.id.pay_btn))
        toast("请选择收货角色")
        pickRole(detail, "风行者·战")
        tap(detail.view(R.id.pay_btn))
        toast("请先阅读并同意《出售服务协议》")
        tap(detail.view(R.id.checkbox))
        LoginNavigator.onLoginFinished()
        // Logged out with everything else valid, so paying starts LoginActivity instead of
        // ordering.
        AppConfig.loginOut()
        tap(detail.view(R.id.pay_btn))
        started(LoginActivity::class.java)
        // None of the refusals created an order.
        assertEquals(before, orderNos())
    }
}
