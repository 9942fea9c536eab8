package com.tellalia.jijieandroid.account.model

/**
 * Order action codes. Each string equals its constant name, so keep both in step when renaming.
 */
const val A_CHAT_BUYER = "A_CHAT_BUYER" //联系买家
const val A_CHAT_SELLER = "A_CHAT_SELLER"//联系卖家
const val A_GO_PAY = "A_GO_PAY"//去支付
const val A_CANCEL_PAY = "A_CANCEL_PAY"// 取消支付
const val A_REVIEWING = "A_REVIEWING" //待审核
const val A_DELIVER = "A_DELIVER" // 确认发货
const val A_REFUND = "A_REFUND" //申请退款
const val A_REFUND_CONFIRM = "A_REFUND_CONFIRM"//确认退款
const val A_REFUND_CANCEL = "A_REFUND_CANCEL" // 撤销退款
const val A_RECEIVED_CONFIRM = "A_RECEIVED_CONFIRM" // 确认收货
const val A_REFUND_REJECT = "A_REFUND_REJECT" // 拒绝退款
