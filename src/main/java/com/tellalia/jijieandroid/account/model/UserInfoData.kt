/*
 * Response wrapping a UserInfo in data, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserInfoData : BaseResponseBean() {
    var data: UserInfo? = null
        private set
}
