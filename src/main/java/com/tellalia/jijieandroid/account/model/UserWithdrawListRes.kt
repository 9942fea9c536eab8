/*
 * Response wrapping a withdrawal list that outside code can read but not assign.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class UserWithdrawListRes : BaseResponseBean() {
    var list: List<UserWithdraw>? = null
        private set
}
