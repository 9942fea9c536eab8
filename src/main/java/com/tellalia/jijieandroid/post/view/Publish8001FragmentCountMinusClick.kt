/*
 * Lowers the unit count field by one on a click, and never below 1.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle

class Publish8001FragmentCountMinusClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        // Blank or non-numeric text counts as 1, so the field resets to 1.
        val current = fragment.binding.currentCount.text.toString().toIntOrNull() ?: 1
        fragment.binding.currentCount.setText((if (current > 1) current - 1 else 1).toString())
    }
}
