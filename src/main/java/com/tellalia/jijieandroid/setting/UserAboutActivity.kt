/*
 * Shows the about screen and fills in only the version name from the build config; the rest comes
 * from the layout.
 */
package com.tellalia.jijieandroid.setting

import android.view.LayoutInflater
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.BuildConfig
import com.tellalia.jijieandroid.databinding.ActivityUserAboutIslandLayoutBinding

/**
 * 关于我们: the app's version; the rest is the layout's text.
 */
class UserAboutActivity : BaseActivity<ActivityUserAboutIslandLayoutBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityUserAboutIslandLayoutBinding {
        return ActivityUserAboutIslandLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A V is added in front, so a version name of 1.2.0 shows as V1.2.0.
        binding.version.text = "V${BuildConfig.VERSION_NAME}"
    }
}
