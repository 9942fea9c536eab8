/*
 * Body of the cancel-verify request, carrying only the verification code string.
 */
package com.tellalia.jijieandroid.account.model

import java.io.Serializable

data class AccountUnRegisterVerify(val code: String): Serializable
