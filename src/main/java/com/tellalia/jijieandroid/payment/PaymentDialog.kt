/*
 * Shows a bottom sheet for buying one GoodsDetail and reports what happens through the block
 * callback as an action code. onBind fills in the seller, item and price views. It then wires the
 * count, role, pay-method and agreement controls, which share the local variables selectCount,
 * selectedRoleId and price. A pay tap validates those values and, when the user is logged in,
 * sends action 3 with a PaymentInfo; the agreement link and checkbox send 10001. Role picking runs
 * outside the dialog: onRoleClickListener starts it, and the activity's onGameRoleSelectedListener
 * feeds the result back.
 */
package com.tellalia.jijieandroid.payment

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tellalia.core.R as CoreR
import com.tellalia.core.utils.AppConfig
import com.tellalia.core.utils.BigDecimalUtils
import com.tellalia.core.utils.ColorUtils
import com.tellalia.core.utils.DialogUtils
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.core.utils.LoginNavigator
import com.tellalia.core.utils.MMKVUtil
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.R
import com.tellalia.jijieandroid.account.model.GameRoleListener
import com.tellalia.jijieandroid.databinding.DialogPaymentLayoutBinding
import com.tellalia.jijieandroid.post.model.GoodsDetail
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Action code for opening the agreement; the dialog passes the literal 10001, which has the same
 * value.
 */
const val JUMP_SALES_SERVICE_AGREEMENT = 10001

object PaymentDialog {
    
