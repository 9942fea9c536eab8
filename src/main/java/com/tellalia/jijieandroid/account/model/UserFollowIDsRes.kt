/*
 * Response listing followed ids as Long values, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserFollowIDsRes : BaseResponseBean() {
    var followIds: List<Long>? = null
        private set
}
