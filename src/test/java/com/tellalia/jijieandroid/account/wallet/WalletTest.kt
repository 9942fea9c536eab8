/*
 * Drives the wallet screens under Robolectric as seller 2 and checks what they show against the
 * Store's own figures. Each test reaches a screen the way a user would. openWallet logs in, opens
 * MainActivity, taps the Mine tab and follows the "我的钱包" row. follow and followIntent turn a click
 * into the started Intent and build that activity from it. sell creates and pays an order through
 * the Store, and can also settle it, so balances and frozen sums change before a screen loads.
 * Loads are awaited with AppTesting.waitFor and toasts with toast, while later idles the looper so
 * one toast can give way to the next.
 */
package com.tellalia.jijieandroid.account.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.Store
import standin.backend.Store.yuan
import java.time.Duration

/** The wallet and its pages, from MainActivity's Mine tab, as seller 2 (real name 张风). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // tall enough that every list row is laid out
class WalletTest {

    @Test
    fun walletShowsTheBalanceWithASettledSale() {
        // The balance is read before the sale, so the expected figure is this value plus the 3000
        // fen of one settled 30-yuan G1007. For example, 10000 fen before gives yuan(13000).
        val before = store.balanceFen(2)
        sell(buyer = 3, role = 31, settle = true)
        val wallet = openWallet()
        assertEquals(yuan(before + 3000), wallet.binding.balanceCount.text.toString())
        // The total is the current balance plus frozenFen: unsettled sales plus 1000 fen for each
        // deposit good.
        assertEquals(yuan(store.balanceFen(2) + frozenFen()), wallet.binding.totalAmount.text.toString())
        assertTrue(wallet.binding.note.text.contains("「张风」"))
    }

    @Test
    fun verifiedAlipayAccountOpensWithdrawAndAllAmountIsSent() {
        sell(buyer = 3, role = 31, settle = true)
        // verifiedWithdraw queues a successful Alipay auth result, so the wallet binds the typed
        // account to user 2 before opening the withdraw screen.
        val withdraw = verifiedWithdraw("zhangfeng@example.com")
        assertEquals("zhangfeng@example.com", store.user(2).alipayAccount)
        val balance = store.balanceFen(2)
        assertEquals("可提现余额 ${yuan(balance)}", withdraw.binding.balanceCount.text.toString())
        withdraw.binding.withdrawAll.performClick()
        // withdrawAll fills the smaller of the balance and 500000 fen. A balance of 800000 fen
        // would show yuan(500000).
        assertEquals(yuan(minOf(balance, 500000)), withdraw.binding.inputAmount.text.toString())
        withdraw.binding.withdrawBtn.performClick()
        toast("提现申请成功")
        // The test expects the whole balance to go out, so it relies on the balance here being at
        // or below the 500000 fen cap.
        assertEquals(0, store.balanceFen(2))
    }

    @Test
    fun withdrawRefusesEmptyAccountAndUnauthorisedAlipay() {
        val wallet = openWallet()
        // The account field is still empty on this click.
        wallet.binding.reqWithdraw.performClick()
        toast("请输入有效的已实名的支付宝账号")
        // Lets the first toast expire, so the next toast check sees a new message rather than the
        // old one.
        later()
        wallet.binding.inputAccount.setText("nobody@example.com")
        // No auth result is queued this time, so the Alipay check fails: the account must not be
        // stored and no activity may start.
        wallet.binding.reqWithdraw.performClick()
        toast("校验失败")
        assertTrue(store.user(2).alipayAccount != "nobody@example.com")
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun withdrawAmountChecksAndLoginSendNothing() {
        val withdraw = verifiedWithdraw("checks@example.com")
        val balance = store.balanceFen(2)
        // Each amount is paired with the toast it must raise. 0 is invalid, 9.99 is below the
        // minimum and 5000.01 is above the maximum, so the limits sit at 10 and 5000 yuan.
        for ((amount, toast) in listOf("0" to "请输入有效的提现金额", "9.99" to "提现金额不能小于最低限额", "5000.01" to "提现金额不能大于最高限额")) {
            withdraw.binding.inputAmount.setText(amount)
            withdraw.binding.withdrawBtn.performClick()
            toast(toast)
            // Idles between attempts so each toast is waited for fresh.
            later()
        }
        // Logs out before a valid amount, so the click must route to LoginActivity instead of
        // sending anything.
        AppConfig.loginOut()
        LoginNavigator.onLoginFinished()
        withdraw.binding.inputAmount.setText("10")
        withdraw.binding.withdrawBtn.performClick()
        // nextStartedActivity also removes the intent from the queue.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity?.component?.className)
        // Ends the login flow without logging back in. The fixed 500 ms wait (a predicate that
        // never holds) gives any pending send time to land before the balance is compared.
        LoginNavigator.onLoginFinished()
        AppTesting.waitFor(500) { false }
        assertEquals(balance, store.balanceFen(2))
    }

    @Test
    fun frozenAssetsListUnsettledSalesAndDeposits() {
        // settle=false leaves the order paid but undelivered, so its amount counts as frozen
        // rather than as balance.
        val order = sell(buyer = 4, role = 41, settle = false)
        val wallet = openWallet()
        assertEquals(yuan(frozenFen()), wallet.binding.freezeCount.text.toString())
        val frozen = follow<MyFreezeAssetsActivity>(wallet.binding.freezeDetail)
        // The first frozen page lists the order on a row starting "订单 <no>".
        assertTrue(AppTesting.waitFor { page(frozen, 0).any { it.startsWith("订单 ${order.no}") } })
        assertTrue(page(frozen, 0).contains(yuan(store.unsettledFen(2))))
        tab(frozen, "保证金")
        // The deposit tab must show exactly one "发布押金" row per deposit good the Store holds for
        // seller 2.
        assertTrue(AppTesting.waitFor { page(frozen, 1).count { it == "发布押金" } == store.depositGoods(2).size })
    }

    @Test
    fun fundJournalSplitsIncomeAndExpense() {
        // The activity is built through a controller rather than follow, so the test can recreate
        // it later.
        val controller = Robolectric.buildActivity(MyTransactionHistoryActivity::class.java, followIntent(openWallet().binding.fundJournal)).setup()
        val journal = controller.get()
        assertTrue(AppTesting.waitFor { page(journal, 0).containsAll(listOf("期初余额转入", "提现", "-1000.00", "+320.50")) })
        tab(journal, "收入")
        assertTrue(AppTesting.waitFor { "+320.50" in page(journal, 1) })
        // Every signed amount on the income page starts with "+", and every one on the expense
        // page with "-".
        assertTrue(amounts(page(journal, 1)).all { it.startsWith("+") })
        tab(journal, "支出")
        assertTrue(AppTesting.waitFor { "-1000.00" in page(journal, 2) })
        assertTrue(amounts(page(journal, 2)).all { it.startsWith("-") })
        // After recreation the selected tab and its filter must survive. Page 2 still holds the
        // expense row and not the income row.
        val restored = controller.recreate().get()
        assertTrue(AppTesting.waitFor { "-1000.00" in page(restored, 2) && "+320.50" !in page(restored, 2) })
    }

    @Test
    fun withdrawHistorySplitsByStatusAndReloadsOnResume() {
        val controller = Robolectric.buildActivity(MyWithdrawHistoryActivity::class.java, followIntent(openWallet().binding.withdraw)).setup()
        val history = controller.get()
        // The all-records page mixes both statuses.
        assertTrue(AppTesting.waitFor { page(history, 0).containsAll(listOf("提现成功", "提现失败", "-1000.00")) })
        tab(history, "提现失败")
        assertTrue(AppTesting.waitFor { "-1000.00" in page(history, 2) && "提现成功" !in page(history, 2) })
        tab(history, "提现成功")
        assertTrue(AppTesting.waitFor { "提现成功" in page(history, 1) && "提现失败" !in page(history, 1) })
        // Let the tab's own loads land first: a late one would overwrite the reload below.
        AppTesting.waitFor(1_000) { false }
        // The settled sale gives seller 2 enough balance for the 10-yuan withdrawal recorded
        // straight in the Store.
        sell(buyer = 3, role = 31, settle = true)
        store.withdraw(store.user(2), 10.0, "history@example.com")
        // pause/resume must make the history reload, since the new record is only in the Store.
        controller.pause().resume()
        assertTrue(AppTesting.waitFor { "支付宝 history@example.com" in page(history, 1) })
        val restored = controller.recreate().get()
        // The recreated screen must still filter page 1 to successful withdrawals.
        assertTrue(AppTesting.waitFor { "支付宝 history@example.com" in page(restored, 1) && "提现失败" !in page(restored, 1) })
    }

    // ---- helpers

    private val store: Store get() = AppTesting.standins.store
    /**
     * The shadow application records started activities; each read of nextStartedActivity removes
     * one from the queue.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Buyer [buyer] buys one of seller 2's G1007 (30 yuan) and pays; with [settle] it is delivered and received. */
    private fun sell(buyer: Long, role: Long, settle: Boolean): Store.Order {
        // Buys one G1007 as role [role] and marks it paid via its trade number. Settling then
        // needs the seller's deliver action before the buyer's confirm.
        val o = store.createOrder(store.user(buyer), "G1007", 1, role, "alipay")
        store.markPaid(o.tradeNo)
        if (settle) {
            store.orderAction(store.user(2), o.no, "A_DELIVER")
            store.orderAction(store.user(buyer), o.no, "A_RECEIVED_CONFIRM")
        }
        return o
    }

    /**
     * Example: 3000 fen unsettled and two deposit goods give 3000 + 2000 = 5000 fen.
     */
    private fun frozenFen() = store.unsettledFen(2) + 1000L * store.depositGoods(2).size

    /** Mine → 我的钱包, logged in as seller 2, once the balance has loaded. */
    private fun openWallet(): MyWalletActivity {
        AppTesting.login(2)
        // Drains the intents left over from logging in, so later reads of nextStartedActivity see
        // only what the test starts.
        while (app.nextStartedActivity != null) continue
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 4 of the bottom bar is the Mine tab.
        main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(4).performClick()
        var item: View? = null
        // The row is searched for repeatedly because the Mine page fills in asynchronously.
        assertTrue(AppTesting.waitFor { item = textView(main.window.decorView, "我的钱包"); item != null })
        // Waits for userBalance, so callers can read the balance fields at once.
        return follow<MyWalletActivity>(item!!).also { w -> assertTrue(AppTesting.waitFor { w.userBalance != null }) }
    }

    /** The wallet's Alipay check passes with the auth code the test hands to the Alipay stand-in. */
    private fun verifiedWithdraw(account: String): MyWithdrawActivity {
        val wallet = openWallet()
        wallet.binding.inputAccount.setText(account)
        // The nanoTime suffix makes each auth code unique across calls.
        AuthTask.setNextResult(mapOf("resultStatus" to "9000", "result" to "success=true&result_code=200&auth_code=A${System.nanoTime()}"))
        return follow(wallet.binding.reqWithdraw)
    }

    private fun followIntent(click: View): Intent {
        var v: View? = click
        // Walks up from the clicked view to the nearest ancestor with a click listener, since rows
        // often put the listener on a container. No such ancestor fails at v!!.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        var intent: Intent? = null
        // Polls until an activity start is queued and keeps the first one taken.
        assertTrue(AppTesting.waitFor { app.nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    private inline fun <reified T : Activity> follow(click: View): T {
        val intent = followIntent(click)
        // Fails if the click started a different screen than the caller's T.
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun toast(text: String) {
        // Waits up to 3 s and then asserts, so a timeout reports the toast actually shown.
        AppTesting.waitFor(3_000) { latestToast() == text }
        assertEquals(text, latestToast())
    }

    /**
     * Advances the main looper 600 ms.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Depth-first search for the first shown TextView whose text equals [text] exactly.
     */
    private fun textView(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    private fun tab(screen: Activity, title: String) {
        // Tabs are found by title inside the screen's slide layout. Idling lets the page switch
        // run.
        textView(screen.findViewById(R.id.slide_layout), title)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts on the page at [index] of the screen's pager. */
    private fun page(screen: Activity, index: Int): List<String> =
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("f$index")?.view?.visibleTexts() ?: emptyList()

    /**
     * Keeps only signed two-decimal amounts: "+320.50" matches, while "320.50" and "+320.5" do
     * not.
     */
    private fun amounts(texts: List<String>) = texts.filter { it.matches(Regex("[+-]\\d+\\.\\d\\d")) }
}
