/*
 * Collects a name and an ID-card number and submits them for real-name verification. initView
 * turns the agreement sentence into text whose bracketed title opens a web page when tapped.
 * initEvent wires the submit button: it checks the agreement checkbox, then checks that both
 * fields are filled, and only then calls the view model, which finishes the activity through its
 * callback.
 */
package com.tellalia.jijieandroid.account

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.UserVerifyReq
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityRealNameVerifyBinding
import com.tellalia.jijieandroid.web.WebH5Activity
import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.TimeUnit

class RealNameVerifyActivity: BaseActivity<ActivityRealNameVerifyBinding>() {

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity; the
     * first access happens in the submit click.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun initView() {
        val str = "我已悉知并同意《敏感个人信息授权协议》"
        val ss = SpannableString(str)
        val key = "《敏感个人信息授权协议》"
        // The span covers key.length characters from here, so key must appear verbatim in str;
        // otherwise indexOf returns -1 and setSpan throws.
        val startIndex = str.indexOf(key, 0)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, WebH5Activity::class.java)
                intent.putExtra("url", "https://h5.example/jy/terms/personal-security_info.html")
                startActivity(intent)
            }

            // Draws the link in the core black colour with no underline, replacing the default
            // link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color =  ColorUtils.getColor(com.tellalia.core.R.color.color_000000)
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex+key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.ruleTv.text = ss
        // Without LinkMovementMethod the ClickableSpan never receives taps; a highlight colour of
        // 0 hides the tint shown on press.
        binding.ruleTv.movementMethod = LinkMovementMethod.getInstance()
        binding.ruleTv.highlightColor = 0
    }

    override fun initEvent() {
        super.initEvent()
        val throttle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        binding.doRealName.setOnClickListener{
                // One throttle serves every click on this button, so a tap within 500 ms of the
                // last accepted one is dropped.
                if (throttle.needSkip()) return@setOnClickListener
                val name = binding.nameEt.text.toString()
                val icCard = binding.icCard.text.toString()
                // The checkbox is tested first, so an unticked box shows the agreement toast even
                // when both fields are empty.
                if(!binding.ruleCB.isChecked) {
                    ToastUtils.showShort("请阅读并同意个人信息授权协议")
                    return@setOnClickListener
                }
                if(name.isEmpty() || icCard.isEmpty()) {
                    ToastUtils.showShort("请填写姓名/身份证号")
                    return@setOnClickListener
                }
                // The request takes the card number first and then the name; finish runs only if
                // the view model invokes the callback.
                viewModel.userVerify(UserVerifyReq(icCard, name)) {
                    finish()
                }
        }
    }

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityRealNameVerifyBinding {
        return ActivityRealNameVerifyBinding.inflate(layoutInflater)
    }
}
