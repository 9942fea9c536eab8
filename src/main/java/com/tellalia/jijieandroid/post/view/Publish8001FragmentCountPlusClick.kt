/*
 * Raises the unit count field by one on a throttled click; unreadable text counts as 1, so it
 * becomes 2.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle

class Publish8001FragmentCountPlusClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        val current = fragment.binding.currentCount.text.toString().toIntOrNull() ?: 1
        fragment.binding.currentCount.setText((current + 1).toString())
    }
}
