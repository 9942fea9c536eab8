/*
 * Alipay verification result, where passed defaults to false and userId to null.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class AlipayVerifyRes : BaseResponseBean() {
    var passed: Boolean = false
    var userId: String? = null
}
