/*
 * Profile of one user: identity, personal details, verification and CS flags, favourite and follow
 * ids, and counters. UserSession persists it and keys it by userId.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UserInfo : Serializable {
    /**
     * Stays 0 unless set, and UserSession.updateUserInfo ignores any info whose userId is not
     * positive.
     */
    var userId: Long = 0
    var username: String? = null

    var birthdate: Long = 0
    var gender: String?  = null
    var nickname: String? = null
    var avatarUrl: String? = null
    var signature: String? = null
    var mobile: String? = null
        /**
         * Only code inside this class can assign it, so outside code reads the mobile number but
         * cannot change it.
         */
        private set
    var teenagerMode: String? = null

    var isVerify = false
    var isCS = false

    var articlesFavorIds: List<String>? = null
    var goodsFavorIds: List<String>? = null
    var followIds: List<Long>? = null

    var followCount: Long = 0
    var postCount: Long = 0
    var favorCount: Long = 0
}
