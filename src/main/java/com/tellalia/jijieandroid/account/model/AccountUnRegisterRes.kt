/*
 * Reply to the account-cancel request; outside code can read mobile but only this class can set
 * it.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class AccountUnRegisterRes: BaseResponseBean() {
    var mobile: String? = null
        private set
}
