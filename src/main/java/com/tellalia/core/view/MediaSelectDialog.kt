/*
 * Shows a bottom dialog that lets the user pick media from the camera or the photo library and
 * reports the outcome through one callback. Each button hands its source to the shared viewModel,
 * whose result closes the dialog when a path came back and then reports action 3. Any other
 * dismissal reports action 2 with null paths. A local flag captured by both the bind closure and
 * the dismiss callback ties the two together for each call.
 */
package com.tellalia.core.view

import com.tellalia.core.R
import com.tellalia.core.base.BaseUploadImgViewModel
import com.tellalia.core.databinding.DialogMeidaSelectLayoutBinding
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.UUThrottle
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 媒体选择弹窗
 */
object MediaSelectDialog {

    /**
     * Held by the singleton, so every dialog shown reuses this one view model.
     */
    internal val viewModel = BaseUploadImgViewModel()

    fun showSelectDialog(
        block: ((action: Int, path: String?, loadHolderPath: String?) -> Unit)? = null
    ) {
        // Set on a successful pick, so only other dismissals report action 2.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(
            object : OnBindView<CustomDialog>(R.layout.dialog_meida_select_layout) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    dialog?.setCancelable(true)
                    val binding = DialogMeidaSelectLayoutBinding.bind(v)
                    // 500ms 内的重复点击将被忽略
                    val cameraThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.selectCamera.setOnClickListener {
                        if (cameraThrottle.needSkip()) return@setOnClickListener
                        viewModel.startMediaSelect(
                            binding.root.context,
                            "camera",
                            {

                            },
                            { localPath, width, height, loadHolderPath ->
                                if (localPath.isNullOrEmpty().not()) {
                                    // Set before dismiss so the dismiss callback already sees it,
                                    // however soon that callback runs.
                                    operateByBtn = true
                                    dialog?.dismiss()
                                }
                                block?.invoke(3, localPath, loadHolderPath.toString())
                            })
                    }

                    // Separate throttle, so a photo tap is not skipped just because camera was
                    // tapped moments before.
                    val photoThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
                    binding.selectPhoto.setOnClickListener {
                        if (photoThrottle.needSkip()) return@setOnClickListener
                        viewModel.startMediaSelect(
                            binding.root.context,
                            "photo",
                            {

                            },
                            { localPath, width, height, loadHolderPath ->
                                if (localPath.isNullOrEmpty().not()) {
                                    operateByBtn = true
                                    dialog?.dismiss()
                                }
                                block?.invoke(3, localPath, loadHolderPath.toString())
                            })
                    }

                }
            },
            object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)
                    if (!operateByBtn) {
                        block?.invoke(2, null, null)
                    }
                }

            }
        )
    }

}