    fun showPayment(
        activity: GameRoleListener,
        item: GoodsDetail,
        onRoleClickListener: (() -> Unit)? = null,
        block: ((actionType: Int, paymentInfo: PaymentInfo?, dialog: CustomDialog?) -> Unit)? = null
    ) {
        
        // Shared by the pay handler and onDismiss, and set only after a validated pay tap by a
        // logged-in user, so that the later dismissal skips the action-2 report.
        var operateByBtn = false
        DialogUtils.showBottomWithDismiss(object : OnBindView<CustomDialog>(R.layout.dialog_payment_layout) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                dialog?.isCancelable = true
                // Agreement state lasts across dialogs under this MMKV key; the checkbox handler
                // writes it back on every toggle.
                var isAgree = MMKVUtil.getBoolean("buy_sale_terms_has_read")
                val binding = DialogPaymentLayoutBinding.bind(v)
                ImageLoadUtils.loadImg(
                    item.publisherInfo?.avatarUrl ?: "",
                    binding.avatar,
                )
                ImageLoadUtils.loadImg(
                    item.detail?.imgUrls?.firstOrNull() ?: "",
                    binding.itemImg,
                )
                
                // 设置店铺信息
                binding.nickName.text = item.publisherInfo?.nickname
                // 设置信用标签

                binding.creditLabel.text = item.publisherInfo?.creditDesc
                
                // 设置复选框状态
                binding.checkbox.isSelected = isAgree
                
                // 设置默认支付方式为支付宝
                binding.pay1Select.isSelected = true
                
                // 初始化用户选择的值
                var selectedRoleId = 0L
                // Seeds the count from the layout's initial text and falls back to 1 when that
                // text is not an integer.
                var selectCount = binding.currentCount.text.toString().toIntOrNull() ?: 1
                
                // 设置游戏角色选择监听
                activity.onGameRoleSelectedListener = { role ->
                    selectedRoleId = role.roleId
                    binding.selectRole.text = role.roleName
                }
                
                // 初始化价格计算
                var price = String.format("%.2f", selectCount * (item.detail?.unitPrice ?: 0f))
                // price is selectCount × unitPrice formatted to two decimals in the default
                // locale, e.g. 3 × 2.5 gives 7.50; a missing detail gives 0.00.
                binding.totalPrice.text = "总价：¥${price}"
                binding.payBtn.text = "确认支付 ¥$price"

                // 设置信用标签颜色
                val colorInt = ColorUtils.getColor(item.publisherInfo?.creditColor ?: "", 0)
                binding.creditLabel.setTextColor(colorInt)
                binding.creditLabel.delegate.setStrokeColor(colorInt).update()
                //如果没有二级zoneName，那就不展示
                var zoneName = item.detail?.zoneName
                // Shows parent and zone joined by a dash only when zoneName is non-empty;
                // otherwise it shows parentZoneName alone.
                if (!zoneName.isNullOrEmpty()){
                    binding.attrLabel.text = "${item.detail?.parentZoneName}-${item.detail?.zoneName}"
                }else{
                    binding.attrLabel.text = item.detail?.parentZoneName
                }
                // Picks the layout: when fCNo's string form starts with 1001, the second container
                // shows conversion rates; otherwise the first container shows title, stock and
                // price.
                if (item.detail?.fCNo.toString().startsWith("1001")){
                    binding.contentStyle1Container.visibility = View.GONE
                    binding.contentStyle2Container.visibility = View.VISIBLE
                    binding.title2.text = "${item.detail?.fName}/${item.detail?.sName}"
                    binding.inventoryCount2.text = "库存 ${item.detail?.inventory}个"
                    binding.salesMinCount.text = "起售 ${item.detail?.minQuantity}个"
                    // These placeholder rates stay when unitPrice is not positive, which also
                    // keeps the division below from dividing by zero.
                    binding.priceCount.text = "1元=-个"
                    binding.countPrice.text = "1个=-元"
                    item.detail?.apply {
                        if (unitPrice >0){
                            //金额换算
                            val b1 = BigDecimal("1")
                            // Built from the Float's string form so that the divisor matches the
                            // printed price, e.g. 0.3 rather than its binary expansion.
                            val b2 = BigDecimal("${unitPrice}")
                            // Units per one yuan, computed as 1 ÷ unitPrice with
                            // RoundingMode.DOWN, so 1 ÷ 0.3 is truncated toward 3.33 instead of
                            // being rounded up.
                            val a = BigDecimalUtils.divideAndRound(b1, b2, RoundingMode.DOWN)
                            binding.priceCount.text = "1元=${a}个"
                            binding.countPrice.text = "1个=${unitPrice}元"
                        }
                    }
                }else{
                    binding.contentStyle1Container.visibility = View.VISIBLE
                    binding.contentStyle2Container.visibility = View.GONE

                    binding.title.text = "${item.detail?.fName}/${item.detail?.sName}"
                    binding.inventoryCount.text = "库存 ${item.detail?.inventory}件"
                    binding.price.text = "¥${item.detail?.unitPrice}"
                }
                // 处理支付按钮点击
                val throttle = UUThrottle(500, TimeUnit.MILLISECONDS)
                // The order of checks decides which toast shows first: count, stock, role, pay
                // type, then agreement; each failure returns before any callback runs.
                binding.payBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Each control has its own 500 ms UUThrottle, so quick repeat taps on one
                        // control are skipped without blocking the others.
                        if (throttle.needSkip()){
                            return
                        }
                        // 验证参数
                        val type = if (binding.pay1Select.isSelected) "alipay" else if (binding.pay2Select.isSelected) "wechat" else ""
                        val goodsNo = item.detail?.goodsNo ?: ""
                        
                        // 参数验证
                        when {
                            selectCount <= 0 -> {
                                ToastUtils.showShort("请选择有效的购买数量")
                                return
                            }
                            // A null inventory counts as 0, so any count fails the stock check.
                            selectCount > (item.detail?.inventory ?:0)-> {
                                ToastUtils.showShort("库存不足，请减少购买数量")
                                return
                            }
                            selectedRoleId <= 0 -> {
                                ToastUtils.showShort("请选择收货角色")
                                return
                            }
                            type.isEmpty() -> {
                                ToastUtils.showShort("请选择支付方式")
                                return
                            }
                            !binding.checkbox.isSelected -> {
                                ToastUtils.showShort("请先阅读并同意《出售服务协议》")
                                return
                            }
                        }
                        // A logged-out tap goes to login and leaves operateByBtn false, so a later
                        // dismissal still reports action 2.
                        if (!AppConfig.isLogin()){
                            LoginNavigator.navigateToLogin()
                        }else{
                            operateByBtn = true
                            // Passes the dialog along with the validated PaymentInfo; this handler
                            // does not dismiss the dialog itself.
                            block?.invoke(3, PaymentInfo(type, goodsNo, selectCount, selectedRoleId), dialog)
                        }
                    }
                })
                
                // 加号按钮
                val throttle2 = UUThrottle(500, TimeUnit.MILLISECONDS)
                binding.countPlus.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (throttle2.needSkip()){
                            return
                        }
                        // Re-reads the field so that typed edits are the base for the increment;
                        // plus has no upper bound, because stock is checked only when pay is
                        // tapped.
                        selectCount = binding.currentCount.text.toString().toIntOrNull()?:1
                        selectCount++
                        binding.currentCount.setText("$selectCount")
                        // The setText above also fires the TextWatcher, which repeats this price
                        // update with the same count.
                        price = String.format("%.2f", selectCount * (item.detail?.unitPrice ?: 0f))
                        binding.totalPrice.text = "总价：¥${price}"
                        binding.payBtn.text = "确认支付 ¥${price}"
                    }
                })
                
                // 减号按钮
                val throttle3 = UUThrottle(500, TimeUnit.MILLISECONDS)
                binding.countManus.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (throttle3.needSkip()){
                            return
                        }
                        selectCount = binding.currentCount.text.toString().toIntOrNull()?:1
                        // Minus never goes below 1; at 1 it writes 1 again.
                        if (selectCount <=1){
                            selectCount = 1
                        }else{
                            selectCount--
                        }
                        binding.currentCount.setText("$selectCount")
                        price = String.format("%.2f", selectCount * (item.detail?.unitPrice ?: 0f))
                        binding.totalPrice.text = "总价：¥${price}"
                        binding.payBtn.text = "确认支付 ¥${price}"
                    }
                })
                
                // 选择角色按钮
                val throttle4 = UUThrottle(500, TimeUnit.MILLISECONDS)
                binding.selectRole.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (throttle4.needSkip()){
                            return
                        }
                        // Choosing a role needs a login; a logged-out tap redirects without
                        // calling onRoleClickListener.
                        if (AppConfig.isLogin()){
                            onRoleClickListener?.invoke()
                        }else{
                            LoginNavigator.navigateToLogin()
                        }
                    }
                })
                
                // 处理数量输入框
                binding.currentCount.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Text that is not an integer, including empty text, is replaced with 1; that
                    // setText re-enters this method, which then parses the 1.
                    override fun afterTextChanged(s: Editable?) {
                        // 非数字输入重置为1
                        if (binding.currentCount.text.toString().toIntOrNull() == null) {
                            binding.currentCount.setText("1")
                        }
                        
                        selectCount = binding.currentCount.text.toString().toInt()
                        if (selectCount <=1){
                            selectCount = 1
                        }
                        price = String.format("%.2f", selectCount * (item.detail?.unitPrice ?: 0f))
                        binding.totalPrice.text = "总价：¥${price}"
                        binding.payBtn.text = "确认支付 ¥${price}"
                    }
                })
                
                // 支付方式1点击
                val throttle5 = UUThrottle(500, TimeUnit.MILLISECONDS)
                binding.pay1.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (throttle5.needSkip()){
                            return
                        }
                        // The pay1 and pay2 indicators are kept mutually exclusive, and the pay
                        // handler reads them to choose the type.
                        binding.pay1Select.isSelected = true
                        binding.pay2Select.isSelected = false
                    }
                })
                
                // 支付方式2点击

                val throttle6 = UUThrottle(500, TimeUnit.MILLISECONDS)

                    binding.pay2.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (throttle6.needSkip()){
                                return
                            }
                            binding.pay1Select.isSelected = false
                            binding.pay2Select.isSelected = true
                        }
                    })
                
                // 复选框点击
                val throttle7 = UUThrottle(500, TimeUnit.MILLISECONDS)
                binding.checkbox.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (throttle7.needSkip()){
                            return
                        }
                        // Only a tap from unchecked to checked sends 10001, so the caller can show
                        // the agreement; unchecking sends nothing.
                        if (binding.checkbox.isSelected == false){
                            block?.invoke(10001, null, dialog)
                        }
                        binding.checkbox.isSelected = !binding.checkbox.isSelected
                        isAgree = binding.checkbox.isSelected
                        MMKVUtil.putBoolean("buy_sale_terms_has_read",isAgree)

                    }
                })
                
                // 协议文本处理

                var text = "请先阅读并同意《出售服务协议》"
                val spannableString = SpannableString(text)

                // 找到"《出售服务协议》"的位置
                val startIndex = text.indexOf("《出售服务协议》")
                // indexOf searches the same literal, so the span covers exactly the bracketed
                // agreement title.
                val endIndex = startIndex + "《出售服务协议》".length
                // 设置点击事件

                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the title also sends 10001, without changing the checkbox.
                        block?.invoke(10001, null, dialog)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        // Replaces the default link styling with black text and no underline.
                        ds.color = ColorUtils.getColor(CoreR.color.color_000000)// 设置协议文字颜色为黑色
                        ds.isUnderlineText = false // 去掉下划线
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // LinkMovementMethod is what delivers taps to the ClickableSpan; highlightColor 0
                // removes the tap highlight.
                binding.ruleTv.apply {
                    // 设置可点击
                    movementMethod = LinkMovementMethod.getInstance()
                    // 设置无点击反馈颜色
                    highlightColor = 0
                    this.text = spannableString
                }

            }
        }, object : DialogLifecycleCallback<CustomDialog>() {
            // Runs on every way the dialog closes, including the user cancels that isCancelable
            // allows.
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                // Every dismissal but one after a pay tap reports action 2 with no payment info.
                if (!operateByBtn) {
                    block?.invoke(2, null ,dialog)
                }
            }
        })
        
    }
}
