/*
 * Opens the media picker when its view is clicked, unless the throttle says to skip. The picked
 * image goes into the shared path list through ImageResultCallback, which then refreshes the
 * adapter.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View

import com.tellalia.core.utils.UUThrottle
import com.tellalia.core.view.MediaSelectDialog
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 添加
 */
class ImageAddClickListener(
    private val throttle: UUThrottle,
    private val list: MutableList<String>,
    private val adapter: MultiTypeAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (throttle.needSkip()) {
            return
        }
        // A new callback is made for each click, holding the same list and adapter.
        MediaSelectDialog.showSelectDialog(
            ImageResultCallback(list, adapter)
        )
    }

}
