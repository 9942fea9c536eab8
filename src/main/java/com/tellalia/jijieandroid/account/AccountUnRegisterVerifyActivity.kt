/*
 * Second step of account cancellation. On entry it shows the mobile passed in the extra and starts
 * a 60 s countdown that keeps the resend button disabled. Resend asks for a new code and restarts
 * the countdown. Submit sends the entered code, and a code-0 answer in unRegisterVerifyRes logs
 * out and returns to MainActivity. The timer lives as long as the activity and is cancelled with
 * it.
 */
package com.tellalia.jijieandroid.account

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.CommonCountDownToTimer
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.MainActivity
import com.tellalia.jijieandroid.account.model.AccountUnRegisterVerify
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityAccountUnRegisterVerifyLayoutBinding
import java.util.concurrent.TimeUnit

/**
 * 注销验证: the code sent by GET account/cancel goes to POST account/cancelVerify; on success the
 * app logs out and returns to the main screen.
 */
class AccountUnRegisterVerifyActivity : BaseActivity<ActivityAccountUnRegisterVerifyLayoutBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private var timer: CommonCountDownToTimer? = null

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityAccountUnRegisterVerifyLayoutBinding {
        return ActivityAccountUnRegisterVerifyLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra shows an empty number rather than "null".
        binding.tvPhoneNumber.text = "验证码已发送至 +86 ${intent.getStringExtra("mobile").orEmpty()}"
        timer = CommonCountDownToTimer(60 * 1000, 1000) {
            // Turns the tick value into whole seconds. E.g. 59000 becomes 59, which shows
            // 重新获取(59s) with the button disabled; 0 enables it again.
            val second = (it / 1000).toInt()
            binding.retry.isEnabled = second <= 0
            binding.retry.text = if (second > 0) "重新获取(${second}s)" else "重新获取"
        }
        timer?.start()
    }

    override fun initEvent() {
        super.initEvent()
        val retryThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.retry.setOnClickListener {
            if (retryThrottle.needSkip()) return@setOnClickListener
            viewModel.accountUnRegister {
                // The countdown restarts only from this callback, not on the tap itself.
                timer?.start()
            }
        }
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.unRegister.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            val code = binding.verifyCodeView.inputContent
            // Rejected locally while fewer characters than verifyCodeView.etNumber have been
            // entered.
            if (code.length < binding.verifyCodeView.etNumber) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            viewModel.accountUnregisterVerify(AccountUnRegisterVerify(code)) {}
        }
        viewModel.unRegisterVerifyRes.observe(this) {
            if (it?.code == 0) {
                ToastUtils.showShort("账号已注销")
                AppConfig.loginOut()
                // false keeps MainActivity and closes every screen above it.
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views after destruction.
        timer?.cancel()
    }
}
