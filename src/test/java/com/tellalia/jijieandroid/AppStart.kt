/*
 * Starts the backend through AppTesting, launches MainActivity under Robolectric and waits for the
 * first screen to fill and settle. It then saves the visible texts to a file and prints them.
 */
package com.tellalia.jijieandroid

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start (README): the stand-ins, then the app under Robolectric (Application, MainActivity);
 * writes the visible texts of the first screen to target/app-start.txt.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AppTesting.standins
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        AppTesting.waitFor { root.visibleTexts().size > 8 }
        // This wait always runs the full two seconds, idling the looper so that late answers land
        // before the texts are read.
        AppTesting.waitFor(2_000) { false }
        val texts = root.visibleTexts()
        File("target/app-start.txt").writeText(texts.joinToString("\n") + "\n")
        println(texts.joinToString("\n"))
    }
}
