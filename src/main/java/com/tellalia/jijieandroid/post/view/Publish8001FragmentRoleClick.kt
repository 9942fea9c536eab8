/*
 * On a throttled click, sends a logged-out user to the login screen. A logged-in user gets the
 * role list page.
 */
package com.tellalia.jijieandroid.post.view

import android.view.View
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.therouter.TheRouter

class Publish8001FragmentRoleClick(private val throttle: UUThrottle, private val fragment: Publish8001Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (throttle.needSkip()) return
        if (!AppConfig.isLogin()) {
            LoginNavigator.navigateToLogin()
        } else {
            // The page is started through the fragment's result launcher, so its result reaches
            // that launcher's callback.
            fragment.activityResultLauncher.launch(
                TheRouter.build("app/page/game/role/list").createIntent(fragment.requireActivity())
            )
        }
    }
}
