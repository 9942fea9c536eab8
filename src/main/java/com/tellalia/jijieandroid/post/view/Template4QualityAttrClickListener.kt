/*
 * Click listener that opens the single-value attribute dialog for QUALITY, unless the throttle
 * says to skip. It passes the template 4 quality list and a preselected value.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate4LayoutBinding

internal class Template4QualityAttrClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val temp4: ItemGoodsAttrsDescTemplate4LayoutBinding,
    private val selectedQuality: Attributes8001?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (throttle.needSkip()) return
        // selectedQuality is fixed when the listener is built and may be null. The quality list is
        // read from the binding each time the view is clicked.
        GoodsAttrsDescDialog.showSingleAttrDialog(
            activity = activity,
            type = SingleAttrType.QUALITY,
            attrContent = temp4.attr8001QualityContent,
            selected = selectedQuality
        )
    }
}
