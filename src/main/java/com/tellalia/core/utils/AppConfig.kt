/*
 * Reads the app version and device info once, on first use, and tracks login through a token kept
 * in MMKV under ll_appToken. A non-empty stored token counts as logged in.
 */
package com.tellalia.core.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils

object AppConfig {

    var version = ""

    var versionCode = ""

    var systemVersion = ""

    var deviceType = ""
    init {
        version = AppUtils.getAppVersionName()
        versionCode = AppUtils.getAppVersionCode().toString()
        systemVersion = DeviceUtils.getSDKVersionName()
        deviceType = DeviceUtils.getManufacturer() + ":" + DeviceUtils.getModel()
    }

    fun isLogin(): Boolean {
        return !MMKVUtil.getString("ll_appToken").isNullOrEmpty()
    }

    val token: String
        get() = MMKVUtil.getString("ll_appToken") ?: ""

    fun syncToken(tokenStr:String){
        // Empty tokens are ignored, so a response without a token never clears an existing login.
        if (tokenStr.isNotEmpty()) {
            MMKVUtil.putString("ll_appToken", tokenStr)
            LoginStatusManager.loginSuc()
        }
    }
    fun loginOut(){
        // Storing an empty string instead of removing the key is enough to make isLogin return
        // false.
        MMKVUtil.putString("ll_appToken", "")
        LoginStatusManager.loginOut()
    }
}
