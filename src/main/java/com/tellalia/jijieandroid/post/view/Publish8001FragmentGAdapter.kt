/*
 * Factory that returns a new, empty MultiTypeAdapter on each call.
 */
package com.tellalia.jijieandroid.post.view

import com.drakeet.multitype.MultiTypeAdapter

internal object Publish8001FragmentGAdapter : (() -> MultiTypeAdapter) {
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter()
    }
}
