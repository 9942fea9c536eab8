/*
 * Opens the single-choice picker for SingleAttrType.KONG_COUNT when tapped, returning early if
 * throttle.needSkip() is true. It passes attr8001KongContent from the template-2 binding as the
 * text view to update and selectedKong as the current choice.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate2LayoutBinding

class KongCountTemplate2ClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val binding: ItemGoodsAttrsDescTemplate2LayoutBinding,
    private val selectedKong: Attributes8001?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        GoodsAttrsDescDialog.showSingleAttrDialog(
            activity, SingleAttrType.KONG_COUNT, binding.attr8001KongContent, selectedKong
        )
    }

}
