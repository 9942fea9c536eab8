/*
 * Order-query response whose orderNo is readable outside but settable only inside this class.
 */
package com.tellalia.jijieandroid.payment

import com.tellalia.core.base.BaseResponseBean

class OrderQueryRes : BaseResponseBean() {
    var orderNo: String? = null
        private set

}
