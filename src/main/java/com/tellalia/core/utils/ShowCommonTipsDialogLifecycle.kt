package com.tellalia.core.utils

/**
 * Any dismiss that was not the confirm button reports DIALOG_CLICK_TYPE_CANCEL, as for the common
 * dialog.
 */
typealias ShowCommonTipsDialogLifecycle = ShowCommonDialogLifecycle
