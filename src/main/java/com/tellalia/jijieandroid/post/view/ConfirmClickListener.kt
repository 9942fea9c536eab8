/*
 * Handles the confirm tap on the dialog built from DialogGoodsAttrsDescLayoutBinding. Unless the
 * throttle says to skip, it dismisses the dialog and then hands the typed text and the shared
 * selections from GoodsAttrsDescDialog to the caller's callback.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.common.model.Attributes8001
import com.tellalia.jijieandroid.databinding.DialogGoodsAttrsDescLayoutBinding
import com.kongzue.dialogx.dialogs.CustomDialog

class ConfirmClickListener(
    private val throttle: UUThrottle,
    private val dialog: CustomDialog?,
    private val function: ((Int, String, List<Attributes8001>, /*IMG*/List<String>) -> Unit)?,
    private val binding: DialogGoodsAttrsDescLayoutBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        dialog?.dismiss()
        // toList gives new list objects, so clearing selectedAttrs or selectedImgList when the
        // next dialog opens does not empty the lists the callback received.
        function?.invoke(
            10002,
            binding.contentEt.text.toString(),
            GoodsAttrsDescDialog.selectedAttrs.toList(),
            GoodsAttrsDescDialog.selectedImgList.toList()
        )
    }

}
