/*
 * Calls the logout endpoint through a Retrofit service created on first use, and runs the caller's
 * callback once the request returns.
 */
package com.tellalia.jijieandroid.setting.vm

import android.app.Application

import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.core.utils.printI
import com.tellalia.jijieandroid.setting.model.UserSettingApi

class SettingViewModel(application: Application) : BaseViewModel() {

    private val settingApi by lazy {
        RetrofitManager.createService(UserSettingApi::class.java)
    }

    fun logOut(block: () -> Unit) {
        launch({
            val resp = settingApi.loginOut()
            // Not reached if loginOut throws; the error handler then only logs the message.
            block.invoke()
        }, { error -> printI("logOut", "${error.message}") }, {}, true)
    }
}
