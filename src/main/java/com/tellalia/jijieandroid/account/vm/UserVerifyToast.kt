/*
 * Shows a user verification message as a short toast through ToastUtils.
 */
package com.tellalia.jijieandroid.account.vm

import com.blankj.utilcode.util.ToastUtils

internal object UserVerifyToast : (String) -> Unit {

    override fun invoke(it: String) {
        ToastUtils.showShort(it)
    }
}
