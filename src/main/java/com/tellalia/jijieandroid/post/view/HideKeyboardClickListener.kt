/*
 * Hides the soft keyboard and clears focus from the comment input when its view is clicked,
 * skipping clicks the throttle rejects.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity

import com.tellalia.core.utils.KeyboardFocusUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.DialogPostCommentsLayoutBinding

/**
 * 点击隐藏键盘
 */
class HideKeyboardClickListener(
    private val throttle: UUThrottle,
    private val mActivity: FragmentActivity,
    private val layoutBinding: DialogPostCommentsLayoutBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns early when the throttle says to skip, so nothing happens for that click.
        if (throttle.needSkip()) {
            return
        }
        KeyboardFocusUtils.hideKeyboardAndClearFocus(mActivity, layoutBinding.msgEt)
    }

}
