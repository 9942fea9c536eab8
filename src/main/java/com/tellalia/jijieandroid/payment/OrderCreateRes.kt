/*
 * Order-creation response that adds an optional prepayId and WXPayInfo to the BaseResponseBean
 * fields.
 */
package com.tellalia.jijieandroid.payment

import com.tellalia.core.base.BaseResponseBean

class OrderCreateRes : BaseResponseBean() {
    var prepayId: String? = null
    var wxPayInfo: WXPayInfo? = null
}
