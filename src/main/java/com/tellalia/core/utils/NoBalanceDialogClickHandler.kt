/*
 * Routes the dialog's click types. Right only logs, left navigates by route string, and any other
 * type, such as cancel, is ignored.
 */
package com.tellalia.core.utils

import android.util.Log
import com.therouter.TheRouter

object NoBalanceDialogClickHandler : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            DIALOG_CLICK_TYPE_RIGHT -> {
                Log.i("NoBalanceDialog", "取消")
            }
            DIALOG_CLICK_TYPE_LEFT -> {
                // 跳转到购买页面
                TheRouter.build("app/page/purchase").navigation()
            }
        }
    }
}
