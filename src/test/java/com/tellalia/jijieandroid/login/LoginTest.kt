/*
 * Robolectric tests for phone-number login with an SMS code. Login is reached either by tapping a
 * bottom tab of MainActivity while logged out, which starts LoginActivity, or by building
 * LoginActivity directly. askCode fills the phone, sets the agreement box and taps the code
 * button; the code view appears only once a code is sent, and the test reads that code back from
 * the store by phone number. One test follows a full login and a second prompt after logout; the
 * other checks the three refusals and leaving as a visitor.
 */
package com.tellalia.jijieandroid.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.view.VerificationCodeView
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.visibleTexts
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val store get() = AppTesting.standins.store

    @Before
    fun setUp() {
        AppTesting.standins
    }

    /**
     * Eleven digits, 139 followed by eight random digits, e.g. 13912345678, so numbers seldom
     * repeat between tests.
     */
    private fun newPhone() = "139" + (10_000_000..99_999_999).random()

    /** Lets the 500 ms click throttles pass and runs what is due on the main looper. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Depth-first search that returns the first VerificationCodeView under root, or null when none
     * is attached yet.
     */
    private fun codeView(root: View): VerificationCodeView? = when (root) {
        is VerificationCodeView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { codeView(root.getChildAt(it)) }
        else -> null
    }

    /** Taps a bottom tab of the main screen; the login screen it opens, started from its intent. */
    private fun tapTabForLogin(main: MainActivity, tab: Int): ActivityController<LoginActivity> {
        // The BottomBar child at index tab is tapped; the tests use 4 and then 3.
        main.findViewById<BottomBar>(R.id.bottomBar).getChildAt(tab).performClick()
        later()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent must name LoginActivity; that same intent then builds the login
        // screen so its extras arrive.
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
    }

    private fun askCode(login: LoginActivity, phone: String, agreed: Boolean) {
        login.binding.phoneInputEt.setText(phone)
        login.binding.checkbox.isChecked = agreed
        login.binding.gainPhoneCode.performClick()
        later()
    }

    @Test
    fun loginWithSmsCodeKeepsTokenAndOpensAgainAfterLogout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starts logged out, with onLoginFinished called before the tab tap that should open
        // login.
        AppConfig.loginOut()
        LoginNavigator.onLoginFinished()
        val controller = tapTabForLogin(main, 4)
        val login = controller.get()
        val phone = newPhone()
        askCode(login, phone, true)
        assertTrue(AppTesting.waitFor { codeView(login.window.decorView) != null })
        assertTrue(login.window.decorView.visibleTexts().contains("验证码已发送至 +86 $phone"))

        // Typing the code the store holds for this phone completes login; no submit tap is made.
        codeView(login.window.decorView)!!.editText.setText(store.smsCode(phone))
        assertTrue(AppTesting.waitFor { login.isFinishing })
        assertTrue(AppConfig.isLogin())
        // The saved token maps back in the store to a user with this phone.
        assertEquals(phone, store.userByToken(AppConfig.token).mobile)
        assertTrue(AppTesting.waitFor { UserSession.userInfo?.mobile == phone })
        // The finished login screen is torn down before logging out.
        controller.pause().stop().destroy()

        AppConfig.loginOut()
        // After logout another tab, 3, opens login again; tapTabForLogin asserts the started
        // intent.
        tapTabForLogin(main, 3).pause().stop().destroy()
    }

    @Test
    fun badPhoneMissingAgreementAndWrongCodeAreRefused() {
        AppConfig.loginOut()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        val phone = newPhone()

        // A seven-digit number is refused with a toast before any code is asked for.
        askCode(login, "1390000", true)
        assertEquals("请输入正确的手机号", latestToast())
        askCode(login, phone, false)
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", latestToast())
        // Without agreement no code is stored for the phone and no code view appears.
        assertNull(store.smsCode(phone))
        assertNull(codeView(login.window.decorView))

        askCode(login, phone, true)
        assertTrue(AppTesting.waitFor { codeView(login.window.decorView) != null })
        // A six-digit code that cannot be the real one: 111111 when the stored code is 000000,
        // otherwise 000000.
        val wrong = if (store.smsCode(phone) == "000000") "111111" else "000000"
        codeView(login.window.decorView)!!.editText.setText(wrong)
        assertTrue(AppTesting.waitFor { latestToast() == "验证码错误或已失效" })
        assertFalse(AppConfig.isLogin())
        // A wrong code keeps the user logged out and the screen open.
        assertFalse(login.isFinishing)

        // visitorTv leaves without logging in and finishes the screen at once.
        login.binding.visitorTv.performClick()
        assertTrue(login.isFinishing)
        controller.pause().stop().destroy()
    }
}
