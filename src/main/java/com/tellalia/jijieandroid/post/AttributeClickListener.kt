/*
 * Opens the attribute dialog on each click the throttle does not skip. The dialog starts from a
 * fresh Attributes8001 with no set to 6012, and a ZoneSelectedHandler receives its result.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.post.view.Goods8001TabAttributeDialog

internal class AttributeClickListener(
    private val throttle: UUThrottle,
    private val activity: EditMyGoodsDetailActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (throttle.needSkip()) return
        val firstAttr = Attributes8001().apply { no = 6012L }
        Goods8001TabAttributeDialog.showAttrDialog(activity, firstAttr, ZoneSelectedHandler(activity))
    }
}
