/*
 * Holds one order as delivered to the app: header fields (status, its label and colour, number),
 * body fields (item, price, quantity, delivery), footer fields (amounts, payment type, allowed
 * actions) and the buyer, seller and zone. @Keep stops code shrinking from removing or renaming
 * it, and Serializable lets an instance be serialized whole. orderPayDesc turns status into a
 * label and amount pair, and payType turns paymentType into a display label.
 */
package com.tellalia.jijieandroid.account.model

import androidx.annotation.Keep
import com.tellalia.jijieandroid.home.model.TraderInfo
import java.io.Serializable

@Keep
class OrderInfo: Serializable {
    //订单头
    var desc: String? =null
    var status: String? =null
    var statusDesc: String? =null
    var statusColor: String? =null
    var no: String? =null

    //订单体
    var imgUrl: String? =null
    var scName: String? =null
    var unitPrice: String? = null
    var quantity = 0
    var totalAmount: String? =null
    var deliverType = 0
    var createdTime: String? =null

    //订单尾部
    var paymentAmount: String? =null
    var reFundAmount: String? =null
    var paymentType: String?     = null
    var actions: List<String>? =null

    //辅助
    var buyer: TraderInfo? = null
    var seller: TraderInfo? = null
    var zone: String? = null // 大区

    /**
     * Every refund-in-progress status yields 应退款 with reFundAmount, and completed refunds yield
     * 已退款 with reFundAmount. pending, expired and canceled yield 应付款 with paymentAmount. For
     * example, status wfr_refund_completed with reFundAmount 12.50 gives (已退款, ¥ 12.50).
     */
    fun orderPayDesc(): Pair<String, String> {
        var desc: String
        // Defaults to the paid amount, which only the else branch keeps.
        var value = "¥ $paymentAmount"

        when (status) {
            "wfd_rejected_refunding", "wfd_refund_failed", "wfd_refund_rejected"
                -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }

            "wfr_req_refunding", "wfr_refund_rejected"
                -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }
            "wfr_refunding", "wfr_rejected_refunding",
                -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }
            "wfr_rejected_req_refunding"
            -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }
            "wfd_req_refunding"
            -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }
            "wfd_rejected_req_refunding", "wfr_refund_failed",
            "wfd_refunding" -> {
                desc = "应退款"
                value = "¥ $reFundAmount"
            }
            "wfr_refund_completed", "wfd_refund_completed"//已退款
            -> {
                desc = "已退款"
                value = "¥ $reFundAmount"
            }
            "pending", //待付款
            "expired", // 过期失效
            "canceled", //取消
            -> {
                desc = "应付款"
                value = "¥ $paymentAmount"
            }
            else -> {
                desc = "已付款"
            }
        }
        return Pair(desc, value)
    }

    /**
     * Only alipay and wechat map to labels; null or any other code returns null.
     */
    fun payType(): String? {
        return when (paymentType) {
            "alipay" -> {
                "支付宝支付"
            }
            "wechat" -> {
                "微信支付"
            }
            else -> {
                null
            }
        }
    }
}
