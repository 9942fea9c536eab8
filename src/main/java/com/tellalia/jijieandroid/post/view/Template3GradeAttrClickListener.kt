/*
 * Click listener that opens the single-value attribute dialog for GRADE, unless the throttle says
 * to skip. It passes the template 3 grade list and a preselected grade.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate3LayoutBinding

internal class Template3GradeAttrClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val temp3: ItemGoodsAttrsDescTemplate3LayoutBinding,
    private val selectedGrade: Attributes8001?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (throttle.needSkip()) return
        // selectedGrade is captured when the listener is built, so the preselection stays as it
        // was then. attrContent, by contrast, is read from the binding on each click.
        GoodsAttrsDescDialog.showSingleAttrDialog(
            activity = activity,
            type = SingleAttrType.GRADE,
            attrContent = temp3.attr8001GradeContent,
            selected = selectedGrade
        )
    }
}
