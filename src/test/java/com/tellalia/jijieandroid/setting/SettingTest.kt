package com.tellalia.jijieandroid.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.BuildConfig
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.AccountUnRegisterActivity
import com.tellalia.jijieandroid.account.AccountUnRegisterVerifyActivity
import com.tellalia.jijieandroid.account.MyBlackListActivity
import com.tellalia.jijieandroid.account.MyBoughtGoodsActivity
import com.tellalia.jijieandroid.account.MyFavorListActivity
import com.tellalia.jijieandroid.account.MyFollowListActivity
import com.tellalia.jijieandroid.account.MyPostListActivity
import com.tellalia.jijieandroid.account.MyPublishedGoodsActivity
import com.tellalia.jijieandroid.account.MyRefundReturnActivity
import com.tellalia.jijieandroid.account.MySoldGoodsActivity
import com.tellalia.jijieandroid.account.RealNameVerifyActivity
import com.tellalia.jijieandroid.account.UserAccountSecurityActivity
import com.tellalia.jijieandroid.account.model.UserInfo
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.wallet.MyWalletActivity
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.mine.view.MineFragment
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.view.VerificationCodeView
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.web.PRIVACY_URL
import com.tellalia.jijieandroid.web.TERMS_URL
import com.tellalia.jijieandroid.web.WebH5Activity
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
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private val store get() = AppTesting.standins.store

    @Before
    fun setUp() {
        AppTesting.standins
    }

    /** Lets the 500 ms click throttles pass and runs what is due on the main looper. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Taps the view; the intent of the screen the tap started. */
    private fun tap(view: View): Intent? {
        view.performClick()
        later()
        // Consumes one started intent; null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * Class name of the screen the tap opened, or null.
     */
    private fun opened(view: View) = tap(view)?.component?.className

    /**
     * Depth-first search that returns the first VerificationCodeView in child order.
     */
    private fun View.codeView(): VerificationCodeView? = when (this) {
        is VerificationCodeView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).codeView() }
        else -> null
    }

    /**
     * Without an intent, builds one aimed at cls itself; setup() runs create through resume.
     */
    private fun <A : android.app.Activity> start(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()

    /** A new user, logged in with a token of its own. */
    private fun newUser(): Long {
        // A random 8-digit tail after 137 gives an 11-digit number, e.g. 13712345678, so each call
        // registers a different user.
        val phone = "137" + (10_000_000..99_999_999).random()
        // Logs in with the code the store itself sent to that number.
        val user = store.login(phone, store.sendSmsCode(phone))
        // Gives the app that user's token and a session user id, as a login would.
        AppConfig.syncToken(store.tokenFor(user.userId))
        UserSession.updateUserInfo(UserInfo().also { it.userId = user.userId })
        return user.userId
    }

    @Test
    fun mineShowsUserInfoAndCountsAndOpensEachEntry() {
        AppTesting.login(2)
        val main = start(MainActivity::class.java).get()
        // Index 4 of the bottom bar is the Mine tab.
        main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(4).performClick()
        val user = store.user(2)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
        // The name comes with GET mine, the counts with GET user/userInfo: both answers must be in.
        assertTrue(AppTesting.waitFor {
            mine.root.visibleTexts().contains(user.nickname) && mine.follow.text.toString() == "${user.followIds.size}"
        })
        // The favour count sums goods favours and article favours.
        assertEquals("${user.goodsFavorIds.size + user.articlesFavorIds.size}", mine.favor.text.toString())
        assertEquals("${store.articles().count { it.pubOwnerID == 2L }}", mine.article.text.toString())

        // Taps the favour, follow and post entries, the first five trade rows and the first
        // service row, in this order.
        val screens = listOf(mine.favorContainer, mine.followContainer, mine.postContainer).map(::opened) +
            (0 until 5).map { opened(mine.mRecyclerTradeView.getChildAt(it)) } +
            opened(mine.mRecyclerServiceView.getChildAt(0))
        assertEquals(listOf(MyFavorListActivity::class, MyFollowListActivity::class, MyPostListActivity::class,
            MyPublishedGoodsActivity::class, MySoldGoodsActivity::class, MyBoughtGoodsActivity::class,
            MyRefundReturnActivity::class, MyWalletActivity::class, UserSettingActivity::class).map { it.java.name }, screens)
        // The second service row opens a web page, passed through the url extra.
        val service = tap(mine.mRecyclerServiceView.getChildAt(1))!!
        assertEquals("https://h5.app.example/customerservice/index.html", service.getStringExtra("url"))
    }

    @Test
    fun settingsRowsOpenTheirPagesClearCacheAndLogOut() {
        AppTesting.login(3)
        val token = AppConfig.token
        // Installing a package with the Play Store name gives the upgrade row a market app to
        // target.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().also { it.packageName = "com.android.vending" })
        // A 2048-byte file in cacheDir that clearing the cache must delete.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "old.tmp").apply { writeText("x".repeat(2048)) }
        val controller = start(UserSettingActivity::class.java)
        val b = controller.get().binding

        assertEquals(listOf(UserAccountSecurityActivity::class, MyBlackListActivity::class, TeenageModeActivity::class,
            UserCommonQtActivity::class, UserAboutActivity::class).map { it.java.name },
            listOf(b.accountAndSecurity, b.blackList, b.teenageMode, b.qtIV, b.aboutMe).map(::opened))
        // The privacy row and the terms row both open WebH5Activity with their own URL.
        for ((row, url) in listOf(b.privacy to PRIVACY_URL, b.terms to TERMS_URL)) {
            val web = tap(row)!!
            assertEquals(WebH5Activity::class.java.name, web.component?.className)
            assertEquals(url, web.getStringExtra("url"))
        }
        // The upgrade intent is bound to the market package and points at this app's id.
        val market = tap(b.versionUpgrade)!!
        assertEquals("com.android.vending", market.`package`)
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", market.dataString)
        assertTrue(start(UserAboutActivity::class.java).get().window.decorView.visibleTexts()
            .contains("V${BuildConfig.VERSION_NAME}"))

        // Checked right after the click with no idle, so the deletion and the toast happen within
        // the click.
        b.cacheClear.performClick()
        assertFalse(cached.exists())
        assertEquals("缓存已清除", latestToast())

        b.loginOut.performClick()
        // Logging out finishes the settings screen.
        assertTrue(AppTesting.waitFor { controller.get().isFinishing })
        assertFalse(AppConfig.isLogin())
        // The old token no longer maps to a user in the store.
        assertNull(store.userByToken(token))
        // A fresh settings screen hides the logout row when nobody is logged in.
        assertFalse(start(UserSettingActivity::class.java).get().binding.loginOut.isShown)
    }

    @Test
    fun teenagerPasswordSetAndClearedHidesAndRestoresPublish() {
        AppConfig.loginOut()
        // MainActivity is built, then sent to the background so its bottom bar can be checked each
        // time it resumes.
        val mainController = start(MainActivity::class.java)
        val bar = mainController.get().findViewById<BottomBar>(R.id.bottomBar)
        mainController.pause().stop()
        val teenController = start(TeenageModeActivity::class.java)
        val teen = teenController.get()
        // Finds the code field in whichever dialog the teenage screen shows at the moment.
        fun dialogCode() = teen.window.decorView.codeView()!!
        fun confirm(code: String) {
            dialogCode().editText.setText(code)
            (dialogCode().parent as View).findViewById<View>(R.id.teenageModeBtn).performClick()
            later()
        }
        // Opens the password dialog.
        teen.binding.teenageModeBtn.performClick()
        later()
        // While logged out, confirming a password sends the user to login.
        confirm("1234")
        assertEquals(LoginActivity::class.java.name, shadowOf(teen).nextStartedActivity?.component?.className)
        LoginNavigator.onLoginFinished()
        newUser()

        // Three digits are rejected; the password needs four.
        confirm("123")
        assertEquals("请输入4位密码", latestToast())
        confirm("2580")
        assertEquals("青少年模式已开启，请妥善保存密码", latestToast())
        assertTrue(UserSession.isTeenager())
        assertEquals("关闭青少年与隐私模式", teen.binding.teenageModeBtn.text.toString())
        teenController.pause()
        // Back in front, the main screen's bar has 4 items while teenage mode is on, and 5 again
        // once it is off.
        mainController.start().resume()
        assertEquals(4, bar.childCount)

        mainController.pause().stop()
        teenController.resume()
        teen.binding.teenageModeBtn.performClick()
        later()
        // Turning the mode off first asks for the password.
        assertTrue(teen.window.decorView.visibleTexts().contains("密码验证"))
        // A wrong password leaves the mode on.
        confirm("1111")
        assertEquals("请输入正确的密码，如果忘记密码，请联系客服", latestToast())
        assertTrue(UserSession.isTeenager())
        confirm("2580")
        assertEquals("青少年模式已关闭", latestToast())
        assertFalse(UserSession.isTeenager())
        teenController.pause()
        mainController.start().resume()
        assertEquals(5, bar.childCount)
    }

    @Test
    fun accountSecurityVerifiesRealNameAndCancelsWithTheCode() {
        val userId = newUser()
        val mobile = store.user(userId).mobile
        // Starting the main screen loads the user info; wait until it carries this user's mobile.
        start(MainActivity::class.java)
        assertTrue(AppTesting.waitFor { UserSession.userInfo?.mobile == mobile })
        val security = start(UserAccountSecurityActivity::class.java)
        val sb = security.get().binding
        // The screen shows the mobile and the unverified state.
        assertTrue(security.get().window.decorView.visibleTexts().containsAll(listOf(mobile, "未认证")))

        val verifyIntent = tap(sb.verifyID)!!
        assertEquals(RealNameVerifyActivity::class.java.name, verifyIntent.component?.className)
        val verify = start(RealNameVerifyActivity::class.java, verifyIntent).get()
        verify.binding.nameEt.setText("李青")
        // Fills name and ID number and ticks the rules box before submitting.
        verify.binding.icCard.setText("11010119900307123X")
        verify.binding.ruleCB.isChecked = true
        verify.binding.doRealName.performClick()
        assertTrue(AppTesting.waitFor { verify.isFinishing })
        assertEquals("李青", store.user(userId).realName)
        // Pausing and resuming makes the security screen show the verified state.
        security.pause().resume()
        assertTrue(security.get().window.decorView.visibleTexts().contains("已认证"))

        // The unRegister row's started intent builds the cancel screen.
        val unRegister = start(AccountUnRegisterActivity::class.java, tap(sb.unRegister)).get()
        unRegister.binding.unRegister.performClick()
        assertTrue(AppTesting.waitFor { unRegister.isFinishing })
        val codeIntent = shadowOf(unRegister).nextStartedActivity
        assertEquals(AccountUnRegisterVerifyActivity::class.java.name, codeIntent.component?.className)
        val code = start(AccountUnRegisterVerifyActivity::class.java, codeIntent).get()
        // The masked number keeps the first 3 and last 4 digits, e.g. 13712345678 shows as
        // 137****5678.
        assertTrue(code.window.decorView.visibleTexts().contains("验证码已发送至 +86 ${mobile.take(3)}****${mobile.takeLast(4)}"))
        fun submit(text: String) {
            code.binding.verifyCodeView.editText.setText(text)
            code.binding.unRegister.performClick()
            later()
        }
        // A 3-character code is rejected before anything is sent.
        submit("123")
        assertEquals("请输入验证码", latestToast())
        val sent = store.smsCode(mobile)
        // Picks a code that is sure to differ from the one sent.
        submit(if (sent == "000000") "111111" else "000000")
        assertTrue(AppTesting.waitFor { latestToast() == "验证码错误或已失效" })
        // A wrong code leaves the user logged in.
        assertTrue(AppConfig.isLogin())
        // The code that was sent cancels the account, logs out and removes the user from the
        // store.
        submit(sent)
        assertTrue(AppTesting.waitFor { latestToast() == "账号已注销" })
        assertFalse(AppConfig.isLogin())
        assertNull(store.user(userId))
    }
}
