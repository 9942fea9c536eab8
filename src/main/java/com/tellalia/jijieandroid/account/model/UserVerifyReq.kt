/*
 * Serializable request carrying an identity card number and real name.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

data class UserVerifyReq(
    val cardId: String,     // 身份证号码
    val realName: String    // 身份证上的真实名字
) : Serializable {
}
