/*
 * Rejects calls that arrive too soon after the last accepted one.
 */
package com.tellalia.core.utils

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class UUThrottle(skipDuration: Long, timeUnit: TimeUnit) {

    private val delayMilliseconds: Long

    private var oldTime = 0L

    fun needSkip(): Boolean {
        val time = SystemClock.elapsedRealtime()
        // Zero means nothing accepted yet; only accepted calls move the window, so at 500 ms calls
        // at 1000, 1300 and 1600 give false, true, false.
        return if (oldTime != 0L && time - oldTime < this.delayMilliseconds) true
        else {
            oldTime = time
            false
        }
    }

    init {
        this.delayMilliseconds = if (skipDuration < 0L) 0L else timeUnit.toMillis(skipDuration)
    }

}
