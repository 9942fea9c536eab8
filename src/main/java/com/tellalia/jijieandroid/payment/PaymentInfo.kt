package com.tellalia.jijieandroid.payment

import java.io.Serializable

/**
 * Unlike OrderCreateReq, there are no defaults, so all four values are required.
 */
data class PaymentInfo(var payType: String, var goodsNo: String, var quality: Int, var roleId: Long) :
    Serializable
