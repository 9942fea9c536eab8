/*
 * Opens the login page only once until onLoginFinished clears the flag, so callers on several
 * threads do not stack login screens.
 */
package com.tellalia.core.utils

import com.therouter.TheRouter

object LoginNavigator {
    @Volatile
    private var navigating = false
    private val lock = Any()

    fun navigateToLogin() {
        synchronized(lock) {
            if (navigating) return
            navigating = true
        }
        TheRouter.build("app/page/login").navigation()
    }

    fun onLoginFinished() {
        synchronized(lock) {
            navigating = false
        }
    }
}
