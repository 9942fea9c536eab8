/*
 * Response carrying a list of OrderInfo that outside code can only read.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class OrderListRes : BaseResponseBean() {
    var list : List<OrderInfo>? = null
        private set
}
