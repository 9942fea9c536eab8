/*
 * Robolectric tests of the core utilities, run against the backend that AppTesting sets up: login
 * state, error-code handling, the codes the common dialogs report, retrying and grouping helpers,
 * and a Retrofit call that fails on a nonzero code. Most UI tests start a MainActivity so that
 * dialogs have a window. After each step they flush the main looper with idle(), because toasts,
 * dialogs and started activities only appear once queued work has run.
 */
package com.tellalia.core

import android.app.Activity
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseResponseBean
import com.tellalia.core.refrofit.LLException
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.CommonDialog
import com.tellalia.core.utils.DIALOG_CLICK_TYPE_CONFIRM
import com.tellalia.core.utils.DIALOG_CLICK_TYPE_LEFT
import com.tellalia.core.utils.DIALOG_CLICK_TYPE_RIGHT
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.LoginStatusManager
import com.tellalia.core.utils.groupAndFill
import com.tellalia.core.utils.handle
import com.tellalia.core.utils.retryWithBackoff
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.account.RealNameVerifyActivity
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.login.LoginApi
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.visibleTexts
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CoreTest {

    @Before
    fun setUp() {
        // Evaluates AppTesting.standins before every test, so it is initialized before any test
        // touches the backend or AppConfig.
        AppTesting.standins
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Searches children from last to first, so when several dialogs are stacked in the decor view,
     * the most recently added view with that id wins. It returns null when no view has the id.
     */
    private fun View.lastWithId(id: Int): View? = when {
        this.id == id -> this
        this is ViewGroup -> (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it).lastWithId(id) }
        else -> null
    }

    /**
     * setup() takes the activity through create, start and resume, so it has a window that dialogs
     * can attach to.
     */
    private fun startActivity(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun loginStateFollowsTheTokenAndTellsListeners() {
        val events = mutableListOf<String>()
        val listener = object : LoginStatusManager.LoginStatusListener {
            override fun loginSuccess() { events += "in" }
            override fun loginOut() { events += "out" }
        }
        LoginStatusManager.registerLoginStatus(listener)
        // An empty token first makes the test start logged out, whatever earlier tests left
        // behind.
        AppConfig.syncToken("")
        assertFalse(AppConfig.isLogin())
        val token = AppTesting.standins.store.tokenFor(2)
        AppConfig.syncToken(token)
        assertTrue(AppConfig.isLogin())
        assertEquals(token, AppConfig.token)
        idle()
        AppConfig.loginOut()
        idle()
        assertFalse(AppConfig.isLogin())
        // Requests still in flight from screens of earlier tests may log out again on their 401.
        assertEquals("in", events.first())
        // Comparing as a set allows any number of repeated "out" events after the single leading
        // "in".
        assertEquals(setOf("out"), events.drop(1).toSet())
        // Unregistering keeps this listener from collecting events during later tests.
        LoginStatusManager.unRegisterLoginStatus(listener)
    }

    @Test
    fun errorCodesToastOpenDialogsOrPages() {
        val activity = startActivity()
        // Clears recorded toasts so that latestToast() only sees what the next call produces.
        ShadowToast.reset()
        LLException(-1, "库存不足", null).handle()
        idle()
        assertEquals("库存不足", latestToast())
        ShadowToast.reset()
        // Passing false suppresses the toast, so nothing is recorded.
        LLException(-1, "不提示", null).handle(false)
        idle()
        assertNull(latestToast())

        // Code -3004 shows a dialog instead of a toast; the test finds it by its text in the decor
        // view.
        LLException(-3004, "", null).handle()
        idle()
        assertTrue(activity.window.decorView.visibleTexts().contains("余额不足"))
        // Taps the newest rightBtn, which belongs to the dialog just shown.
        activity.window.decorView.lastWithId(R.id.rightBtn)!!.performClick()
        idle()

        LLException(-3003, "", null).handle()
        idle()
        // Code -3003 starts RealNameVerifyActivity rather than showing anything in this activity.
        assertEquals(RealNameVerifyActivity::class.java.name, nextStarted()?.component?.className)

        // Logs in first so that the 401 has a session to end.
        AppTesting.login(2)
        LLException(401, "", null).handle()
        idle()
        assertFalse(AppConfig.isLogin())
        assertEquals("请登录您的账号", latestToast())
    }

    @Test
    fun http401LogsOutAndOpensLogin() {
        AppTesting.login(2)
        // An HTTP 401 with an empty body, handled with false, still ends the session and starts
        // LoginActivity.
        HttpException(Response.error<Any>(401, "".toResponseBody())).handle(false)
        idle()
        assertFalse(AppConfig.isLogin())
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        // Tells LoginNavigator the login flow is finished before the next test runs.
        LoginNavigator.onLoginFinished()
    }

    @Test
    fun commonDialogsReportTheirButtons() {
        val root = startActivity().window.decorView
        val codes = mutableListOf<Any>()
        val param = CommonDialog.DialogParam().apply { content = SpannableString("内容") }
        CommonDialog.showCommonDialog(param) { codes += it }
        idle()
        root.lastWithId(R.id.rightBtn)!!.performClick()
        idle()
        CommonDialog.showCommonDialog(param) { codes += it }
        idle()
        root.lastWithId(R.id.leftBtn)!!.performClick()
        idle()
        CommonDialog.showCommonAckDialog(param) { codes += it }
        idle()
        root.lastWithId(R.id.rightBtn)!!.performClick()
        idle()
        CommonDialog.showCommonTipsDialog(param) { codes += it }
        idle()
        root.lastWithId(R.id.confirm_btn)!!.performClick()
        idle()
        // The ack dialog reports true, while the others report click-type constants; the list
        // follows the order of the clicks.
        assertEquals(listOf<Any>(DIALOG_CLICK_TYPE_RIGHT, DIALOG_CLICK_TYPE_LEFT, true, DIALOG_CLICK_TYPE_CONFIRM), codes)
    }

    @Test
    fun retryWithBackoffRetriesThenThrowsTheLastFailure() = runBlocking {
        var calls = 0
        // The call fails twice and succeeds on the third try, so the result is "ok" after 3 calls.
        assertEquals("ok", retryWithBackoff(3, listOf(1, 1, 1)) { if (++calls < 3) throw IOException("x"); "ok" })
        assertEquals(3, calls)
        calls = 0
        // Two retries mean 3 calls in all, and the exception from the last call ("try 3") is the
        // one rethrown.
        val failure = runCatching { retryWithBackoff(2, listOf(1, 1)) { calls++; throw IOException("try $calls") } }
        assertEquals("try 3", failure.exceptionOrNull()?.message)
        calls = 0
        // The expected count is 2 although 5 retries are allowed: with a delay list of one entry,
        // the attempts stop after the first retry.
        runCatching { retryWithBackoff(5, listOf(1)) { calls++; throw IOException() } }
        assertEquals(2, calls)
    }

    @Test
    fun groupAndFillPadsOnlyTheLastGroup() {
        // 45 items in groups of 20 give 20, 20 and 5. Only the last group is padded up to 20,
        // using items drawn from the same list.
        val groups = (1..45).toList().groupAndFill(20)
        assertEquals(listOf(20, 20, 20), groups.map { it.size })
        assertEquals((1..40).toList(), groups[0] + groups[1])
        assertEquals((41..45).toList(), groups[2].take(5))
        assertTrue(groups[2].all { it in 1..45 })
        // Three items give one group of 6, so padding does not always reach the group size.
        assertEquals(6, listOf(1, 2, 3).groupAndFill(20).single().size)
        assertTrue(emptyList<Int>().groupAndFill().isEmpty())
    }

    @Test
    fun aNonZeroCodeBecomesLLException() = runBlocking {
        // A real Retrofit service against the test backend; the wrong SMS code makes the server
        // answer with a nonzero code.
        val api = RetrofitManager.createService(LoginApi::class.java)
        val body = JSONObject().apply { put("mobile", "13800000002"); put("code", "wrong") }
        val e = runCatching { api.login(body) }.exceptionOrNull() as LLException
        assertTrue(e.code != 0)
        assertFalse(e.message.isNullOrEmpty())
        assertTrue(e.model is BaseResponseBean)
    }
}
