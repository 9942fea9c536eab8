/*
 * Launches MainActivity and checks that the bottom bar has five tabs, that tabs 3 and 4 send a
 * user who is not logged in to LoginActivity, and that tab 2 opens PostActivity.
 */
package com.tellalia.jijieandroid

import android.os.Looper
import com.tellalia.jijieandroid.login.LoginActivity
import com.tellalia.jijieandroid.post.PostActivity
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.jijieandroid.view.BottomBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithFiveTabsAndGuardsMessagesAndMine() {
        AppTesting.standins
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomBar>(R.id.bottomBar)
        assertEquals(5, bar.childCount)
        // The starts from the guarded tabs are read from the application's shadow, while tab 2's
        // start is read from the activity's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (tab in listOf(3, 4)) {
            bar.getChildAt(tab).performClick()
            // Idling lets any posted navigation run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(LoginActivity::class.java.name, app.nextStartedActivity?.component?.className)
            LoginNavigator.onLoginFinished()
        }
        bar.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PostActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
