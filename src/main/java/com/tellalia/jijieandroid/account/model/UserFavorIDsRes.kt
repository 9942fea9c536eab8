/*
 * Response mapping string keys to lists of favourite id strings, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserFavorIDsRes : BaseResponseBean() {
    var favorIds: Map<String,List<String>>? = null
        private set
}
