/*
 * Sends the two login requests through the Retrofit service, each inside launch with a JSON body
 * keyed "mobile" and, for login, "code". Each block runs only after its request returns without
 * throwing, since it follows the call in the same lambda.
 */
package com.tellalia.jijieandroid.login

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.base.BaseViewModel
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch

/**
 * SMS-code login. The network layer keeps the token the login answer carries (AppConfig.syncToken,
 * which also reports the login to LoginStatusManager) and turns a non-zero code into a toast.
 */
class LoginViewModel(application: Application) : BaseViewModel() {

    /**
     * Created on first use, then reused for both requests.
     */
    private val api by lazy { RetrofitManager.createService(LoginApi::class.java) }

    /**
     * Asks for a code sent to phoneNo; block runs once the code is sent.
     */
    fun gainPhoneCode(phoneNo: String, block: () -> Unit) {
        launch({
            val params = JSONObject()
            params["mobile"] = phoneNo
            api.gainPhoneCode(params)
            block()
        })
    }

    /**
     * Logs in with the code; block runs once the login succeeded.
     */
    fun checkPhoneCodeAndLogin(code: String, phoneNo: String, block: (() -> Unit)?) {
        launch({
            val params = JSONObject()
            params["mobile"] = phoneNo
            params["code"] = code
            api.login(params)
            // block is optional; when it is null, no callback runs.
            block?.invoke()
        })
    }
}
