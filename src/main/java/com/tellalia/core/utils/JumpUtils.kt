/*
 * Routes an in-app link to one of three places: another installed app's launcher, the web page
 * route, or a native router page. The text after "url=" is URL-decoded as the target, the prefix
 * before it picks the branch, and links without "url=" do nothing.
 */
package com.tellalia.core.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import java.net.URLDecoder

object JumpUtils {
    fun jump(url: String?, title: String? = null, time: String? = null, content: String? = null) {
        if (url.isNullOrEmpty()) {
            return
        }
        val split = url.split("url=")
        if (split.size > 1) {
            val pack = URLDecoder.decode(split[1], "UTF-8")
            if (split[0].startsWith("jyapp://jump")) {
                val topActivity = ActivityUtils.getTopActivity()
                val intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(pack)
                when (intent) {
                    null -> {
                        ToastUtils.showShort("跳转失败")
                    }
                    else -> {
                        topActivity.startActivity(intent)
                    }
                }
            } else if (split[0].startsWith("jyapp://h5")) {
                TheRouter.build("app/page/web").withString("url", pack).navigation()
            } else if (split[0].startsWith("jyapp://native")){
                if (pack.endsWith("customerservice")){
                    TheRouter.build("app/page/chat/detail").withBoolean(CUSTOMER_SERVICE_CHAT, true).navigation()
                }else{
                    // A bare name such as "settings" becomes "app/page/settings", while a full
                    // "app/page/..." path is used as it is.
                    TheRouter.build(if (pack.startsWith("app/page")) pack else "app/page/$pack").withString("title", title).withString(
                        "time",
                        time
                    ).withString("content", content).navigation()
                }
            }
        }
    }
}
