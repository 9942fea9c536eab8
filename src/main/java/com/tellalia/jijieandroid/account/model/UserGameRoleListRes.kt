/*
 * Response listing GameRole items under gamerRoleList, readable only from outside.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.core.base.BaseResponseBean

@Keep
class UserGameRoleListRes : BaseResponseBean() {
    var gamerRoleList: List<GameRole>? = null
        private set
}
