/*
 * Checks the home Explore feed under Robolectric and declares view and fragment helpers that
 * MarketTest imports. exploreFeeds starts MainActivity and waits until exactly two
 * HomeFeedListFragments built for HomeScene.HomeExplore have bound rows. It then sorts them by
 * their mGCNo value, so index 0 is the 0 tab and index 1 the 8001 tab. Tests then read card texts
 * through feedTexts, filter with the page's search bar, pull to refresh, and tap rows to see which
 * detail activity is started.
 */
package com.tellalia.jijieandroid.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.home.model.FeedItemInfo
import com.tellalia.jijieandroid.home.view.HomeFeedListFragment
import com.tellalia.jijieandroid.home.view.HomeScene
import com.tellalia.jijieandroid.post.PostArticleDetailActivity
import com.tellalia.jijieandroid.post.PostGoodsDetailActivity
import com.tellalia.jijieandroid.post.PostTemplateGoodsDetailActivity
import com.tellalia.jijieandroid.visibleTexts
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** All fragments under the activity, nested ones included. */
fun FragmentActivity.allFragments(): List<Fragment> {
    // Lists each fragment before its children, recursing through child fragment managers.
    fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
    return supportFragmentManager.fragments.flatMap { walk(it) }
}

/** A private property of a screen (the scene or category a page was built for). */
@Suppress("UNCHECKED_CAST")
fun <T> Any.field(name: String): T =
    javaClass.getDeclaredMethod("get" + name.replaceFirstChar { it.uppercase() }).apply { isAccessible = true }.invoke(this) as T

/** The shown TextViews under this view with the text. */
fun View.withText(text: String): List<TextView> = when {
    // A hidden view drops its whole subtree, even where children are themselves visible.
    !isShown -> emptyList()
    this is TextView && this.text.toString() == text -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
    else -> emptyList()
}

/** The texts of the loaded feed cards (all bound rows of the list). */
fun View.feedTexts(): List<String> {
    // Reads only the rows the RecyclerView has laid out, which is why the test class uses a
    // 4000dp-tall screen.
    val list = findViewById<RecyclerView>(R.id.mRecyclerView)
    return (0 until list.childCount).flatMap { list.getChildAt(it).visibleTexts() }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeFeedTest {

    private fun exploreFeeds(): Pair<MainActivity, List<HomeFeedListFragment>> {
        AppTesting.standins
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var feeds = listOf<HomeFeedListFragment>()
        AppTesting.waitFor {
            // Re-queried on every poll because the pager adds its fragments asynchronously.
            feeds = activity.allFragments().filterIsInstance<HomeFeedListFragment>().filter { it.field<HomeScene>("mScene") == HomeScene.HomeExplore }
            feeds.size == 2 && feeds.all { it.view?.feedTexts()?.isNotEmpty() == true }
        }
        // Sorting by the reflected mGCNo fixes the order no matter how the fragments were added.
        return activity to feeds.sortedBy { it.field<Long>("mGCNo") }
    }

    /** Explore tabs 全部 / 8001 from home/explore, local search, taps open the matching detail. */
    @Test
    fun exploreFeedSearchAndOpen() {
        val (activity, feeds) = exploreFeeds()
        val all = feeds[0].requireView()
        val game = feeds[1].requireView()
        assertEquals(listOf(0L, 8001L), feeds.map { it.field<Long>("mGCNo") })
        assertTrue(all.feedTexts().contains("周末组队开黑"))
        // The 8001 tab must exclude this item while the 0 tab shows it.
        assertFalse(game.feedTexts().contains("周末组队开黑"))
        assertTrue(game.feedTexts().contains("新手必看：担保交易流程"))

        val search = all.findViewById<EditText>(R.id.search_bar)
        search.setText("组队")
        // Idles so the text change reaches the local filter before the cards are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(all.feedTexts().contains("周末组队开黑"))
        assertFalse(all.feedTexts().contains("新手必看：担保交易流程"))
        // Clearing the query must bring back the items it hid.
        search.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(all.feedTexts().contains("新手必看：担保交易流程"))

        val list = all.findViewById<RecyclerView>(R.id.mRecyclerView)
        fun open(text: String): Class<*> {
            // Finds the laid-out row showing [text], taps it and returns the class of the activity
            // started. It also checks that the FeedItemInfo passed as "postInfo" has that title.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in it.visibleTexts() }
            row.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertTrue((intent.getSerializableExtra("postInfo") as FeedItemInfo).title == text)
            return Class.forName(intent.component!!.className)
        }
        // Each kind of card opens its own detail screen.
        assertEquals(PostArticleDetailActivity::class.java, open("周末组队开黑"))
        assertEquals(PostGoodsDetailActivity::class.java, open("装备/武器"))
        assertEquals(PostTemplateGoodsDetailActivity::class.java, open("金币"))
    }

    /** Pull to refresh reloads the tab's own category (全部 keeps the items outside 8001). */
    @Test
    fun exploreRefreshKeepsTheTabsCategory() {
        val (_, feeds) = exploreFeeds()
        val all = feeds[0].requireView()
        val seller = AppTesting.standins.store.user(4) // publishes in 8001 and outside it
        val name = seller.nickname
        try {
            // A changed nickname can only appear after a fresh load from the Store, so seeing it
            // proves the refresh ran.
            seller.nickname = "老猫改名"
            all.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).autoRefresh()
            // Idles a second so the refresh animation and request can start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(AppTesting.waitFor { all.feedTexts().contains("老猫改名") })
            // After the refresh the 0 tab still holds items from outside 8001.
            assertTrue(all.feedTexts().contains("周末组队开黑"))
        } finally {
            // Restored in finally, so the shared user keeps its nickname even when an assertion
            // fails.
            seller.nickname = name
        }
    }
}
