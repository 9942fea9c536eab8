/*
 * Adapts CountDownTimer to a single callback. Both ticks and the finish go to tick, so callers see
 * a final 0 without overriding onFinish. The Int arguments are widened to Long for the platform
 * constructor.
 */
package com.tellalia.core.utils

import android.os.CountDownTimer

/**
 * A CountDownTimer that hands the milliseconds left to onTick, ending with 0. start() restarts it.
 */
class CommonCountDownToTimer(
    millisInFuture: Int,
    countDownInterval: Int,
    private val tick: (Long) -> Unit
) : CountDownTimer(millisInFuture.toLong(), countDownInterval.toLong()) {

    override fun onTick(millisUntilFinished: Long) {
        tick(millisUntilFinished)
    }

    override fun onFinish() {
        tick(0L)
    }
}
