/*
 * List response of blocked users; the list is null when absent and read-only outside this class.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class BlockUserListRes: BaseResponseBean() {
    var userList: List<BlockUserInfo>? = null
        private set
}
