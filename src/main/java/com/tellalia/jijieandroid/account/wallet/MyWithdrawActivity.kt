/*
 * Shows a withdrawal form filled from userBalanceInfo and the signed-in user's nickname, then
 * sends a checked amount to AccountViewModel.withdrawReq. userBalanceInfo is read in initView and
 * again on every click, and when it is null the labels show "--" and both limits fall to 0. The
 * "all" button only fills the input field, so the amount still goes through the same min/max check
 * when the withdraw button is pressed. The result comes back through viewModel.withdrawReqRes,
 * which initEvent observes and reports with a toast.
 */
package com.tellalia.jijieandroid.account.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.UserBalanceRes
import com.tellalia.jijieandroid.account.model.UserSession
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMyWithdrawBinding
import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.TimeUnit

class MyWithdrawActivity : BaseActivity<ActivityMyWithdrawBinding>() {

    // 本页面自己的ViewModel（独立作用域）
    private val viewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    /**
     * Exposed as a plain public field so another class can assign the balance before this screen
     * builds its views.
     */
    @JvmField
    var userBalanceInfo: UserBalanceRes? = null


    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyWithdrawBinding {
        return ActivityMyWithdrawBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.nickName.text = UserSession.userInfo?.nickname ?: "--"
        val realName = userBalanceInfo?.realName ?: "--"
        binding.realName.text = "「${realName}」"
        binding.withdrawNote.text = userBalanceInfo?.withdrawNote

        val balance = userBalanceInfo?.balance ?: "--"
        binding.balanceCount.text = "可提现余额 ${balance}"

        // 自动聚焦并弹起键盘
        binding.inputAmount.postDelayed({
            // Runs after a 200 ms delay instead of straight away in initView, and asks for the
            // keyboard only implicitly.
            binding.inputAmount.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputAmount, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    override fun initEvent() {
        super.initEvent()
        // 申请提现按钮逻辑（限频 500ms）
        val withdrawThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.withdrawBtn.setOnClickListener {
            // When the throttle reports a skip, the click is dropped before the login check or any
            // validation runs.
            if (withdrawThrottle.needSkip()) {
                return@setOnClickListener
            }
            if (!AppConfig.isLogin()) {
                LoginNavigator.navigateToLogin()
                return@setOnClickListener
            }

            // 校验提现金额
            val inputAmount = binding.inputAmount.text.toString().toFloatOrNull() ?: 0f
            // Missing limits become 0, so with no balance info every positive amount fails the max
            // check below.
            val maxLimit = userBalanceInfo?.withdrawLimit?.max ?: 0
            val minLimit = userBalanceInfo?.withdrawLimit?.min ?: 0


            // Order matters: unparsable or empty input became 0 and is caught first. With min 10
            // and max 500, "5" hits the min branch, "600" hits the max branch and "20" is sent.
            when {
                inputAmount <= 0 -> ToastUtils.showShort("请输入有效的提现金额")
                inputAmount < minLimit -> ToastUtils.showShort("提现金额不能小于最低限额")
                inputAmount > maxLimit -> ToastUtils.showShort("提现金额不能大于最高限额")
                else -> {
                    // 调用后端接口：申请提现
                    viewModel.withdrawReq(inputAmount)
                }
            }

        }

        // 全部提现按钮（限频 500ms）
        val withdrawAllThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.withdrawAll.setOnClickListener {
            if (withdrawAllThrottle.needSkip()) {
                return@setOnClickListener
            }
            // 获取实际金额（转换为元）
            val balanceAmount = (userBalanceInfo?.balanceAmount ?: 0) / 100f
            val maxLimit = userBalanceInfo?.withdrawLimit?.max?.toFloat() ?: 0f

            // 金额处理：确保不超过最大限额、不为负数
            val withdrawAmount = when {
                balanceAmount <= 0 -> 0f
                balanceAmount > maxLimit -> maxLimit
                else -> balanceAmount
            }

            // 设置输入框文本（保留2位小数）
            binding.inputAmount.setText(String.format("%.2f", withdrawAmount))
        }

        // The observer is registered with this activity as owner, so results arrive only while it
        // is active. A null dto gets the generic error, code 0 means success, and any other code
        // shows the server message or, failing that, the code itself.
        viewModel.withdrawReqRes.observe(this) { dto ->
            if (dto == null) {
                ToastUtils.showShort("提现请求异常，请稍后重试！")
            } else {
                if (dto.code == 0) {
                    ToastUtils.showShort("提现申请成功")
                } else {
                    ToastUtils.showShort(
                        "提现申请失败(${
                            dto.message ?: ("${
                                dto.code
                            }，请联系客服处理！")
                        })"
                    )
                }
            }
        }
    }
}
