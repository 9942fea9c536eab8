/*
 * Transaction scenes; INCOME and EXPENSES send their type as the journal filter, ALL does not.
 */
package com.tellalia.jijieandroid.account.view

enum class TransactionScene(val type:String) {
    ALL(""),
    INCOME("income"),
    EXPENSES("expense"),
}
