/*
 * Increments the activity's currentCount field by one per unthrottled click and writes the result
 * back as text.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle

internal class CurrentCountIncreaseClickListener(
    private val throttle: UUThrottle, private val activity: EditMyGoodsDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (throttle.needSkip()) return
        val bindingInstance = activity.binding
        // Empty or non-Int text, even digits beyond the Int range, counts as 1, so the field then
        // shows 2.
        val current = bindingInstance.currentCount.text.toString().toIntOrNull() ?: 1
        val newValue = current + 1
        bindingInstance.currentCount.setText(newValue.toString())
    }
}
