/*
 * Shows the user's wallet. A view model fetches the balance, and an observer copies it into the
 * text views and into userBalance. Click handlers open the withdrawal, frozen-asset, fund-journal,
 * withdrawal-history and help pages. A withdraw request first checks the typed Alipay account
 * through PurchaseHelper, and only a passing check opens the withdrawal page with the cached
 * balance. Each button has its own 500 ms UUThrottle, so rapid taps on one button do not affect
 * another.
 */
package com.tellalia.jijieandroid.account.wallet

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tellalia.core.base.BaseActivity
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.AlipayVerifyRes
import com.tellalia.jijieandroid.account.model.UserBalanceRes
import com.tellalia.jijieandroid.account.vm.AccountViewModel
import com.tellalia.jijieandroid.databinding.ActivityMyWalletBinding
import com.tellalia.jijieandroid.payment.PurchaseHelper
import com.blankj.utilcode.util.ToastUtils
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit

class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * Latest balance from the observer. It stays null until the first emission, and the withdrawal
     * route is only built while it is non-null.
     */
    var userBalance: UserBalanceRes? = null

    override fun inflaterBinding(layoutInflater: LayoutInflater): ActivityMyWalletBinding {
        return ActivityMyWalletBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initEvent() {
        super.initEvent()
        with(viewModel) {
            // The observer is bound to this activity's lifecycle. A null response blanks the three
            // amount fields and shows "--" as the name in the note.
            accountBalanceRes.observe(this@MyWalletActivity) { res ->
                this@MyWalletActivity.userBalance = res
                binding.totalAmount.text = res?.total
                binding.balanceCount.text = res?.balance
                binding.freezeCount.text = res?.frozen
                binding.note.text = "* 仅支持提现至同名身份「${res?.realName ?: "--"}」的收款账户"
            }
        }


        // Created once in initEvent and captured by the listener, so its timing state lasts across
        // clicks.
        val reqWithdrawThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.reqWithdraw.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When needSkip reports true, the click is dropped before any input is read.
                if (reqWithdrawThrottle.needSkip()) {
                    return
                }
                val inputText = binding.inputAccount.getText()
                // Null or empty input only shows a toast and never reaches verification.
                if (inputText.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入有效的已实名的支付宝账号")
                    return
                }
                // Reads the field a second time, and the let block only runs when that text is
                // non-null.
                binding.inputAccount.getText()?.let { account ->
                    PurchaseHelper.startAlipayVerify(account.toString(), this@MyWalletActivity)
                    { res: AlipayVerifyRes?, errCode: Int, errMsg: String? ->
                        if (errCode == 0 && res != null && res.passed) {
                            // Success needs errCode 0, a non-null result and passed set to true;
                            // any other combination shows the failure toast. If no balance has
                            // been cached yet, a passing check opens no page.
                            userBalance?.let {
                                // The cached balance object goes along under the key
                                // UserBalanceInfo.
                                TheRouter.build("app/page/wallet/withdraw").withObject(
                                    "UserBalanceInfo", it
                                ).navigation()
                            }
                        } else {
                            ToastUtils.showShort("校验失败")
                        }
                    }
                }
            }
        })


        val freezeDetailThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.freezeDetail.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (freezeDetailThrottle.needSkip()) {
                    return
                }
                TheRouter.build("app/page/wallet/freeze/assets").navigation()
            }
        })

        val fundJournalThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.fundJournal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (fundJournalThrottle.needSkip()) {
                    return
                }
                TheRouter.build("app/page/wallet/transaction/history").navigation()
            }
        })

        val withdrawThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.withdraw.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (withdrawThrottle.needSkip()) {
                    return
                }
                TheRouter.build("app/page/wallet/withdraw/history").navigation()
            }
        })


        val questionThrottle = UUThrottle(500, TimeUnit.MILLISECONDS)
        binding.question.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (questionThrottle.needSkip()) {
                    return
                }
                // Opens the shared web page route with a fixed URL and title passed as string
                // extras.
                TheRouter.build("app/page/web")
                    .withString("url", "https://h5.example/jy/customerservice/index.html")
                    .withString("title", "常见问题")
                    .navigation()
            }
        })

    }

    override fun initData() {
        super.initData()
        // Starts the fetch whose result reaches the accountBalanceRes observer registered in
        // initEvent.
        viewModel.getUserBalance()
    }
}
