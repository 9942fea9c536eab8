/*
 * Holds WeChat Pay parameters alongside the BaseResponseBean fields; every property can be read
 * publicly but set only inside the class.
 */
package com.tellalia.jijieandroid.payment

import com.tellalia.core.base.BaseResponseBean

class WXPayInfo: BaseResponseBean() {
    var appId: String? = null
        private set

    var nonceStr: String? = null
        private set

    var partnerId: String? = null
        private set

    var payTimestamp: String? = null
        private set

    var prepayId: String? = null
        private set

    var sign: String? = null
        private set

    var signPackage: String? = null
        private set
}
