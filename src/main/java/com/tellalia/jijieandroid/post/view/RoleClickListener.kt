/*
 * Opens the single-choice picker for SingleAttrType.ROLE when tapped, returning early if
 * throttle.needSkip() is true. It passes attr8001RoleContent from the template-5 binding as the
 * text view to update and selectedRole as the current choice.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate5LayoutBinding

class RoleClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val binding: ItemGoodsAttrsDescTemplate5LayoutBinding,
    private val selectedRole: Attributes8001?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        GoodsAttrsDescDialog.showSingleAttrDialog(
            activity, SingleAttrType.ROLE, binding.attr8001RoleContent, selectedRole
        )
    }

}
