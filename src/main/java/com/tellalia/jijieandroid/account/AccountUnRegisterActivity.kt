/*
 * First step of account cancellation: a tap asks the view model to request a code, and the screen
 * reacts only to the response published in unRegisterRes. A response with code 0 opens the verify
 * screen with the mobile it returned and closes this one, so Back skips the terms.
 */
package com.tellalia.jijieandroid.account

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityAccountUnRegisterBinding
import java.util.concurrent.TimeUnit

/**
 * 注销账号: the terms are the layout's text. GET account/cancel sends a code to the account's
 * mobile, then [AccountUnRegisterVerifyActivity] takes the code.
 */
class AccountUnRegisterActivity : BaseActivity<ActivityAccountUnRegisterBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityAccountUnRegisterBinding {
        return ActivityAccountUnRegisterBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.unRegister.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            // The callback is empty; navigation relies on the unRegisterRes observer below.
            viewModel.accountUnRegister {}
        }
        viewModel.unRegisterRes.observe(this) {
            // A null result or a non-zero code leaves the user on this screen.
            if (it?.code == 0) {
                val intent = Intent(this, AccountUnRegisterVerifyActivity::class.java)
                intent.putExtra("mobile", it.mobile)
                startActivity(intent)
                finish()
            }
        }
    }
}
