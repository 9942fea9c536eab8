/*
 * Shows a bottom dialog where the user edits a description, prefilled with oriStr, and reports the
 * outcome through block. The title, tips and hint start with goods wording and are swapped for
 * kindNo 1003 and 1004. A local flag, operateByBtn, is shared by the save listener and the dismiss
 * callback. Saving sets it before dismissing, so the callback can tell that the close came from
 * the button. Any other dismissal reports code 2 with an empty string.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.databinding.DialogGoodsDescLayoutBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

/** 商品描述等
 *
 */
object GoodsDescDialog {
    fun showDescDialog(kindNo: Long, oriStr: String?, block: ((Int, String) -> Unit)? = null) {
        val view = R.layout.dialog_goods_desc_layout
        // Captured by both the bind listener and the lifecycle callback, and stays false unless
        // save is tapped.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(object : OnBindView<CustomDialog>(view) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                dialog?.setCancelable(true)
                val binding = DialogGoodsDescLayoutBinding.bind(v)
                binding.titleTips.text = "商品信息"
                binding.title.text = "商品描述"
                binding.contentEt.hint = "请输入商品描述～"

                when (kindNo) {
                    1003L -> {
                        binding.titleTips.text = "服务信息"
                        binding.title.text = "服务描述"
                        binding.contentEt.hint = "请输入服务描述～"
                    }

                    1004L -> {
                        binding.titleTips.text = "账号信息"
                        binding.title.text = "账号描述"
                        binding.contentEt.hint = "请输入账号描述～"
                    }
                }

                // A null oriStr leaves the field empty.
                binding.contentEt.setText(oriStr)
                val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                binding.saveBtn.setOnClickListener {
                    if (throttle.needSkip()) return@setOnClickListener
                    // Set before dismiss() so that onDismiss, reached through the dismissal, does
                    // not also report code 2.
                    operateByBtn = true
                    dialog?.dismiss()
                    block?.invoke(DIALOG_CLICK_TYPE_SAVE, binding.contentEt.text.toString())
                }
            }
        }, object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                if (!operateByBtn) {
                    block?.invoke(2, "")
                }
            }
        })
    }

}
