/*
 * Decrements the activity's currentCount field by one per unthrottled click, keeping it at 1 or
 * more.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle

internal class CurrentCountDecreaseClickListener(
    private val throttle: UUThrottle,
    private val activity: EditMyGoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (throttle.needSkip()) return
        val bindingInstance = activity.binding
        val current = bindingInstance.currentCount.text.toString().toIntOrNull() ?: 1
        // Unparseable text counts as 1, so "5" gives 4, while "1", "0" or "" give 1.
        val newValue = if (current > 1) current - 1 else 1
        bindingInstance.currentCount.setText(newValue.toString())
    }
}
