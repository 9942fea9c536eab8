/*
 * Splits lists into padded groups and picks random results from them, and adds view helpers: a
 * looping rotation animator kept in the view's tag under its id so stopWobble finds what
 * startWobble started, a click listener throttled by UUThrottle, null-tolerant visibility setters,
 * and wrappers that swallow errors or post to the main thread.
 */
package com.tellalia.core.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.TimeUnit
import kotlin.random.Random

fun <T> List<T>.groupAndFill(groupSize: Int = 20): List<List<T>> {
    if (isEmpty()) return emptyList()
    val list = mutableListOf<List<T>>()
    (0..lastIndex step groupSize).forEach { index ->
        val end = index + groupSize
        list.add(subList(index, kotlin.math.min(end, size)))
    }
    // Pads the short last group with random items from the whole list, which may repeat ones
    // already in it; e.g. 45 items give 20, 20 and 5+15. If the list is smaller than the gap, take
    // returns fewer and the group stays short.
    if (list.last().size < groupSize) {
        val last = list.removeAt(list.lastIndex).toMutableList()
        val needFillSize = groupSize - last.size
        last.addAll(shuffled(Random).take(needFillSize))
        list.add(last)
    }
    return list
}

fun <T> List<List<T>>.getRandomizedResult(): List<T> {
    if (isEmpty()) return emptyList()
    // One group yields a shuffled copy; several yield one whole group, unshuffled.
    return if (size == 1) {
        this[0].shuffled(Random)
    } else {
        random(Random)
    }
}

fun View.startWobble(degrees: Float = 5f, duration: Long = 600L) {
    // Posted so width is already measured; the pivot makes the view swing about its top centre.
    post {
        pivotX = width / 2f
        pivotY = 0f

        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val anim = ObjectAnimator.ofFloat(this, "rotation", -degrees, degrees).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
        }

        (getTag(id) as? ObjectAnimator)?.cancel()
        setTag(id, anim)

        anim.start()
    }
}

fun View.stopWobble() {
    val anim = getTag(id) as? ObjectAnimator
    anim?.cancel()
    setTag(id, null)
}

@JvmSynthetic
inline fun View.clicks(skipDuration: Long = 500, crossinline block: (View) -> Unit) {
    // One throttle per listener: the first click passes and any click within skipDuration of the
    // last accepted one is dropped.
    val throttle = UUThrottle(skipDuration, TimeUnit.MILLISECONDS)
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (throttle.needSkip()) return
            block(v!!)
        }
    })
}

@JvmSynthetic
fun View?.invisible() {
    this ?: return
    visibility = View.INVISIBLE
}

@JvmSynthetic
fun View?.hide() {
    this ?: return
    visibility = View.GONE
}

@JvmSynthetic
fun View?.show() {
    this ?: return
    visibility = View.VISIBLE
}

@JvmSynthetic
fun View?.show(enable: Boolean) {
    this ?: return
    visibility = if (enable) View.VISIBLE else View.GONE
}

@JvmSynthetic
fun View?.showOrInVisible(enable: Boolean) {
    this ?: return
    visibility = if (enable) View.VISIBLE else View.INVISIBLE
}


@JvmSynthetic
inline fun String?.filterEmptyOrBlank(action: (String) -> Unit) {
    this?.takeIf { it.isNotBlank() }?.let(action)
}


@JvmSynthetic
fun printI(
    tag: String = "com.tellalia.jijieandroid",
    msg: String
) {
    Log.i(tag, msg)
}


@JvmSynthetic
fun <R> tryCatch(
    block: () -> R, onError: (e: Throwable) -> Unit = {}
): R? {
    // A null result can mean either a caught error or a block that itself returned null.
    return try {
        block()
    } catch (e: Throwable) {
        onError(e)
        null
    }
}

@JvmSynthetic
fun <R> tryCatch(
    block: () -> R
): R? {
    return try {
        block()
    } catch (e: Throwable) {
        printI("Throwable", e.toString())
        e.printStackTrace()
        null
    }
}

@JvmOverloads
fun postUI(r: Runnable, delay: Long = 0L) {
    ThreadUtils.getMainHandler().postDelayed(r, if (delay > 0) delay else 0)
}
