package com.tellalia.core.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * The tips dialog reports nothing when it closes.
 */
class ShowCommonTipsDialogLifecycle : DialogLifecycleCallback<CustomDialog>()
