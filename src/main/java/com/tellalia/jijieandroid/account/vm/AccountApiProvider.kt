package com.tellalia.jijieandroid.account.vm

import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.jijieandroid.account.model.AccountApi

private object AccountApiProvider : () -> AccountApi {

    /**
     * Each invocation calls createService again. This object keeps no reference to the result.
     */
    override fun invoke(): AccountApi =
        RetrofitManager.createService(AccountApi::class.java)
}

/**
 * The view models' way to the account API; each call goes through [AccountApiProvider].
 */
internal fun getAccountApi(): AccountApi = AccountApiProvider()
