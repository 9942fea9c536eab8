/*
 * Shows the common questions screen straight from its layout. The activity only gives BaseActivity
 * its view binding and adds no views or handlers.
 */
package com.tellalia.jijieandroid.setting

import android.view.LayoutInflater
import com.tellalia.core.base.BaseActivity
import com.tellalia.jijieandroid.databinding.ActivityUserCommonQtactivityBinding

/**
 * 常见问题: the questions and answers are the layout's text (string common_questions).
 */
class UserCommonQtActivity : BaseActivity<ActivityUserCommonQtactivityBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityUserCommonQtactivityBinding {
        return ActivityUserCommonQtactivityBinding.inflate(layoutInflater)
    }
}
