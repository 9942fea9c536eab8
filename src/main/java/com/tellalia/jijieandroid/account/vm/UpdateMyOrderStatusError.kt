/*
 * On any failure, calls the optional callback with null in place of an OrderStatusRes.
 */
package com.tellalia.jijieandroid.account.vm

import com.tellalia.jijieandroid.account.model.OrderStatusRes

private class UpdateMyOrderStatusError(
    private val block: ((OrderStatusRes?) -> Unit)?,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        block?.invoke(null)
    }
}
