/*
 * Response wrapping a nullable UserHomeInfo, extending the shared BaseResponseBean.
 */
package com.tellalia.jijieandroid.home.model

import com.tellalia.core.base.BaseResponseBean

data class UserHomePageRes(
    val userHomeInfo: UserHomeInfo?
) : BaseResponseBean()
