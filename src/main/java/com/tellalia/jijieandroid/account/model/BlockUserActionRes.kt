/*
 * Result of a block action, echoing a user ID that defaults to 0.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

class BlockUserActionRes: BaseResponseBean() {
    var userId: Long = 0
}
