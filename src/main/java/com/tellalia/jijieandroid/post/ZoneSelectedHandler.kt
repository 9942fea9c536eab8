/*
 * Receives the zone dialog's result. Only for action 3 does it write the zone label into
 * gameZoneContent and store both zones on the activity; other actions change nothing.
 */
package com.tellalia.jijieandroid.post

import com.tellalia.jijieandroid.common.model.Attributes8001

internal class ZoneSelectedHandler(
    private val activity: EditMyGoodsDetailActivity
) : (Int, Attributes8001?, Attributes8001?) -> Unit {

    override fun invoke(action: Int, parentZone: Attributes8001?, zone: Attributes8001?) {
        if (action != 3) return
        val bindingInstance = activity.binding
        if (parentZone == null && zone == null) {
            bindingInstance.gameZoneContent.text = null
        } else {
            val parentZoneName = parentZone?.displayName
            val zoneStr = zone?.displayName ?: ""
            // Parent "A" with zone "B" shows "A-B", no parent name shows just "B", and parent "A"
            // without a zone shows "A-".
            val zoneName = (if (parentZoneName.isNullOrEmpty()) "" else "${parentZone?.displayName}-")
            bindingInstance.gameZoneContent.text = zoneName + zoneStr
        }
        activity.selectedZone = zone
        activity.selectedParentZone = parentZone
    }
}
