/*
 * Shared helpers for the Robolectric tests: a lazily started Standins backend, a login that puts
 * its token and a user id into the app, a polling wait that drives the main looper, and readers
 * for the latest toast and for the visible texts of a view tree.
 */
package com.tellalia.jijieandroid

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellalia.core.utils.AppConfig
import com.tellalia.jijieandroid.account.model.UserInfo
import com.tellalia.jijieandroid.account.model.UserSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Standins

/** The stand-ins, started once per JVM and stopped when it ends. */
object AppTesting {
    val standins: Standins by lazy {
        // Any first read starts it, even a bare AppTesting.standins statement.
        Standins.start().also { s -> Runtime.getRuntime().addShutdownHook(Thread { s.stop() }) }
    }

    /** Logs the app in as a seeded user (2 and 3 are sellers and buyers, 1 is customer service). */
    fun login(userId: Long = 2) {
        AppConfig.syncToken(standins.store.tokenFor(userId))
        // Only the user id is set on the session's UserInfo.
        UserSession.updateUserInfo(UserInfo().also { it.userId = userId })
    }

    /** Runs the main looper until [done] holds (network answers arrive from other threads). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs every task queued on the main looper, including those posted by network
            // callbacks since the last pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // Returns false rather than throwing, so callers wrap it in assertTrue or use it as a
        // fixed pause with a condition that never holds.
        return false
    }
}

/** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.let { view ->
        generateSequence(listOf(view)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().firstOrNull()?.text?.toString()
    }

/** The texts of the visible TextViews under this view, in layout order. */
fun View.visibleTexts(): List<String> = when {
    // A hidden view, or one with a hidden ancestor, drops its whole subtree.
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}
