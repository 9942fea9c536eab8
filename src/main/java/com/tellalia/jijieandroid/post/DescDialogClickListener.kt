package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ItemGoodsDescTemplate1LayoutBinding
import com.tellalia.jijieandroid.post.view.GoodsDescDialog
import kotlin.jvm.internal.Ref

internal class DescDialogClickListener(
    private val throttle: UUThrottle,
    private val activity: EditMyGoodsDetailActivity,
    private val binding: ItemGoodsDescTemplate1LayoutBinding,
    private val viewRef: Ref.ObjectRef<View>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (throttle.needSkip()) return
        // With no goods info the type passed is 0. The dialog opens with the field's current text,
        // and GoodsDescTemplate1Callback gets the confirmed text.
        GoodsDescDialog.showDescDialog(activity.goodsInfo?.fCNo?.toLong() ?: 0L, binding.goodsDesc.text.toString(), GoodsDescTemplate1Callback(activity, viewRef))
    }
}
