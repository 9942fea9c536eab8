/*
 * Favor action result; as a data class, its equality compares postID only.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

data class FavorActionRes(
    val postID: String? = null
) : BaseResponseBean()
