/*
 * Function object that passes each token string it receives to AppConfig for storage.
 */
package com.tellalia.core.refrofit

import com.tellalia.core.utils.AppConfig

/**
 * 将响应中返回的 token 同步保存
 */
internal object SyncTokenCallback:(String) -> Unit {
    override fun invoke(it: String) {
        AppConfig.syncToken(it)
    }
    
}
