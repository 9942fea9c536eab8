/*
 * Process-wide holder of the signed-in user, backed by MMKVUtil. On first access, init reads the
 * user id stored under AppConfig.token and loads the UserInfo stored under that id. updateUserInfo
 * writes both of those entries, and clear drops the object and notifies onTeenagerChangeListener.
 */
package com.tellalia.jijieandroid.account.model

import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.MMKVUtil

object UserSession {
    var userInfo: UserInfo? = null
        private set

    /**
     * Within this object it is invoked only by clear.
     */
    var onTeenagerChangeListener: (() -> Unit)? = null

    init {
        MMKVUtil.getString(AppConfig.token)?.let {
            userInfo = MMKVUtil.getObject(it, UserInfo::class.java)
        }
    }

    fun isTeenager():Boolean{
        // With a null userInfo or teenagerMode, null is compared with 4 and the result is false.
        return userInfo?.teenagerMode?.length == 4
    }


    fun updateUserInfo(info: UserInfo){
        // Both checks must pass, otherwise the call changes neither memory nor storage.
        if (info.userId > 0 && AppConfig.token.isNotEmpty()){
            userInfo = info
            MMKVUtil.putString(AppConfig.token, info.userId.toString())
            MMKVUtil.putObject(info.userId.toString(), info)
        }
    }

    fun clear(){
        MMKVUtil.remove(userInfo?.userId.toString())
        userInfo = null
        onTeenagerChangeListener?.let {
            // Runs after userInfo is nulled, so the listener already sees isTeenager() return
            // false.
            it()
        }
    }

}
