/*
 * Response carrying an Alipay authorization string, which is null when the server omits it.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class AlipayAuthRes : BaseResponseBean() {
    var authInfo: String? = null
}
