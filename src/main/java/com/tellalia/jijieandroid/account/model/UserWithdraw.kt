/*
 * Serializable withdrawal record whose fields are all nullable strings, so amounts, status and
 * time arrive as text.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

class UserWithdraw : Serializable {
    var actualAmount: String? = null
    var amount: String? = null
    var channel: String? = null
    var feeAmount: String? = null
    var status: String? = null
    var statusColor: String? = null
    var stausCode: String? = null
    var timeStamp: String? = null
}
