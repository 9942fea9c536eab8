/*
 * A process-wide listener list notified of login and logout. forEach on the CopyOnWriteArrayList
 * walks a snapshot, so a listener may unregister itself during a callback. addIfAbsent keeps one
 * listener from being called twice.
 */
package com.tellalia.core.utils

import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells registered listeners about login and logout, always on the main thread.
 */
object LoginStatusManager {

    interface LoginStatusListener {
        fun loginSuccess()
        fun loginOut()
    }

    private val listeners = CopyOnWriteArrayList<LoginStatusListener>()

    fun registerLoginStatus(listener: LoginStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun unRegisterLoginStatus(listener: LoginStatusListener) {
        listeners.remove(listener)
    }

    fun loginSuc() {
        ThreadUtils.runOnUiThread { listeners.forEach { it.loginSuccess() } }
    }

    fun loginOut() {
        ThreadUtils.runOnUiThread { listeners.forEach { it.loginOut() } }
    }
}
