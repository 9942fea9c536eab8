/*
 * Sends a user verification failure's nullable message through filterEmptyOrBlank to
 * UserVerifyToast.
 */
package com.tellalia.jijieandroid.account.vm

import com.tellalia.core.utils.filterEmptyOrBlank

private object UserVerifyError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.message.filterEmptyOrBlank(UserVerifyToast)
    }
}
