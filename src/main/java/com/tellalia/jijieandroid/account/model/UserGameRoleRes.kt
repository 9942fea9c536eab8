/*
 * Response listing GameRole items under gameRoles, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserGameRoleRes : BaseResponseBean() {
    var gameRoles: List<GameRole>? = null
        private set
}
