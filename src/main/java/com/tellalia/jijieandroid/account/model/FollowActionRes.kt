/*
 * Follow action result; followedID defaults to 0 and alone decides data-class equality.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.base.BaseResponseBean

data class FollowActionRes(
    var followedID: Long = 0
):BaseResponseBean()
