/*
 * Builds DialogX CustomDialogs for two placements through one private builder, and the public
 * methods differ only in the ALIGN they pass. The caller's OnBindView supplies the layout and its
 * bindings. The optional lifecycle callback observes show and dismiss. The shown dialog is
 * returned so callers can dismiss it later.
 */
package com.tellalia.core.utils

import android.graphics.Color
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Shows a DialogX CustomDialog over a dimmed mask; a tap on the mask dismisses it unless the dialog
 * is made non-cancelable.
 */
object DialogUtils {

    fun showBottomWithDismiss(
        bind: OnBindView<out CustomDialog?>,
        lifecycle: DialogLifecycleCallback<CustomDialog>? = null
    ): CustomDialog = show(bind, lifecycle, CustomDialog.ALIGN.BOTTOM)

    fun showCenterWithDismiss(
        bind: OnBindView<out CustomDialog?>,
        lifecycle: DialogLifecycleCallback<CustomDialog>? = null
    ): CustomDialog = show(bind, lifecycle, CustomDialog.ALIGN.CENTER)

    /**
     * The cast is unchecked and erased at runtime; it adapts the out-projected binder to the
     * builder's OnBindView<CustomDialog> parameter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun show(
        bind: OnBindView<out CustomDialog?>,
        lifecycle: DialogLifecycleCallback<CustomDialog>?,
        align: CustomDialog.ALIGN
    ): CustomDialog {
        val dialog = CustomDialog.build()
            .setCustomView(bind as OnBindView<CustomDialog>)
            .setAlign(align)
            .setMaskColor(Color.parseColor("#66000000"))
        // Applied only when given, so a null argument leaves the builder's callback untouched.
        lifecycle?.let { dialog.setDialogLifecycleCallback(it) }
        return dialog.show()
    }
}
