/*
 * Handles the attribute dialog's zone choice, but only for store type 3: it shows the zone in the
 * zone field and stores both levels on the fragment.
 */
package com.tellalia.jijieandroid.post.view

import com.tellalia.jijieandroid.common.model.Attributes8001

internal class Publish8001FragmentAttrCallback(private val fragment: Publish8001Fragment) : ((Int, Attributes8001?, Attributes8001?) -> Unit) {

    override fun invoke(storeType: Int, gameZone: Attributes8001?, serverLine: Attributes8001?) {
        if (3 == storeType) {
            if (null == gameZone && null == serverLine) {
                fragment.binding.gameZoneContent.text = null
            } else {
                // Adds the dash only when the zone name is non-empty: zone A with line B shows
                // A-B, and a blank zone shows just B.
                fragment.binding.gameZoneContent.text = (if (!gameZone?.displayName.isNullOrEmpty()) (gameZone?.displayName + "-") else "") + (serverLine?.displayName ?: "")
            }

            fragment.selectedZone = serverLine
            fragment.selectedParentZone = gameZone
        }
    }
}
