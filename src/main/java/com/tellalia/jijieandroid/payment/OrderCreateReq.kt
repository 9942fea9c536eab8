/*
 * Serializable order-creation payload with pay type, quantity, role id and sku, all defaulted.
 */
package com.tellalia.jijieandroid.payment

import java.io.Serializable

data class OrderCreateReq(
    var payType: String = "",
    var quantity: Int = 0,
    var roleId: Long = 0,
    var sku: String = "",
) : Serializable
