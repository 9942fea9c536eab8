/*
 * On a throttled click, opens the attribute dialog with a new attribute whose no is 6012L, and
 * sends the result to the callback that fills the fragment's zone field.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001

class Publish8001FragmentAttrClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        Goods8001TabAttributeDialog.showAttrDialog(
            fragment.requireActivity(), Attributes8001().apply {
                no = 6012L
            }, Publish8001FragmentAttrCallback(fragment)
        )
    }
}
