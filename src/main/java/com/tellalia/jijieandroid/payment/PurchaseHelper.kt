/*
 * Runs Alipay or WeChat payments and Alipay account verification, with network calls going through
 * one shared PurchaseViewModel. purchase validates the request, creates an order, decodes its
 * prepayId into three '||'-separated segments and passes the last two to startLaunchPay, which
 * dispatches on payType. Alipay payment and authorization run the SDK on a new thread and call the
 * caller's block from that thread. WeChat payment parks the block in payResultBlock until
 * handleWXPayResult receives the result intent.
 */
package com.tellalia.jijieandroid.payment

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.alipay.sdk.app.AlipayApi
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.tellalia.jijieandroid.account.model.AlipayVerifyRes
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PurchaseHelper {

    private const val alipayAppId = "YOUR_ALIPAY_APP_ID"
    private const val wxAppId = "YOUR_WECHAT_APP_ID"

    private val viewModel = PurchaseViewModel()

    private var executed = false
    /**
     * Runs once per process, from purchase() or a re-pay through startLaunchPay: the first
     * activity passed in is the one both SDKs are registered with, and wxApi is only assigned here.
     */
    private fun registerApp(activity: Activity) {
        if (!executed) {
            AlipayApi.registerApp(activity, alipayAppId)
            wxApi = WXAPIFactory.createWXAPI(activity, wxAppId)
            wxApi.registerApp(wxAppId)
            executed = true
        }
    }

    fun purchase(
        param: OrderCreateReq,
        activity: Activity,
        orderCreateSuccess: (String) -> Unit,
        block: (Int, String) -> Unit
    ) {
        registerApp(activity)

        // Rejects the request before any network call: a non-positive roleId or quantity, or an
        // empty payType or sku, returns -3005 without creating an order.
        if (param.roleId <= 0L || param.quantity <= 0 || param.payType.isEmpty() || param.sku.isEmpty()) {
            block(-3005, "请求参数异常，请稍后重试")
            return
        }

        viewModel.createOrder(param) { res ->
            if (res?.prepayId.isNullOrEmpty()) {
                block(-3005, res?.message ?: "创建订单失败")
                return@createOrder
            }

            // For example, a prepayId decoding to 'a||T123||P456' gives the segments a, T123 and
            // P456. The first segment is only checked for emptiness and is otherwise unused.
            val decodedSegments = decodeAndSplit(res?.prepayId ?: "")
            if (decodedSegments.size != 3 ||
                decodedSegments[0].isEmpty() || decodedSegments[1].isEmpty() || decodedSegments[2].isEmpty()
            ) {
                block(-3005, "订单解码失败")
                return@createOrder
            }

            val outTradeNo = decodedSegments[1]
            val prePayId = decodedSegments[2]
            // The order number is reported before res.code is checked, so the caller receives it
            // even when the outcome is -3008 or a failure.
            orderCreateSuccess(outTradeNo)

            // res cannot be null here, because a null res fails the prepayId check. Code -3008
            // counts as already paid, and no SDK is launched.
            when (res!!.code) {
                0 -> startLaunchPay(
                    orderNo = outTradeNo,
                    prePayId = prePayId,
                    payType = param.payType,
                    activity = activity,
                    payInfo = res,
                    block = block
                )

                -3008 -> block(0, "支付成功")
                else -> block(-3005, "创建订单失败")
            }
        }
    }

    fun startLaunchPay(
        orderNo: String,
        prePayId: String,
        payType: String,
        activity: Activity,
        payInfo: OrderCreateRes,
        block: (Int, String) -> Unit
    ) {
        registerApp(activity)
        // payType must match 'alipay' or 'wechat' exactly; any other value, including a different
        // case, reports -3005.
        when (payType) {
            "alipay" -> startAlipay(orderNo, prePayId, activity, block)
            "wechat" -> startWechatPay(orderNo, payInfo, block)
            else -> block(-3005, "无效的支付方式")
        }
    }

    fun startQueryPayResult(
        payType: String,
        orderNo: String,
        block: (OrderQueryRes) -> Unit
    ) {
        viewModel.queryPayResult(payType, orderNo, block)
    }

    /**
     * Malformed Base64 makes decode throw, and runCatching turns that into an empty list, which
     * then fails the size check in purchase.
     */
    fun decodeAndSplit(encoded: String): List<String> = runCatching {
        String(Base64.decode(encoded.trim(), Base64.DEFAULT)).split("||")
    }.getOrDefault(emptyList())

    /**
     * Holds the pending WeChat callback between startWechatPay and handleWXPayResult. A second
     * WeChat payment started before the result arrives replaces the earlier block.
     */
    private var payResultBlock: ((Int, String) -> Unit)? = null

    private fun startWechatPay(
        outTradeNo: String,
        payInfo: OrderCreateRes,
        block: (Int, String) -> Unit
    ) {
        if (!wxApi.isWXAppInstalled) {
            block(-3005, "请安装微信后重试")
            return
        }

        payResultBlock = block

        // Every field comes from wxPayInfo. If wxPayInfo is null, all fields stay null and the
        // request is still sent.
        val req = PayReq()
        req.appId = payInfo.wxPayInfo?.appId
        req.partnerId = payInfo.wxPayInfo?.partnerId
        req.prepayId = payInfo.wxPayInfo?.prepayId
        req.packageValue = payInfo.wxPayInfo?.signPackage
        req.nonceStr = payInfo.wxPayInfo?.nonceStr
        req.timeStamp = payInfo.wxPayInfo?.payTimestamp
        req.sign = payInfo.wxPayInfo?.sign

        wxApi.sendReq(req)
    }

    fun handleWXPayResult(intent: Intent) {
        // A missing errCode extra is treated as -3005. The block is cleared after one call, so a
        // repeated intent is ignored.
        val errCode = intent.getIntExtra("errCode", -3005)
        val errMsg = intent.getStringExtra("errMsg")

        payResultBlock?.invoke(errCode, errMsg ?: "")
        payResultBlock = null
    }

    private fun startAlipay(
        outTradeNo: String,
        prePayId: String,
        activity: Activity,
        block: (Int, String) -> Unit
    ) {
        // 创建一个新的线程去执行支付操作，防止阻塞主线程
        val payRunnable = Runnable {
            val alipay = PayTask(activity)

            // payV2 blocks this worker thread until the Alipay flow ends, so block is then called
            // from this thread rather than the main thread.
            val result: Map<String, String> = alipay.payV2(prePayId, true)

            handleAliPayResult(outTradeNo, result, block)
        }

        val thread = Thread(payRunnable)
        thread.start()
    }


    private fun handleAliPayResult(
        outTradeNo: String,
        result: Map<String, String>,
        block: (Int, String) -> Unit
    ) {
        // '9000' maps to 0 and '6001' to -3006; a missing resultStatus or any other value falls
        // through to -3005.
        when (result.get("resultStatus")) {
            "9000" -> block(0, "支付成功")
            "6001" -> block(-3006, "用户取消支付")
            else -> block(-3005, "支付失败")
        }
    }

    fun startAlipayVerify(account: String, activity: Activity, block: (AlipayVerifyRes?, Int, String) -> Unit) {

        // Chains three steps: fetch auth info, get an auth code from the Alipay SDK, then verify
        // the account. Any failing step returns null with that step's code and message.
        viewModel.getAlipayVerifyAuth { authInfo, code, msg ->

            if (!authInfo.isNullOrEmpty()) {

                getAlipayAuthCode(authInfo, activity) { authCode, code1, msg1 ->

                    if (!authCode.isNullOrEmpty()) {
                        viewModel.verifyAlipay(account, authCode, block)
                    } else {
                        block(null, code1, msg1)
                    }
                }
            } else {
                block(null, code, msg)
            }
        }
    }

    private fun getAlipayAuthCode(authInfo: String, activity: Activity, block: (String?, Int, String) -> Unit) {
        val authRunnable = Runnable {
            // 创建 AuthTask 对象  
            val authTask = AuthTask(activity)

            // 传入 authInfo 参数  
            val authResult: Map<String, String> = authTask.authV2(authInfo, true)

            // 处理授权结果  
            handleAlipayAuth(authResult, block)
        }

        // 在新线程中执行授权操作  
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    private fun handleAlipayAuth(authResult: Map<String, String>, block: (String?, Int, String) -> Unit) {
        val resultString = authResult["result"]
        val authCode = if (!resultString.isNullOrEmpty()) {
            // For example, 'success=true&auth_code=ABC&user_id=1' yields 'ABC'. The length check
            // skips a bare 'auth_code=' that has no value.
            resultString.split("&")
                .firstOrNull { it.startsWith("auth_code=") && it.length > 10 }
                ?.substring(10)
        } else null

        if (!authCode.isNullOrEmpty()) {
            block(authCode, 0, "授权成功")
        } else {
            block(null, -3001, "授权失败")
        }
    }

}
