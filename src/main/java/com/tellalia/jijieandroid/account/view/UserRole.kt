/*
 * Seller and Buyer roles, each paired with a lowercase type string.
 */
package com.tellalia.jijieandroid.account.view

enum class UserRole(val type:String) {
    Seller("seller"),
    Buyer("buyer"),
}
