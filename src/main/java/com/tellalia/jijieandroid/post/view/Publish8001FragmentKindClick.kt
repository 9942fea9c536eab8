/*
 * On a throttled click, opens the kind dialog for the selected category; the pick comes back
 * through the kind callback.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle

class Publish8001FragmentKindClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        // With no category selected, the click does nothing.
        fragment.selectedFCategory?.run {
            Goods8001KindDialog.showKindDialog(
                fragment.requireActivity(), this, Publish8001FragmentKindCallback(fragment)
            )
        }
    }
}
