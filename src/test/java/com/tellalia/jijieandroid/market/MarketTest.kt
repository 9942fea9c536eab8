/*
 * Exercises the market tab of MainActivity under Robolectric. Before each test, openMarket drops
 * any cached GlobalBizConfig, starts the activity and waits for the config to arrive. It then
 * switches to the market tab and waits for category 1001 to show cards. tap finds a text either in
 * the open dialogs or in the current page's filter chips, clicks it or a view in its row, and
 * idles a second. page and feedShows then read the MarketFeedListFragment whose request matches
 * the category in fCNo. Tests change fCNo whenever they switch category, so chip taps reach the
 * right page.
 */
package com.tellalia.jijieandroid.market

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.common.model.GlobalBizConfig
import com.tellalia.jijieandroid.home.allFragments
import com.tellalia.jijieandroid.home.feedTexts
import com.tellalia.jijieandroid.home.withText
import com.tellalia.jijieandroid.market.view.MarketFeedListFragment
import com.tellalia.jijieandroid.market.view.MarketFragment
import com.tellalia.jijieandroid.view.BottomBar
import com.tellalia.jijieandroid.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MarketTest {
    /**
     * Kept as a controller so tests can pause, resume and recreate the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The category page that tap(chip = true) looks in. Tests move it to 1002 after switching to
     * the 装备 tab.
     */
    private var fCNo = 1001L
    private val root get() = activity.window.decorView

    /** The DialogX dialogs over the activity's content. */
    private fun dialogs(): List<View> = (root as ViewGroup).let { g -> (1 until g.childCount).map(g::getChildAt) }

    /** Taps the row showing [text] (or the view [id] in that row) in a dialog, or among the page's filter chips. */
    private fun tap(text: String, id: Int = 0, chip: Boolean = false) {
        // A lambda so each poll re-reads the views, since dialogs and chips appear asynchronously.
        val scope = { if (chip) listOf(page(fCNo).requireView().findViewById(R.id.filter_recycleView)) else dialogs() }
        assertTrue(text, AppTesting.waitFor { scope().flatMap { it.withText(text) }.isNotEmpty() })
        // Takes the last match, the one in the most recently added dialog.
        var v: View = scope().flatMap { it.withText(text) }.last()
        // Climbs until a view has a click listener or contains [id]. In the second case the click
        // goes to that inner view.
        while (!v.hasOnClickListeners() && (id == 0 || v.findViewById<View>(id) == null)) v = v.parent as View
        (if (id == 0) v else v.findViewById(id)).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun page(fCNo: Long) = activity.allFragments().filterIsInstance<MarketFeedListFragment>()
        .first { it.mReq.fCNo == fCNo && it.view != null }

    private fun feedShows(fCNo: Long, vararg texts: String, not: String) = AppTesting.waitFor {
        // True once all [texts] are on the page's cards and [not] is absent.
        page(fCNo).requireView().feedTexts().let { it.containsAll(texts.toList()) && not !in it }
    }

    @Before
    fun openMarket() {
        AppTesting.standins
        // Clears the config both in memory and in MMKV, so the test sees it only once it comes in
        // fresh.
        GlobalBizConfig.globalConfigRes = null
        MMKVUtil.remove("GlobalBizConfig")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the global config comes over MQTT (ChatService.startSubscribe) before the market opens
        assertTrue(AppTesting.waitFor { GlobalBizConfig.globalConfigRes != null })
        // Child 1 of the bottom bar opens the market.
        activity.findViewById<BottomBar>(R.id.bottomBar).getChildAt(1).performClick()
        // page throws until the fragment exists, so runCatching turns that into "not yet" while
        // polling.
        assertTrue(AppTesting.waitFor { runCatching { page(1001).requireView().feedTexts().isNotEmpty() }.getOrDefault(false) })
    }

    private fun chips(fCNo: Long) = page(fCNo).requireView().findViewById<View>(R.id.filter_recycleView).visibleTexts()

    /** Category tabs from the global config, market/list, kind and zone chips narrow the list, reset clears them; the pages come back when the activity is re-created. */
    @Test
    fun tabsFromConfigKindZoneAndReset() {
        val market = activity.allFragments().filterIsInstance<MarketFragment>().first().requireView()
        val tabs = market.findViewById<View>(R.id.slide_layout).visibleTexts()
        // The tab titles and their order come from the config.
        assertEquals(listOf("游戏币", "装备", "时装", "坐骑", "宠物", "材料", "代练", "账号"), tabs)
        assertTrue(feedShows(1001, "金币", "钻石", not = "装备/武器"))
        val reset = page(1001).requireView().findViewById<View>(R.id.reset_btn)
        // Reset stays hidden while no filter is set.
        assertFalse(reset.isShown)

        tap("类型", chip = true)
        // Taps the img view in the 钻石 row rather than the row itself.
        tap("钻石", R.id.img)
        assertTrue(feedShows(1001, "钻石", not = "金币"))
        assertTrue(chips(1001).contains("钻石") && reset.isShown)
        tap("区服", chip = true)
        tap("华东区")
        tap("华东一区")
        tap("确定")
        assertTrue(chips(1001).contains("华东区-华东一区"))
        // No card here matches this zone, so the list must end up empty.
        assertTrue(AppTesting.waitFor { page(1001).requireView().feedTexts().isEmpty() })

        reset.performClick()
        assertTrue(feedShows(1001, "金币", "钻石", not = "装备/武器"))
        assertFalse(reset.isShown)
        // After recreation a visible 1001 page must come back with its unfiltered cards.
        controller.recreate()
        assertTrue(AppTesting.waitFor {
            activity.allFragments().filterIsInstance<MarketFeedListFragment>().any { it.mReq.fCNo == 1001L && it.isVisible && "金币" in it.requireView().feedTexts() }
        })
    }

    /** A config naming one market category gives one page; the pager keeps a limit of at least 1. */
    @Test
    fun oneCategoryInTheConfig() {
        val market = GlobalBizConfig.globalConfigRes!!.fCategory!!.first { it.no == 8001L }
        // Cuts category 8001's subcategories to the lowest-sort one. The config object is changed
        // in place.
        market.sCategory = market.sCategory!!.sortedBy { it.sort }.take(1)
        // pause/resume makes the market rebuild its tabs from the changed config.
        controller.pause().resume()
        val tabs = activity.allFragments().filterIsInstance<MarketFragment>().first().requireView().findViewById<View>(R.id.slide_layout)
        // One subcategory yields a single tab.
        assertEquals(listOf("游戏币"), tabs.visibleTexts())
    }

    /** Two affixes picked in one list dialog both reach market/list. */
    @Test
    fun twoAffixRangesAreBothSent() {
        activity.allFragments().filterIsInstance<MarketFragment>().first().requireView()
            .findViewById<View>(R.id.slide_layout).withText("装备").first().performClick()
        // The 装备 tab has category 1002, and chip taps must now look there.
        fCNo = 1002
        assertTrue(feedShows(1002, "装备/武器", not = "金币"))
        tap("词缀", chip = true)
        tap("攻击#-#")
        tap("暴击+#%")
        tap("确定")
        // Both affixes picked in the dialog must be keys of the request's attrMaps.
        assertEquals(setOf("600401", "600402"), page(1002).mReq.filters?.attrMaps?.keys)
        // G1004 has 暴击 but no 攻击
        assertTrue(AppTesting.waitFor { page(1002).requireView().feedTexts().isEmpty() })
    }

    /** Ranges: an affix value from the list dialog (6004) and a typed price (inputType > 0) change market/list. */
    @Test
    fun affixAndPriceRanges() {
        activity.allFragments().filterIsInstance<MarketFragment>().first().requireView()
            .findViewById<View>(R.id.slide_layout).withText("装备").first().performClick()
        fCNo = 1002
        assertTrue(feedShows(1002, "装备/武器", "装备/防具", not = "金币"))
        tap("词缀", chip = true)
        tap("暴击+#%")
        // Types 20 into the max field of the 暴击 row, which turns the pick into a range.
        dialogs().flatMap { it.withText("暴击+#%") }.last().let { it.parent as View }.findViewById<EditText>(R.id.max).setText("20")
        tap("确定")
        // The max of 20 must keep 装备/武器 and drop 装备/防具.
        assertTrue(feedShows(1002, "装备/武器", not = "装备/防具"))

        tap("价格", chip = true)
        tap("自定义")
        val row = dialogs().flatMap { it.withText("自定义") }.last().parent as View
        row.findViewById<EditText>(R.id.min).setText("0")
        // A price range of 0 to 100.
        row.findViewById<EditText>(R.id.max).setText("100")
        tap("确定")
        assertTrue(chips(1002).containsAll(listOf("暴击+#%", "自定义")))
        // No 1002 card passes both the affix range and the price range.
        assertTrue(AppTesting.waitFor { page(1002).requireView().feedTexts().isEmpty() })
    }
}
