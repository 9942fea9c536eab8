/*
 * On each unthrottled click, builds an intent for the role list route and starts it through the
 * activity's activityResultLauncher, whose callback receives the result.
 */
package com.tellalia.jijieandroid.post

import android.view.View
import com.tellalia.core.utils.UUThrottle
import com.therouter.TheRouter

internal class RoleSelectClickListener(
    private val throttle: UUThrottle, private val activity: EditMyGoodsDetailActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (throttle.needSkip()) return
        // 打开角色选择页面
        val intent = TheRouter.build("app/page/game/role/list").createIntent(activity)
        activity.activityResultLauncher.launch(intent)
    }

}
