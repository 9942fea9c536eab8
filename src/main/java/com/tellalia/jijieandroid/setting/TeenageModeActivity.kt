/*
 * A screen with one button whose label follows UserSession.isTeenager() and which opens
 * teenagerModeCheckDialog to switch the mode.
 */
package com.tellalia.jijieandroid.setting

import android.view.LayoutInflater
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.databinding.ActivityTeenageModeLayoutBinding
import com.tellalia.jijieandroid.login.teenagerModeCheckDialog
import java.util.concurrent.TimeUnit

/**
 * 青少年与隐私模式: set or clear the 4-digit password through [teenagerModeCheckDialog].
 */
class TeenageModeActivity : BaseActivity<ActivityTeenageModeLayoutBinding>() {

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityTeenageModeLayoutBinding {
        return ActivityTeenageModeLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The label is set here once, and after that only from the dialog's callback.
        updateButton()
    }

    override fun initEvent() {
        super.initEvent()
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.teenageModeBtn.setOnClickListener {
            // A tap that the 500 ms throttle skips opens no dialog.
            if (throttle.needSkip()) return@setOnClickListener
            // The callback re-reads the session, so the label matches whatever state the dialog
            // left behind.
            teenagerModeCheckDialog {
                updateButton()
            }
        }
    }

    private fun updateButton() {
        binding.teenageModeBtn.text =
            if (UserSession.isTeenager()) "关闭青少年与隐私模式" else "开启青少年与隐私模式"
    }
}
