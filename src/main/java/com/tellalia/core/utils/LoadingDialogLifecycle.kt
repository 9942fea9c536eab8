/*
 * Clears the shared LoadingDialog.loading reference when that dialog is dismissed. It compares by
 * identity, so dismissing an older dialog cannot clear a newer one.
 */
package com.tellalia.core.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * Forgets the loading dialog once it is gone, so LoadingDialog.dismiss does nothing afterwards.
 */
class LoadingDialogLifecycle : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        super.onDismiss(dialog)
        if (LoadingDialog.loading === dialog) {
            LoadingDialog.loading = null
        }
    }
}
