/*
 * Applies the kind picked in the kind dialog, but only for store type 3: it shows the kind's name
 * and image and records it on the fragment.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.core.utils.loadImg
import com.tellalia.jijieandroid.common.model.Category8001

internal class Publish8001FragmentKindCallback(private val fragment: Publish8001Fragment) : ((Int, Category8001?) -> Unit) {

    override fun invoke(storeType: Int, category: Category8001?) {
        if (3 == storeType) {
            fragment.binding.name.text = category?.displayName
            // A null category loads an empty URL instead of skipping the load.
            loadImg(category?.imgUrl ?: "", fragment.binding.goods)

            fragment.selectedKind = category
        }
    }
}
