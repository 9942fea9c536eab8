/*
 * Withdraw scenes; the SUCCESS and FAILED types are matched against each record's stausCode.
 */
package com.tellalia.jijieandroid.account.view

enum class WithdrawScene(val type:String) {
    ALL(""),
    SUCCESS("success"),
    FAILED("failed"),
}
