/*
 * Serializable blocked-user entry in which both IDs default to 0 and the avatar and nickname
 * default to null.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

class BlockUserInfo : Serializable {
    var userId: Long = 0
    var avatarUrl: String? = null
    var nickName: String? = null
    var ownerId: Long = 0
}
