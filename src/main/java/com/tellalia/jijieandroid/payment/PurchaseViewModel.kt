/*
 * Wraps a lazily built Retrofit service for creating orders, querying payment results and
 * verifying Alipay accounts, and hands each result to a callback from the caller. Every method
 * passes launch a request lambda and an error lambda. The error lambda builds a fallback result,
 * taking the code and message from an LLException when the caught error is one.
 */
package com.tellalia.jijieandroid.payment

import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellalia.core.refrofit.LLException
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.launch
import com.tellalia.jijieandroid.account.model.AlipayVerifyRes

class PurchaseViewModel: ViewModel() {

    /**
     * lazy defers building the service until the first call that uses api.
     */
    private val api: PurchaseApi by lazy {
        RetrofitManager.createService(PurchaseApi::class.java)
    }

    fun createOrder(req: OrderCreateReq, block: (OrderCreateRes?)-> Unit) {
        launch({
            // Round-trips req through a JSON string to get a JSONObject with the same fields,
            // since the API methods take JSONObject params.
            val params: JSONObject = JSON.parseObject(JSON.toJSONString(req))
            val res = api.createOrder(params)
            block(res)
        }, {
            // On failure the callback gets the model carried by an LLException when it is an
            // OrderCreateRes, and null otherwise.
            block((it as? LLException)?.model as? OrderCreateRes)
        })
    }

    fun queryPayResult(paymentType: String, orderNo: String, block: (OrderQueryRes)-> Unit) {
        launch({
            val params = JSONObject()
            params["tradeNo"] = orderNo
            // Only "alipay" and "wechat" reach the server; any other type gets a local result with
            // code -3005 and no request.
            val res = when(paymentType) {
                "alipay" -> {
                    api.alipayOrderQuery(params)
                }
                "wechat" -> {
                    api.wechatOrderQuery(params)
                }
                else ->
                    OrderQueryRes().apply {
                        message = "无效的支付方式"
                        code = -3005
                    }
            }
            block(res)
        }, {
            block(OrderQueryRes().apply {
                code = -3005
                message = "商品购买失败"
                // Code -3005 and the fixed message stay unless the error is an LLException, whose
                // code and message replace them.
                if (it is LLException)  {
                    code = it.code
                    message = it.message
                }
            })
        })
    }

    fun getAlipayVerifyAuth(block: (String?, Int, String)-> Unit) {
        launch({
            val res = api.verifyAlipayAuth()
            block(res.authInfo, res.code, res.message ?: "")
        }, {
            // Errors other than LLException map to -3001. An LLException with a null message still
            // gets the fixed fallback text.
            val code = if (it is LLException) it.code else -3001
            val msg = if (it is LLException) it.message ?: "服务异常" else "服务异常"
            block(null, code, msg)
        })
    }

    fun verifyAlipay(account: String?, authCode: String, block: (AlipayVerifyRes?, Int, String)-> Unit) {
        launch({
            val params = JSONObject()
            // alipayAccount is left out when account is null, while authCode is always sent.
            if (account != null) {
                params["alipayAccount"] = account
            }
            params["authCode"] = authCode
            val res = api.verifyAlipay(params)
            block(res, res.code, res.message ?: "")
        }, {
            val code = if (it is LLException) it.code else -3001
            val msg = if (it is LLException) it.message ?: "服务异常" else "服务异常"
            block(null, code, msg)
        })
    }
}
