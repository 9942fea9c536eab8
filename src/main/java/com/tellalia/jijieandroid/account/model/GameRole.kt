/*
 * Serializable game role whose ID defaults to 0 and whose name defaults to null.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

class GameRole : Serializable {
    var roleId: Long = 0
    var roleName: String? = null
}
