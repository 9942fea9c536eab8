/*
 * Robolectric tests for PersonalHomePageActivity, the page of one user opened with userId and
 * nickName extras. One test reaches a seller's page by tapping the seller block on a goods detail
 * and building the page from the intent that tap started, then checks profile texts, the two feed
 * fragments, and the report and block actions. The other opens the logged-in user's own page and a
 * page for user 0 to check the edit button, a failed block and the login prompt. Changes made to
 * the shared store and to login state are undone before each test ends.
 */
package com.tellalia.jijieandroid.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.ProfileEditActivity
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.view.HomeFeedListFragment
import com.tellalia.jijieandroid.home.view.PersonalHomePageActivity
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.post.PostGoodsDetailActivity
import com.tellalia.jijieandroid.visibleTexts
import com.tellalia.jijieandroid.web.WebH5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PersonalHomePageTest {

    /**
     * userId and nickName go in as intent extras; nickName defaults to empty.
     */
    private fun open(userId: Long, nickName: String = "") = Robolectric.buildActivity(
        PersonalHomePageActivity::class.java,
        Intent().putExtra("userId", userId).putExtra("nickName", nickName)
    ).setup().get()

    /**
     * One entry per HomeFeedListFragment in allFragments order; a fragment without a view yet
     * gives an empty list, which keeps the poll below waiting.
     */
    private fun feeds(activity: FragmentActivity) =
        activity.allFragments().filterIsInstance<HomeFeedListFragment>().map { it.view?.feedTexts() ?: emptyList() }

    /** From a goods detail to its seller's page: data, goods and posts tabs; report (web page) and block. */
    @Test
    fun sellerPageReportAndBlock() {
        AppTesting.standins
        AppTesting.login(4)
        val detail = Robolectric.buildActivity(PostGoodsDetailActivity::class.java,
            Intent().putExtra("postInfo", FeedItemInfo(goodsNo = "G1005"))).setup().get()
        // The detail is built from a goods number alone; the seller name 星月 appearing shows its
        // data has arrived.
        assertTrue(AppTesting.waitFor { detail.window.decorView.visibleTexts().contains("星月") })
        detail.findViewById<View>(R.id.userInfoLayout).performClick()
        // The intent the tap started is used as it is to build the seller's page.
        val intent = shadowOf(detail).nextStartedActivity
        val page = Robolectric.buildActivity(PersonalHomePageActivity::class.java, intent).setup().get()
        assertTrue(AppTesting.waitFor { page.window.decorView.visibleTexts().contains("IP：杭州") && feeds(page).all { it.isNotEmpty() } })
        assertTrue(page.window.decorView.visibleTexts().containsAll(listOf("星月", "只卖精品")))
        // Destructuring relies on the goods fragment coming before the posts fragment in
        // allFragments order.
        val (goods, posts) = feeds(page)
        assertTrue(goods.containsAll(listOf("装备/防具", "账号/满级账号")))
        assertTrue(posts.contains("晒晒我的传说装备"))
        // The edit button is hidden on another user's page.
        assertFalse(page.findViewById<View>(R.id.edit_profile).isShown)

        // rightIcon is the report action: it starts WebH5Activity with the title 举报.
        page.findViewById<View>(R.id.rightIcon).performClick()
        val report = shadowOf(page).nextStartedActivity
        assertEquals(WebH5Activity::class.java.name, report.component?.className)
        assertEquals("举报", report.getStringExtra("title"))
        try {
            page.findViewById<View>(R.id.rightIcon2).performClick()
            assertTrue(AppTesting.waitFor { latestToast() == "拉黑成功" })
            // The block adds the seller's id 3 to user 4's blockIds in the store; finally removes
            // it so other tests see the store unchanged.
            assertTrue(AppTesting.standins.store.user(4).blockIds.contains(3L))
        } finally {
            AppTesting.standins.store.user(4).blockIds.remove(3L)
        }
    }

    /** Own page: the edit button and no report/block; logged out, report asks for login; a failed block toasts. */
    @Test
    fun ownPageLoginForReportAndFailedBlock() {
        AppTesting.standins
        AppTesting.login(2)
        val own = open(2)
        // On the own page the edit button is shown and the report icon is hidden.
        assertTrue(own.findViewById<View>(R.id.edit_profile).isShown)
        assertFalse(own.findViewById<View>(R.id.rightIcon).isShown)
        own.findViewById<View>(R.id.edit_profile).performClick()
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(own).nextStartedActivity.component?.className)

        // User 0 has only the nickname from the extra, which the page shows.
        val unknown = open(0, "路人")
        assertTrue(unknown.window.decorView.visibleTexts().contains("路人"))
        unknown.findViewById<View>(R.id.rightIcon2).performClick()
        // Blocking user 0 fails, with a toast starting 拉黑失败.
        assertTrue(AppTesting.waitFor { latestToast()?.startsWith("拉黑失败") == true })

        AppConfig.loginOut()
        unknown.findViewById<View>(R.id.rightIcon).performClick()
        // A condition that is never true makes waitFor run out its full 1_000 timeout, giving the
        // logged-out report tap time to start the login screen.
        AppTesting.waitFor(1_000) { false }
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        // Called after the login screen was started, as LoginTest does after loginOut before it
        // expects a tab tap to open login again.
        LoginNavigator.onLoginFinished()
    }
}
