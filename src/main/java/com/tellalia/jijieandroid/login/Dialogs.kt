/*
 * Shows two centered DialogX dialogs for the login flow. The first collects an SMS code for a
 * phone number and logs in through LoginViewModel. The second sets or checks a four-digit
 * teenager-mode password kept on UserSession's user info. Each dialog binds its layout in onBind,
 * wires a VerificationCodeView and a throttled button, and opens the keyboard after 300 ms. In the
 * phone dialog, the countdown timer is created in onBind and shared with the resend handler and
 * the dismiss callback, which cancels it and clears the reference.
 */
package com.tellalia.jijieandroid.login

import android.view.View
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.CommonCountDownToTimer
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.databinding.DialogPhoneCodeCheckLayoutBinding
import com.tellalia.jijieandroid.databinding.DialogTeenagerModeVerifyLayoutBinding
import com.tellalia.jijieandroid.view.VerificationCodeView
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.concurrent.TimeUnit

fun phoneCodeCheckDialog(
    phoneNo: String,
    viewModel: LoginViewModel,
    block: (() -> Unit)? = null
) {
    // This is held outside onBind so the dismiss callback can reach it, and it stays null until
    // the dialog binds.
    var timer: CommonCountDownToTimer? = null
    DialogUtils.showCenterWithDismiss(object :
        OnBindView<CustomDialog>(R.layout.dialog_phone_code_check_layout) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            val binding = DialogPhoneCodeCheckLayoutBinding.bind(v)
            // The timer counts down sixty seconds in one-second ticks, and the tick value is
            // treated as milliseconds. A tick of 42500 gives 42, so the label shows 42s, the
            // button is disabled and the dialog can't be cancelled. Below 1000 the integer
            // division gives 0, which re-enables both resending and cancelling.
            timer = CommonCountDownToTimer(60 * 1000, 1000) {
                val second = (it / 1000).toInt()
                if (second > 0) {
                    binding.btnResend.text = "重新获取(${second}s)"
                    binding.btnResend.isEnabled = false
                    dialog?.setCancelable(false)
                } else {
                    binding.btnResend.text = "重新获取"
                    binding.btnResend.isEnabled = true
                    dialog?.setCancelable(true)
                }
            }
            timer?.start()
            binding.tvPhoneNumber.text = "验证码已发送至 +86 $phoneNo"

            binding.verifyCodeView.editText.requestFocus()
            // 添加验证码输入完成监听
            binding.verifyCodeView.setInputCompleteListener(object :
                VerificationCodeView.InputCompleteListener {
                // 输入完成（个数达到了传入参数的数量，才能被回调）
                override fun inputComplete() {
                    // 然后调用登录接口
                    binding.verifyCodeView.inputContent?.takeIf {
                        // This stops a partial code from being sent: login is requested only when
                        // the content has at least etNumber characters.
                        it.length >= binding.verifyCodeView.etNumber
                    }?.let { code ->
                        viewModel.checkPhoneCodeAndLogin(code, phoneNo, block)
                    }
                }

                // 删除内容时回调
                override fun deleteContent() {}
            })

            // 输入框弹起键盘
            binding.verifyCodeView.postDelayed({
                binding.verifyCodeView.showKeyBoard()
            }, 300)

            // 500 毫秒内的重复点击忽略
            val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
            binding.btnResend.setOnClickListener {
                if (throttle.needSkip()) return@setOnClickListener
                // 重新发起获取验证码请求
                // 禁用 dialog 的关闭事件
                dialog?.setCancelable(false)
                // Cancelling was just turned off. The timer restarts only inside the callback
                // given to gainPhoneCode, and its ticks then set the button and cancel state
                // again.
                viewModel.gainPhoneCode(phoneNo) {
                    timer?.start()
                }
            }
        }

    }, object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog?) {
            super.onDismiss(dialog)
            // Cancelling here stops ticks from writing to the binding of a dialog that has already
            // closed.
            timer?.cancel()
            timer = null
        }
    })
}


/**
 * The title, tips and button text depend on whether UserSession reports teenager mode. In that
 * mode, the stored password is checked and the mode is turned off. Otherwise, the four digits
 * entered become the password. block runs only after one of these changes succeeds.
 */
fun teenagerModeCheckDialog(block: (() -> Unit)? = null) {
    DialogUtils.showCenterWithDismiss(object :
        OnBindView<CustomDialog>(R.layout.dialog_teenager_mode_verify_layout) {
        override fun onBind(dialog: CustomDialog?, v: View) {
            val binding = DialogTeenagerModeVerifyLayoutBinding.bind(v)
            if (UserSession.isTeenager()) {
                binding.title.text = "密码验证"
                binding.tvTips.text = "关闭青少年与隐私模式，需先通过密码验证"
                binding.teenageModeBtn.text = "确认关闭青少年与隐私模式"
            } else {
                binding.title.text = "设置密码"
                binding.tvTips.text = "启动青少年与隐私模式，需先设置4位数字独立密码"
                binding.teenageModeBtn.text = "确认开启青少年与隐私模式"
            }
            // 500 毫秒内的重复点击忽略
            val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
            binding.teenageModeBtn.setOnClickListener {
                if (throttle.needSkip()) return@setOnClickListener

                // A user who is not logged in is sent to login before any input is checked.
                if (!AppConfig.isLogin()) {
                    LoginNavigator.navigateToLogin()
                    return@setOnClickListener
                }

                // The input must be exactly four characters. The complete listener below does
                // nothing, so every check happens on this tap.
                if (binding.verifyCodeView.inputContent.length != 4) {
                    ToastUtils.showShort("请输入4位密码")
                    return@setOnClickListener
                }

                if (UserSession.isTeenager()) {
                    // 密码验证
                    if (UserSession.userInfo?.teenagerMode != binding.verifyCodeView.inputContent) {
                        ToastUtils.showShort("请输入正确的密码，如果忘记密码，请联系客服")
                        return@setOnClickListener
                    }
                    // Clearing the value is what turns the mode off. updateUserInfo gets the
                    // changed object, then the listener is notified before the dialog closes and
                    // block runs.
                    UserSession.userInfo?.teenagerMode = null
                    UserSession.userInfo?.let { UserSession.updateUserInfo(it) }
                    ToastUtils.showShort("青少年模式已关闭")
                    UserSession.onTeenagerChangeListener?.invoke()
                    dialog?.dismiss()
                    block?.invoke()

                } else {
                    // Storing the entered digits both sets the password and turns the mode on.
                    UserSession.userInfo?.teenagerMode = binding.verifyCodeView.inputContent
                    UserSession.userInfo?.let { UserSession.updateUserInfo(it) }
                    ToastUtils.showShort("青少年模式已开启，请妥善保存密码")
                    UserSession.onTeenagerChangeListener?.invoke()
                    dialog?.dismiss()
                    block?.invoke()
                }
            }

            binding.verifyCodeView.editText.requestFocus()

            // 添加验证码输入完成监听
            binding.verifyCodeView.setInputCompleteListener(object :
                VerificationCodeView.InputCompleteListener {
                // 输入完成（个数达到了传入参数的数量，才能被回调）
                override fun inputComplete() {}

                // 删除内容时回调
                override fun deleteContent() {}
            })

            // 输入框弹起键盘
            binding.verifyCodeView.postDelayed({
                binding.verifyCodeView.showKeyBoard()
            }, 300)
        }
    }, object : DialogLifecycleCallback<CustomDialog>() {
        override fun onDismiss(dialog: CustomDialog?) {
            super.onDismiss(dialog)
        }
    })
}
