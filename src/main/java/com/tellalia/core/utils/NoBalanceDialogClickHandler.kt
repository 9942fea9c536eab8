package com.tellalia.core.utils

import android.util.Log
import com.therouter.TheRouter

object NoBalanceDialogClickHandler : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                Log.i("NoBalanceDialog", "取消")
            }
            1 -> {
                // 跳转到购买页面
                TheRouter.build("app/page/purchase").navigation()
            }
        }
    }
}
