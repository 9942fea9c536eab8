/*
 * Discards any throwable from the follow IDs request, since its body is empty.
 */
package com.tellalia.jijieandroid.account.vm

private object MyFollowIDsError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {

    }
}
