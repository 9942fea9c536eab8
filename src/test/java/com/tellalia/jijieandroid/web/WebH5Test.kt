/*
 * Robolectric tests that start WebH5Activity through its intent extras and then check how its
 * WebView loads pages and handles links. Each test first touches AppTesting.standins and sets the
 * login state in AppConfig, because the activity reads the token from that shared config. The open
 * helper launches the activity, and the tests read the shadow WebView's last loaded url and
 * headers. They then call the WebView client's shouldOverrideUrlLoading directly and collect
 * whatever activity it started.
 */
package com.tellalia.jijieandroid.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.webkit.WebView
import com.tellalia.core.utils.AppConfig
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.message.MessageListActivity
import com.tellalia.jijieandroid.message.chat.ChatMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebH5Test {
    /**
     * A null url leaves the "url" extra out entirely, so a missing extra and an empty one are
     * separate cases. setup() runs the lifecycle through resume, so the page has loaded before
     * get() returns.
     */
    private fun open(url: String?) = Robolectric.buildActivity(
        WebH5Activity::class.java, Intent().putExtra("title", "举报").apply { url?.let { putExtra("url", it) } }
    ).setup().get()

    /** The url loads with the token header, which a page outside the app's hosts is not given; jyapp:// links go through JumpUtils (h5, route, customer service, other app). */
    @Test
    fun loadsWithTokenAndRoutesAppLinks() {
        AppTesting.standins
        AppTesting.login(2)
        val web = open("https://h5.app-host.example/jy/feedback.html").findViewById<WebView>(R.id.mWebView)
        assertEquals("https://h5.app-host.example/jy/feedback.html", shadowOf(web).lastLoadedUrl)
        assertEquals("Bearer ${AppConfig.token}", shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
        val foreign = open("https://pages.other.example/share.html").findViewById<WebView>(R.id.mWebView)
        assertEquals(null, shadowOf(foreign).lastAdditionalHttpHeaders["Authorization"])

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Checks that the client consumed the link, then idles the main looper so any posted start
        // runs. Returns the next started activity, or null when none was started.
        fun follow(url: String): Intent? {
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
            shadowOf(Looper.getMainLooper()).idle()
            return app.nextStartedActivity
        }
        // The url parameter is percent-encoded and arrives decoded as the new page's "url" extra.
        val h5 = follow("jyapp://h5?url=https%3A%2F%2Fh5.app.example%2Fevent.html")!!
        assertEquals(WebH5Activity::class.java.name, h5.component?.className)
        assertEquals("https://h5.app.example/event.html", h5.getStringExtra("url"))
        assertEquals(MessageListActivity::class.java.name, follow("jyapp://native?url=message%2Flist")?.component?.className)
        val cs = follow("jyapp://native?url=customerservice")!!
        assertEquals(ChatMessageActivity::class.java.name, cs.component?.className)
        assertTrue(cs.getBooleanExtra("customer_service_chat", false))

        // With no launcher registered for com.other.app, nothing starts and a toast is shown
        // instead.
        assertEquals(null, follow("jyapp://jump?url=com.other.app"))
        assertEquals("跳转失败", latestToast())
        // Once a launcher ResolveInfo exists for that package, the same link starts it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.other.app"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.other.app"; name = "com.other.app.Main" } })
        assertEquals("com.other.app", follow("jyapp://jump?url=com.other.app")?.component?.packageName)
        // An ordinary https link returns false, so the WebView loads it itself.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://h5.app.example/other.html"))
    }

    /** No token header when logged out; an empty or missing url toasts and closes the page. */
    @Test
    fun guestAndEmptyUrl() {
        AppTesting.standins
        AppConfig.loginOut()
        val web = open("https://h5.app.example/jy/terms/terms.html").findViewById<WebView>(R.id.mWebView)
        // The header map may be null here, hence the safe call.
        assertEquals(null, shadowOf(web).lastAdditionalHttpHeaders?.get("Authorization"))
        for (url in listOf("", null)) {
            val page = open(url)
            assertTrue(page.isFinishing)
            assertEquals("加载地址不可为空", latestToast())
        }
    }
}
