/*
 * Shows the common two-button dialog with fixed texts when the balance is short. Click handling
 * lives in the NoBalanceDialogClickHandler singleton, so nothing is captured per call.
 */
package com.tellalia.core.utils

import android.text.SpannableString

object NoBalanceDialog {

    /**
     * The left button (DIALOG_CLICK_TYPE_LEFT = 1) opens the purchase page through
     * NoBalanceDialogClickHandler; the right one only closes.
     */
    fun showDialog() {
        val param = CommonDialog.DialogParam().apply {
            title = "余额不足"
            content = SpannableString("您的余额不足，请购买后再试")
            leftBtn = "去购买"
            rightBtn = "取消"
        }
        CommonDialog.showCommonDialog(param, NoBalanceDialogClickHandler)
    }
}
