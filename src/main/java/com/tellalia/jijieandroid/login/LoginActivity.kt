/*
 * Phone-number login screen. It builds the agreement text with two tappable links to the terms and
 * privacy pages. It checks the number and the agreement box, then asks the view model for an SMS
 * code. Once the code is sent, phoneCodeCheckDialog takes over and finishes the screen on a
 * successful login; the visitor link closes it without logging in. onDestroy always tells
 * LoginNavigator the flow ended, however the screen closed.
 */
package com.tellalia.jijieandroid.login

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.databinding.ActivityPhoneInputBinding
import com.tellalia.jijieandroid.web.PRIVACY_URL
import com.tellalia.jijieandroid.web.TERMS_URL
import com.tellalia.jijieandroid.web.WebH5Activity
import java.util.concurrent.TimeUnit

/**
 * 手机号登录, route "app/page/login" (LoginNavigator).
 *
 * Phone number → sendSMSCode → [phoneCodeCheckDialog] → login → the screen closes.
 */
class LoginActivity : BaseActivity<ActivityPhoneInputBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityPhoneInputBinding {
        return ActivityPhoneInputBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Each key passed below must appear in this text, since its indexOf result is the span
        // start.
        val str = "我已阅读并同意《用户协议》和《隐私政策》"
        val ss = SpannableString(str)
        addLink(ss, str, "《用户协议》", TERMS_URL)
        addLink(ss, str, "《隐私政策》", PRIVACY_URL)
        binding.ruleTv.text = ss
        // Without a movement method, the text view ignores taps on ClickableSpans.
        binding.ruleTv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight, so tapped links show no background tint.
        binding.ruleTv.highlightColor = 0
    }

    private fun addLink(ss: SpannableString, str: String, key: String, url: String) {
        // Finds only the first occurrence; each key appears once here.
        val start = str.indexOf(key)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebH5Activity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.getColor(com.tellalia.core.R.color.color_007AFF)
                // Link text is blue with no underline; the rest of the text keeps its own style.
                ds.isUnderlineText = false
            }
        }, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initEvent() {
        super.initEvent()
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.gainPhoneCode.setOnClickListener {
            if (throttle.needSkip()) return@setOnClickListener
            val phone = binding.phoneInputEt.text.toString().trim()
            // The number is checked before the agreement box, so a bad number shows its toast
            // first.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!binding.checkbox.isChecked) {
                ToastUtils.showShort("请阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            viewModel.gainPhoneCode(phone) {
                // The dialog opens only after the code request returns; its success callback
                // finishes this screen.
                phoneCodeCheckDialog(phone, viewModel) {
                    finish()
                }
            }
        }
        // 游客: close the screen and stay logged out
        binding.visitorTv.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets LoginNavigator open the login screen again.
        LoginNavigator.onLoginFinished()
    }
}
