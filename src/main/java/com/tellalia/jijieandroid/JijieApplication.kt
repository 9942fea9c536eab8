/*
 * Sets up the utility, router and dialog libraries once per process, before any screen starts.
 * Each gets the Application as context, and the utility library goes first.
 */
package com.tellalia.jijieandroid

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.therouter.TheRouter
import com.therouter.setContext

/**
 * Starts what the libraries' manifest providers would start (their manifests are not merged).
 */
class JijieApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Utils.getApp() backs MMKVUtil, RetrofitManager and ToastUtils, so it comes first.
        Utils.init(this)
        setContext(this)
        TheRouter.init(this)
        DialogX.init(this)
    }
}
