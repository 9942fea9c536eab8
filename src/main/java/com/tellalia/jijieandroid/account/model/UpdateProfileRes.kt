/*
 * Response wrapping the updated UserInfo in data, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UpdateProfileRes : BaseResponseBean() {
    var data: UserInfo? = null
        private set
}
