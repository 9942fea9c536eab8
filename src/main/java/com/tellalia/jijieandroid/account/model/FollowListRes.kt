/*
 * Followed-users list response; users has no default value and may be null, so callers must check
 * it.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

data class FollowListRes(
    val users: List<FollowUser>?
) : BaseResponseBean()
