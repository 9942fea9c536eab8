/*
 * Shows a fixed teenager-mode notice through CommonDialog, with an empty left button label and an
 * acknowledge label on the right.
 */
package com.tellalia.core.utils

import android.text.SpannableString

object TeenagerTipsDialog {
    fun showTip() {
        val param = CommonDialog.DialogParam().apply {
            val text = SpannableString("为了保护您的财产安全和健康成长，此功能在青少年模式下暂不可用。感谢您的理解与配合！")
            title = "青少年模式保护中"
            content = text
            leftBtn = ""
            rightBtn = "知道了"
        }
        CommonDialog.showCommonDialog(param)
    }
}
