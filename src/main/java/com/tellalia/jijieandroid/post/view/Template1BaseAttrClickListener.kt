/*
 * Click listener that opens the multi-value attribute dialog for the BASE type, unless the
 * throttle says to skip this click.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate1LayoutBinding

internal class Template1BaseAttrClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val temp1: ItemGoodsAttrsDescTemplate1LayoutBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (throttle.needSkip()) return
        // attr8001BaseContent is read from the binding on each click, so the dialog gets the list
        // as it is at that moment.
        GoodsAttrsDescDialog.showMultiAttrDialog(
            activity = activity,
            type = MultiAttrType.BASE,
            attrList = temp1.attr8001BaseContent
        )
    }
}
