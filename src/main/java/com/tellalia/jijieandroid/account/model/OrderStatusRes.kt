/*
 * Response with an order's payment type, a prepay id and a WXPayInfo, all nullable and publicly
 * settable.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean
import com.tellalia.jijieandroid.payment.WXPayInfo

@Keep
class OrderStatusRes : BaseResponseBean() {
    var paymentType: String? = null
    var prepayId: String? = null
    var wxPayInfo: WXPayInfo? = null
}
