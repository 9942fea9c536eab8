/*
 * Robolectric tests for the home screen's 同城 tab, which needs location permission and a city.
 * start gives the location services a fixed GPS fix and a geocoder answer of 上海, clears the
 * remembered permission question, builds MainActivity and taps the tab, so each test begins in the
 * same state. localTab and localFeed find the HomeLocal fragments by reading mScene and mGCNo
 * through reflection. The tests play the permission dialog by hand, calling
 * onRequestPermissionsResult with request code 1001, and check the feed, the tab title, the
 * distance popup and the settings screens that get started.
 */
package com.tellalia.jijieandroid.home

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.tellalia.core.utils.EasyLocationCoroutine
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.core.view.popupWindow
import com.tellalia.jijieandroid.AppTesting
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.home.view.HomeFeedListFragment
import com.tellalia.jijieandroid.home.view.HomeFragment
import com.tellalia.jijieandroid.home.view.HomeScene
import com.tellalia.jijieandroid.home.view.HomeTabFragment
import com.tellalia.jijieandroid.latestToast
import com.tellalia.jijieandroid.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/**
 * Both location permissions, in the order passed to grantPermissions and
 * onRequestPermissionsResult.
 */
private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class HomeLocalTest {
    private lateinit var controller: ActivityController<MainActivity>
    // Always read through the controller, so after pause and resume it is the same activity the
    // controller drives.
    private val activity get() = controller.get()

    @Before
    fun start() {
        AppTesting.standins
        MMKVUtil.remove("location_permission_asked") // MMKVUtil keeps its preferences between tests
        // The application's LocationManager; its shadow gets location on, the GPS provider on, and
        // a last-known fix stamped with the current time.
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        // The geocoder that EasyLocationCoroutine uses answers with one Address whose locality is
        // 上海, the city the local test later expects as a tab title.
        shadowOf(EasyLocationCoroutine.geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "上海" }))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the 同城 tab of the home page
        activity.window.decorView.withText("同城").first().performClick()
        // Runs the tab switch so the 同城 fragments exist before a test looks them up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // first throws when no HomeLocal tab fragment exists.
    private fun localTab() = activity.allFragments().filterIsInstance<HomeTabFragment>()
        .first { it.field<HomeScene>("mScene") == HomeScene.HomeLocal }

    // Scene and category must both match; first throws when none does, which is why the poll in
    // the first test wraps it in runCatching.
    private fun localFeed() = activity.allFragments().filterIsInstance<HomeFeedListFragment>()
        .first { it.field<HomeScene>("mScene") == HomeScene.HomeLocal && it.field<Long>("mGCNo") == 0L }

    /** Permission asked, city from the location, home/local with the location and the popup's distance. */
    @Test
    fun localFeedWithCityAndDistance() {
        val ask = localTab().requireView().findViewById<TextView>(R.id.location_settings)
        ask.performClick()
        // The label changes to this text straight after the tap, before any permission answer
        // arrives.
        assertEquals("获取位置中...", ask.text.toString())
        // The request Robolectric recorded must include ACCESS_FINE_LOCATION.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // the user grants in the system dialog; the activity comes back to the front
        controller.pause()
        shadowOf(activity.application).grantPermissions(*PERMISSIONS)
        // Same request code 1001 as the app's request, both results 0, which is
        // PERMISSION_GRANTED, delivered between pause and resume as a system dialog would be.
        activity.onRequestPermissionsResult(1001, PERMISSIONS, intArrayOf(0, 0))
        controller.resume()
        // runCatching turns a missing fragment into null, so the poll keeps going until the local
        // feed has cards.
        assertTrue(AppTesting.waitFor { runCatching { localFeed().view?.feedTexts()?.isNotEmpty() }.getOrNull() == true })
        val home = activity.allFragments().filterIsInstance<HomeFragment>().first().requireView()
        // The second home tab is now titled with the city the geocoder returned.
        assertEquals(listOf("探索", "上海"), home.findViewById<View>(R.id.tab_layout).visibleTexts())
        val feed = localFeed().requireView()
        assertTrue(feed.feedTexts().containsAll(listOf("新手必看：担保交易流程", "装备/武器")))
        // The local feed shows some posts but not this one.
        assertFalse(feed.feedTexts().contains("晒晒我的传说装备"))

        localTab().requireView().findViewById<View>(R.id.expanded_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Step 1 of the distance bar, then confirm; the feed reloads with that distance, so 装备/武器
        // drops out while the 担保交易流程 post stays.
        popupWindow.contentView.findViewById<SeekBar>(com.tellalia.core.R.id.seek_distance_bar).progress = 1
        popupWindow.contentView.findViewById<View>(com.tellalia.core.R.id.confirm_btn).performClick()
        assertTrue(AppTesting.waitFor { !feed.feedTexts().contains("装备/武器") })
        assertTrue(feed.feedTexts().contains("新手必看：担保交易流程"))
    }

    /** A denied permission toasts; asking again opens the app settings, and with location off the location settings. */
    @Test
    fun deniedPermissionAndSettings() {
        val ask = localTab().requireView().findViewById<TextView>(R.id.location_settings)
        ask.performClick()
        assertEquals("获取位置中...", ask.text.toString())
        // Both answers are PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1001, PERMISSIONS, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("需要定位权限才能使用该功能", latestToast())
        // Lets 600 ms pass before tapping the label again, as LoginTest's later helper does for
        // the 500 ms click throttles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        ask.performClick()
        // After a denial the second tap labels the control 去设置 and starts the app details settings
        // screen.
        assertEquals("去设置", ask.text.toString())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
        // permission held but location switched off
        shadowOf(activity.application).grantPermissions(*PERMISSIONS)
        // With the permissions now held but location switched off, the same tap starts the
        // location source settings instead.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        ask.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)
    }
}
