/*
 * Opens the multi-choice picker for MultiAttrType.WORD when tapped, returning early if
 * throttle.needSkip() is true. No current choice is passed, because showMultiAttrDialog looks it
 * up in selectedAttrs and updates the attr8001WordContent list.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsAttrsDescTemplate2LayoutBinding

class WordClickListener(
    private val throttle: UUThrottle,
    private val activity: FragmentActivity,
    private val binding: ItemGoodsAttrsDescTemplate2LayoutBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        GoodsAttrsDescDialog.showMultiAttrDialog(activity, MultiAttrType.WORD, binding.attr8001WordContent)
    }

}
