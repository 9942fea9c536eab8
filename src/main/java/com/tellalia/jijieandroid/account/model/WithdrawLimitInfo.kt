/*
 * Serializable limit values held as Longs, each defaulting to zero.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

class WithdrawLimitInfo : Serializable {
    var max: Long = 0L
    var min: Long = 0L
    var cuntInDay: Long = 0L
}
