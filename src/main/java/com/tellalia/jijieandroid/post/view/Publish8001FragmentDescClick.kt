/*
 * On a throttled click, opens the description dialog with the selected category's no (0 when none
 * is selected) and the current description text. The dialog's save callback gets the fragment and
 * the shared view reference.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate1LayoutBinding
import kotlin.jvm.internal.Ref

class Publish8001FragmentDescClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment, private val binding: ItemGoodsDescTemplate1LayoutBinding, private val viewRef: Ref.ObjectRef<View>) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        GoodsDescDialog.showDescDialog(fragment.selectedFCategory?.no ?: 0, binding.goodsDesc.text.toString(), GoodsDescSaveCallback(fragment, viewRef))
    }
}
